// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
public interface CraftingRecipe extends Recipe<CraftingInput> {
	CraftingBookCategory category();
	default RecipeType<?> getType(){return RecipeType.CRAFTING;}
}
