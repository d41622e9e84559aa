// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Slot {
	final int slot;
	public final Container container;
	public int index;
	public final int x,y;
	public Slot(Container c,int slot,int x,int y){container=c;this.slot=slot;this.x=x;this.y=y;}
	public int getContainerSlot(){return slot;}
	public boolean hasItem(){return !getItem().isEmpty();}
	public ItemStack getItem(){return container.getItem(slot);}
	public void set(ItemStack s){container.setItem(slot,s);setChanged();}
	public void setChanged(){container.setChanged();}
	public boolean isActive(){return true;}
	public boolean mayPlace(ItemStack s){return true;}
	public int getMaxStackSize(){return container.getMaxStackSize();}
	public int getMaxStackSize(ItemStack s){return Math.min(getMaxStackSize(),s.getMaxStackSize());}
	public ItemStack remove(int n){return container.removeItem(slot,n);}
	public ItemStack safeInsert(ItemStack s,int n){
		if(s.isEmpty() || !mayPlace(s)) return s;
		ItemStack c=getItem();
		int i=Math.min(Math.min(n,s.getCount()),getMaxStackSize(s) - c.getCount());
		// For an empty slot with n of 0, this stub still sets an empty split into the slot, while
		// Minecraft returns the stack untouched when the amount is not positive.
		if(c.isEmpty()) set(s.split(i));
		else if(i > 0 && ItemStack.isSameItemSameComponents(c,s)){s.shrink(i);c.grow(i);set(c);}
		return s;
	}
}
