// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public abstract class AbstractShapedRecipe implements CraftingRecipe
{
	private final ResourceLocation id;
	private final String group;
	private final CraftingBookCategory category;
	private final int width, height;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	public AbstractShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{ this.id = id; this.group = group; this.category = category; this.width = width; this.height = height; this.ingredients = ingredients; this.result = result; }

	public ResourceLocation getId() { return id; }
	public String getGroup() { return group; }
	public CraftingBookCategory category() { return category; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public NonNullList<Ingredient> getIngredients() { return ingredients; }
	public ItemStack getResultItem(RegistryAccess access) { return result; }
	public ItemStack assemble(CraftingContainer inv, RegistryAccess access) { return result.copy(); }

	public boolean matches(CraftingContainer inv, Level level)
	{
		for (int x = 0; x <= inv.getWidth() - width; x++) for (int y = 0; y <= inv.getHeight() - height; y++) if (matches(inv, x, y, false) || matches(inv, x, y, true)) return true;
		return false;
	}

	private boolean matches(CraftingContainer inv, int offX, int offY, boolean mirror)
	{
		for (int x = 0; x < inv.getWidth(); x++) for (int y = 0; y < inv.getHeight(); y++)
		{
			int i = x - offX, j = y - offY;
			if (!(i >= 0 && j >= 0 && i < width && j < height ? ingredients.get((mirror ? width - 1 - i : i) + j * width) : Ingredient.EMPTY).test(inv.getItem(x + y * inv.getWidth()))) return false;
		}
		return true;
	}

	public abstract static class Serializer<T extends AbstractShapedRecipe> implements RecipeSerializer<T>
	{
		protected abstract T fromJson(ResourceLocation id, JsonObject json, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result);
		protected abstract T fromNetwork(ResourceLocation id, FriendlyByteBuf buffer, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result);

		private static ItemStack stack(String id, int count) { return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), count); }

		public T fromJson(ResourceLocation id, JsonObject json)
		{
			JsonArray pattern = json.getAsJsonArray("pattern");
			JsonObject key = json.getAsJsonObject("key"), out = json.getAsJsonObject("result");
			int height = pattern.size(), width = pattern.get(0).getAsString().length();
			NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.EMPTY);
			for (int i = 0; i < width * height; i++)
			{
				char c = pattern.get(i / width).getAsString().charAt(i % width);
				if (c != ' ') ingredients.set(i, Ingredient.fromJson(key.get(String.valueOf(c))));
			}
			return fromJson(id, json, json.has("group") ? json.get("group").getAsString() : "", width, height, ingredients, stack(out.get("id").getAsString(), out.has("count") ? out.get("count").getAsInt() : 1));
		}

		public T fromNetwork(ResourceLocation id, FriendlyByteBuf buffer)
		{
			String group = buffer.readUtf();
			int width = buffer.readVarInt(), height = buffer.readVarInt();
			NonNullList<Ingredient> ingredients = NonNullList.withSize(width * height, Ingredient.EMPTY);
			for (int i = 0; i < width * height; i++) ingredients.set(i, Ingredient.fromNetwork(buffer));
			return fromNetwork(id, buffer, group, width, height, ingredients, stack(buffer.readUtf(), buffer.readVarInt()));
		}

		public void toNetwork(FriendlyByteBuf buffer, T recipe)
		{
			buffer.writeUtf(recipe.getGroup()).writeVarInt(recipe.getWidth()).writeVarInt(recipe.getHeight());
			for (Ingredient ingredient : recipe.getIngredients()) ingredient.toNetwork(buffer);
			ItemStack result = recipe.getResultItem(null);
			buffer.writeUtf(BuiltInRegistries.ITEM.getKey(result.getItem()).toString()).writeVarInt(result.getCount());
		}
	}
}
