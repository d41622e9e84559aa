/*
 * A shaped crafting recipe whose output carries a three-character code chosen by the wool in the
 * grid. When the output is built, the grid is scanned slot by slot. The first wool stack whose
 * item matches one of the coloured wool tags supplies the code at the same index of
 * StackHelper.BASE_CODES, and that code and an owner fallback are then written onto the output
 * stack. The nested Serializer builds the recipe the same way from JSON and from the network, so
 * both sides hold the same shape and output.
 */
package dallelin.enderchests.common.crafting;

import com.google.common.base.Strings;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.TagHelper;
import dallelin.core.common.crafting.AbstractShapedRecipe;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.misc.StackHelper;

public class EnderRecipe extends AbstractShapedRecipe
{
	public EnderRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{
		super(id, group, CraftingBookCategory.MISC, width, height, ingredients, result);
	}

	@Override
	public ItemStack assemble(CraftingContainer inv, RegistryAccess manager)
	{
		String code = "000";

		// The first coloured wool in the grid picks the base code
		loop: for (int i = 0; i < inv.getContainerSize(); i++)
		{
			ItemStack stack = inv.getItem(i);

			if (TagHelper.isItemInTag(stack, ItemTags.WOOL))
			{
				Item item = stack.getItem();

				// j starts at 1, so entry 0 of DyeHelper.NAMES_WB is never tested. A wool that
				// matches none of entries 1 to 15 leaves the code at "000", and the scan moves on
				// to later slots.
				for (int j = 1; j < 16; j++)
				{
					// The tag name is built per colour: j = 4 tests "forge:wools/" plus
					// NAMES_WB[4], and a match takes BASE_CODES[4]. The two arrays must therefore
					// line up index for index.
					if (TagHelper.isItemInTag(item, "forge:wools/" + DyeHelper.NAMES_WB[j]))
					{
						code = StackHelper.BASE_CODES[j];
						break loop;
					}
				}
			}
		}

		ItemStack result = getResultItem(manager).copy();
		// setOwner with null is called only when the output has no owner id, so an owner already
		// present on the stored result is not replaced.
		if (Strings.isNullOrEmpty(StackHelper.getOwnerID(result))) StackHelper.setOwner(result, null);
		StackHelper.setCode(result, code);
		return result;
	}

	@Override
	public RecipeSerializer<?> getSerializer()
	{
		return (RecipeSerializer<?>) Roster.RecipeSerializers.CRAFTING.get();
	}

	public static class Serializer extends AbstractShapedRecipe.Serializer<EnderRecipe>
	{
		@Override
		protected EnderRecipe fromJson(ResourceLocation id, JsonObject json, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
		{
			return new EnderRecipe(id, group, width, height, ingredients, result);
		}

		@Override
		protected EnderRecipe fromNetwork(ResourceLocation id, FriendlyByteBuf buffer, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
		{
			return new EnderRecipe(id, group, width, height, ingredients, result);
		}
	}
}
