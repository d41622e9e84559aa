// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public interface Recipe<C extends Container> {
	boolean matches(C input,Level l);
	ItemStack assemble(C input,RegistryAccess r);
	ItemStack getResultItem(RegistryAccess r);
	RecipeSerializer<?> getSerializer();
	RecipeType<?> getType();
}
