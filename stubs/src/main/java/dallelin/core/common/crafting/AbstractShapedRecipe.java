// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.Level;

public abstract class AbstractShapedRecipe implements CraftingRecipe
{
	private final String group;
	private final CraftingBookCategory category;
	private final ShapedRecipePattern pattern;
	private final ItemStack result;

	public AbstractShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result)
	{ this.group = group; this.category = category; this.pattern = pattern; this.result = result; }

	public String getGroup() { return group; }
	public CraftingBookCategory category() { return category; }
	public ShapedRecipePattern getPattern() { return pattern; }
	public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
	public boolean matches(CraftingInput input, Level level) { return pattern.matches(input); }

	/** Reads and writes a shaped recipe ("group", "pattern" with "key", "result"); the subclass makes the recipe from those parts. */
	public abstract static class Serializer<T extends AbstractShapedRecipe> implements RecipeSerializer<T>
	{
		private final MapCodec<T> codec = RecordCodecBuilder.mapCodec(i -> i.group(Codec.STRING.optionalFieldOf("group", "").forGetter(AbstractShapedRecipe::getGroup),
			ShapedRecipePattern.MAP_CODEC.forGetter(AbstractShapedRecipe::getPattern), ItemStack.CODEC.fieldOf("result").forGetter(r -> r.getResultItem(null))).apply(i, this::create));
		private final StreamCodec<RegistryFriendlyByteBuf, T> streamCodec = StreamCodec.composite(ByteBufCodecs.STRING_UTF8, AbstractShapedRecipe::getGroup,
			ShapedRecipePattern.STREAM_CODEC, AbstractShapedRecipe::getPattern, ItemStack.OPTIONAL_STREAM_CODEC, r -> r.getResultItem(null), this::create);

		protected abstract T create(String group, ShapedRecipePattern pattern, ItemStack result);

		public MapCodec<T> codec() { return codec; }
		public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }
	}
}
