// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.entity.player;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Inventory extends SimpleContainer {
	public final NonNullList<ItemStack> items=getItems();
	public int selected;
	public final Player player;
	/**
	 * Holds only the 36 main slots, while Minecraft's inventory adds armor and off-hand slots.
	 */
	public Inventory(Player p){super(36);player=p;}
	public ItemStack getSelected(){return items.get(selected);}
	public boolean add(ItemStack s){
		for(ItemStack t : items) if(ItemStack.isSameItemSameComponents(t,s)){int n=Math.min(s.getCount(),t.getMaxStackSize() - t.getCount());t.grow(n);s.shrink(n);}
		for(int i=0;i < items.size() && !s.isEmpty();i++) if(items.get(i).isEmpty()){items.set(i,s.copy());s.setCount(0);}
		return s.isEmpty();
	}
	public void tick(){for(int i=0;i < items.size();i++) items.get(i).inventoryTick(player.level(),player,i,i == selected);}
}
