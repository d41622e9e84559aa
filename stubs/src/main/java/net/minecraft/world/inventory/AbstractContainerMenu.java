// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots=NonNullList.create();
	List<DataSlot> dataSlots=new ArrayList<>();
	List<Integer> remoteDataSlots=new ArrayList<>();
	MenuType<?> menuType;
	public final int containerId;
	ItemStack carried=ItemStack.EMPTY;
	ContainerSynchronizer synchronizer;
	protected AbstractContainerMenu(MenuType<?> type,int id){menuType=type;containerId=id;}
	public MenuType<?> getType(){return menuType;}
	protected Slot addSlot(Slot s){s.index=slots.size();slots.add(s);return s;}
	protected DataSlot addDataSlot(DataSlot d){dataSlots.add(d);remoteDataSlots.add(0);return d;}
	public void setSynchronizer(ContainerSynchronizer s){synchronizer=s;}
	/**
	 * Only data slots are compared and sent, while Minecraft also syncs slot stacks and the
	 * carried stack.
	 */
	public void broadcastChanges(){
		for(int i=0;i < dataSlots.size();i++){
			int v=dataSlots.get(i).get();
			if(v != remoteDataSlots.set(i,v) && synchronizer != null) synchronizer.sendDataChange(this,i,v);
		}
	}
	public void setData(int id,int v){dataSlots.get(id).set(v);}
	public abstract boolean stillValid(Player p);
	public abstract ItemStack quickMoveStack(Player p,int i);
	public void removed(Player p){if(!carried.isEmpty() && !p.getInventory().add(carried)) p.drop(carried,false);carried=ItemStack.EMPTY;}
	/**
	 * Any click type other than QUICK_MOVE and PICKUP acts as a hotbar swap here, while Minecraft
	 * handles throw, clone, drag and pick-all separately.
	 */
	public void clicked(int id,int button,ClickType type,Player p){
		// Out-of-range ids do nothing, including Minecraft's outside-window click, which there
		// drops the carried stack.
		if(id < 0 || id >= slots.size()) return;
		Slot slot=slots.get(id);
		ItemStack s=slot.getItem(),c=carried;
		if(type == ClickType.QUICK_MOVE) for(ItemStack r=quickMoveStack(p,id);!r.isEmpty() && ItemStack.isSameItem(slot.getItem(),r);) r=quickMoveStack(p,id);
		else if(type == ClickType.PICKUP){
			int n=button == 0 ? c.getCount() : 1;
			if(s.isEmpty() || ItemStack.isSameItemSameComponents(s,c)) carried=slot.safeInsert(c,n);
			else if(c.isEmpty()) carried=slot.remove(button == 0 ? s.getCount() : (s.getCount() + 1) / 2);
			else if(slot.mayPlace(c) && c.getCount() <= slot.getMaxStackSize(c)){slot.set(c);carried=s;}
			slot.setChanged();
		}else{
			Inventory inv=p.getInventory();
			ItemStack h=inv.getItem(button);
			if(!(h.isEmpty() && s.isEmpty()) && (h.isEmpty() || slot.mayPlace(h) && h.getCount() <= slot.getMaxStackSize(h))){inv.setItem(button,s);slot.set(h);}
		}
	}
	protected boolean moveItemStackTo(ItemStack s,int start,int end,boolean reverse){
		boolean moved=false;
		int d=reverse ? -1 : 1;
		if(s.getMaxStackSize() > 1) for(int i=reverse ? end - 1 : start;!s.isEmpty() && i >= start && i < end;i += d){
			Slot slot=slots.get(i);
			ItemStack t=slot.getItem();
			int k=slot.getMaxStackSize(t),n=Math.min(s.getCount(),k - t.getCount());
			if(!t.isEmpty() && ItemStack.isSameItemSameComponents(s,t) && n > 0){s.shrink(n);t.grow(n);slot.setChanged();moved=true;}
		}
		if(!s.isEmpty()) for(int i=reverse ? end - 1 : start;i >= start && i < end;i += d){
			Slot slot=slots.get(i);
			if(!slot.hasItem() && slot.mayPlace(s)){slot.set(s.split(slot.getMaxStackSize(s)));return true;}
		}
		return moved;
	}
	public static int getRedstoneSignalFromContainer(Container c){
		if(c == null) return 0;
		float f=0;
		for(int i=0;i < c.getContainerSize();i++){ItemStack s=c.getItem(i);if(!s.isEmpty()) f += s.getCount() / (float) c.getMaxStackSize(s);}
		f /= c.getContainerSize();
		return f > 0 ? 1 + (int) (f * 14) : 0;
	}
}
