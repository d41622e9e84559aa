// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class InventoryMenu extends AbstractContainerMenu {
	/**
	 * This adds no slots, unlike Minecraft.
	 */
	public InventoryMenu(Inventory inv,boolean active,Player owner){super(null,0);}
	public boolean stillValid(Player p){return true;}
	public ItemStack quickMoveStack(Player p,int i){return ItemStack.EMPTY;}
}
