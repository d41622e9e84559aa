// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
public interface MenuConstructor {
	AbstractContainerMenu createMenu(int id,Inventory inv,Player p);
}
