// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.inventory;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class InventoryInternal implements Container
{
	private final IContainerCallback callback;
	private final int stackLimit;
	private final String nameKey;
	protected ItemStack[] contents;

	public InventoryInternal(IContainerCallback callback, String name, int size, int stackLimit, String nameKey)
	{
		this.callback = callback;
		this.stackLimit = stackLimit;
		this.nameKey = nameKey;
		Arrays.fill(contents = new ItemStack[size], ItemStack.EMPTY);
	}

	public String getNameKey() { return nameKey; }
	private BlockEntity owner() { return callback instanceof BlockEntity tile ? tile : null; }

	public int getContainerSize() { return contents.length; }
	public boolean isEmpty() { return Arrays.stream(contents).allMatch(ItemStack::isEmpty); }
	public ItemStack getItem(int index) { return contents[index]; }
	public int getMaxStackSize() { return stackLimit; }
	public void setChanged() {}
	public void clearContent() { Arrays.fill(contents, ItemStack.EMPTY); }

	public ItemStack removeItem(int index, int count)
	{
		ItemStack taken = contents[index].split(count);
		if (contents[index].isEmpty()) contents[index] = ItemStack.EMPTY;
		if (!taken.isEmpty()) setChanged();
		return taken;
	}

	public ItemStack removeItemNoUpdate(int index)
	{
		ItemStack stack = contents[index];
		contents[index] = ItemStack.EMPTY;
		return stack;
	}

	public void setItem(int index, ItemStack stack)
	{
		if (stack.getCount() > stackLimit) stack.setCount(stackLimit);
		contents[index] = stack;
		setChanged();
	}

	public boolean stillValid(Player player) { return callback == null || callback.canInteractWith(owner(), this, player, true); }
	public void startOpen(Player player) { if (callback != null) callback.onContainerOpen(owner(), this, player); }
	public void stopOpen(Player player) { if (callback != null) callback.onContainerClosed(owner(), this, player); }
}
