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

import net.minecraft.core.HolderLookup;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.TagHelper;
import dallelin.core.common.crafting.AbstractShapedRecipe;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.misc.StackHelper;

public class EnderRecipe extends AbstractShapedRecipe
{
	public EnderRecipe(String group, ShapedRecipePattern pattern, ItemStack result)
	{
		super(group, CraftingBookCategory.MISC, pattern, result);
	}

	@Override
	public ItemStack assemble(CraftingInput inv, HolderLookup.Provider manager)
	{
		String code = "000";

		// The first coloured wool in the grid picks the base code
		loop: for (int i = 0; i < inv.size(); i++)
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
					// The tag name is built per colour: j = 4 tests "c:dyed/" plus
					// NAMES_WB[4], and a match takes BASE_CODES[4]. The two arrays must therefore
					// line up index for index.
					if (TagHelper.isItemInTag(item, "c:dyed/" + DyeHelper.NAMES_WB[j]))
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
		return Roster.RecipeSerializers.CRAFTING.get();
	}

	public static class Serializer extends AbstractShapedRecipe.Serializer<EnderRecipe>
	{
		@Override
		protected EnderRecipe create(String group, ShapedRecipePattern pattern, ItemStack result)
		{
			return new EnderRecipe(group, pattern, result);
		}
	}
}
