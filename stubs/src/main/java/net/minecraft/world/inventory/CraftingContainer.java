// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public interface CraftingContainer extends Container {
	int getWidth();
	int getHeight();
	List<ItemStack> getItems();
}
