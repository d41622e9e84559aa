// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.items.wrapper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
public class InvWrapper implements IItemHandler {
	private final Container inv;
	public InvWrapper(Container inv) { this.inv = inv; }
	public int getSlots() { return inv.getContainerSize(); }
	public ItemStack getStackInSlot(int slot) { return inv.getItem(slot); }
	public int getSlotLimit(int slot) { return inv.getMaxStackSize(); }
	public boolean isItemValid(int slot, ItemStack stack) { return inv.canPlaceItem(slot, stack); }
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty()) return ItemStack.EMPTY;
		ItemStack cur = inv.getItem(slot);
		if (!inv.canPlaceItem(slot, stack) || !cur.isEmpty() && !ItemStack.isSameItemSameComponents(stack, cur)) return stack;
		int n = Math.min(Math.min(stack.getMaxStackSize(), getSlotLimit(slot)) - cur.getCount(), stack.getCount());
		if (n <= 0) return stack;
		if (!simulate) { inv.setItem(slot, stack.copyWithCount(cur.getCount() + n)); inv.setChanged(); }
		return n == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - n);
	}
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack cur = inv.getItem(slot);
		if (amount == 0 || cur.isEmpty()) return ItemStack.EMPTY;
		if (simulate) return cur.copyWithCount(Math.min(cur.getCount(), amount));
		ItemStack out = inv.removeItem(slot, Math.min(cur.getCount(), amount));
		inv.setChanged();
		return out;
	}
}
