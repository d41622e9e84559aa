// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public interface Container {
	int getContainerSize();
	boolean isEmpty();
	ItemStack getItem(int i);
	ItemStack removeItem(int i,int n);
	ItemStack removeItemNoUpdate(int i);
	void setItem(int i,ItemStack s);
	default int getMaxStackSize(){return 99;}
	default int getMaxStackSize(ItemStack s){return Math.min(getMaxStackSize(),s.getMaxStackSize());}
	default boolean canPlaceItem(int i,ItemStack s){return true;}
	void setChanged();
	boolean stillValid(Player p);
	default void startOpen(Player p){}
	default void stopOpen(Player p){}
	void clearContent();
}
