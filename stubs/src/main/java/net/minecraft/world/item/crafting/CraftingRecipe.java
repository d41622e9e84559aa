// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import net.minecraft.world.inventory.*;
public interface CraftingRecipe extends Recipe<CraftingContainer> {
	CraftingBookCategory category();
	default RecipeType<?> getType(){return RecipeType.CRAFTING;}
}
