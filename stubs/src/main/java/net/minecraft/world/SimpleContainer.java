// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class SimpleContainer implements Container {
	NonNullList<ItemStack> items;
	public SimpleContainer(int size){items=NonNullList.withSize(size,ItemStack.EMPTY);}
	public NonNullList<ItemStack> getItems(){return items;}
	public int getContainerSize(){return items.size();}
	public boolean isEmpty(){return items.stream().allMatch(ItemStack::isEmpty);}
	public ItemStack getItem(int i){return i >= 0 && i < items.size() ? items.get(i) : ItemStack.EMPTY;}
	public ItemStack removeItem(int i,int n){ItemStack r=getItem(i).split(n);if(!r.isEmpty()) setChanged();return r;}
	public ItemStack removeItemNoUpdate(int i){return items.set(i,ItemStack.EMPTY);}
	public void setItem(int i,ItemStack s){items.set(i,s);setChanged();}
	/**
	 * Notifies nobody, while Minecraft's SimpleContainer tells its added listeners.
	 */
	public void setChanged(){}
	public boolean stillValid(Player p){return true;}
	public void clearContent(){items.clear();setChanged();}
}
