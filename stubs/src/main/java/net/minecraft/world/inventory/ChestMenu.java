// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class ChestMenu extends AbstractContainerMenu {
	Container container;
	int rows;
	public ChestMenu(MenuType<?> type,int id,Inventory inv,Container c,int rows){
		super(type,id);
		container=c;
		this.rows=rows;
		c.startOpen(inv.player);
		// Every slot sits at screen position 0,0 here, while Minecraft lays chest and inventory
		// slots out at real coordinates.
		for(int i=0;i < rows * 9;i++) addSlot(new Slot(c,i,0,0));
		for(int i=9;i < 45;i++) addSlot(new Slot(inv,i % 36,0,0));
	}
	public static ChestMenu threeRows(int id,Inventory inv){return threeRows(id,inv,new SimpleContainer(27));}
	public static ChestMenu threeRows(int id,Inventory inv,Container c){return new ChestMenu(MenuType.GENERIC_9x3,id,inv,c,3);}
	public boolean stillValid(Player p){return container.stillValid(p);}
	public void removed(Player p){super.removed(p);container.stopOpen(p);}
	public ItemStack quickMoveStack(Player p,int i){
		Slot slot=slots.get(i);
		ItemStack s=slot.getItem(),r=s.copy();
		int n=rows * 9;
		if(s.isEmpty() || !(i < n ? moveItemStackTo(s,n,slots.size(),true) : moveItemStackTo(s,0,n,false))) return ItemStack.EMPTY;
		slot.set(s.isEmpty() ? ItemStack.EMPTY : s);
		return r;
	}
}
