/*
 * A menu that shows one shared ender inventory above the player's inventory, opened either from a
 * placed chest tile or from a bag item. Both constructors run common_setup, which adds 54 chest
 * slots first, then 27 main-inventory slots, then 9 hotbar slots, and registers a data slot that
 * carries the chest's slot count. The count is refreshed before each broadcast, and the client
 * resizes its own chest through ChestHelper when the received value differs. Only the tile
 * constructor stores chestTile, so open and close notifications reach a tile only for placed
 * chests.
 */
package dallelin.enderchests.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.item.IOpenable;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.ChestInfoHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class ContainerEnderChest extends AbstractContainerMenu
{
	private TileEntityEnderChest chestTile;
	private InventoryInternal chest;
	private Component owner;

	private final DataSlot size = DataSlot.standalone();
	private Runnable callbackInventoryChange = () -> {};

	public ContainerEnderChest(int id, Inventory invPlayer, TileEntityEnderChest tile)
	{
		super(Roster.Containers.ENDER_CHEST.get(), id);
		// common_setup must run first, because onContainerOpen receives this.chest, which
		// common_setup assigns.
		common_setup(invPlayer, tile.getInventory(), tile.getOwnerName());
		this.chestTile = tile;
		this.chestTile.onContainerOpen(this.chestTile, this.chest, invPlayer.player);
	}

	public ContainerEnderChest(int id, Inventory invPlayer, InventoryInternal chest, String owner)
	{
		super(Roster.Containers.ENDER_BAG.get(), id);
		common_setup(invPlayer, chest, owner);
	}

	private void common_setup(Inventory invPlayer, InventoryInternal chest, String owner)
	{
		this.chest = chest;
		this.owner = ChestInfoHelper.infoChestOwner(owner, true);

		for (int slotId = 0; slotId < 9 * 6; slotId++)
		{
			this.addSlot(new Slots.Hideable(this.chest, slotId, 0, 0));
		}

		for (int slotId = 0; slotId < 9 * 3; slotId++)
		{
			// Player inventory indices 9 to 35 become menu indices 54 to 80, and the hotbar
			// indices 0 to 8 follow at 81 to 89. The shift-click code relies on this order when it
			// treats every index below 54 as the chest side.
			this.addSlot(new Slot(invPlayer, slotId + 9, 0, 0));
		}

		for (int slotId = 0; slotId < 9; slotId++)
		{
			this.addSlot(new Slot(invPlayer, slotId, 0, 0));
		}

		this.addDataSlot(size).set(this.chest.getContainerSize());
	}

	@Override
	public void broadcastChanges() // <- keeps the synced chest size current
	{
		size.set(chest.getContainerSize());
		super.broadcastChanges();
	}

	public boolean isParentTile(TileEntityEnderChest tile)
	{
		return this.chestTile == tile;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void setData(int id, int value)
	{
		super.setData(id, value);

		if (size.get() != this.chest.getContainerSize())
		{
			String name = this.chest.getNameKey();
			// A two-part key such as "a.b" passes "a" and "b" to setCapacity. A four-part key such
			// as "w.x.y.z" passes "y" and "z". Any other shape is ignored and the callback does
			// not run.
			String[] parts = name.split("\\.");

			if (parts.length == 2)
			{
				ChestHelper.setCapacity(Minecraft.getInstance().level, parts[0], parts[1], (byte) value);
				this.callbackInventoryChange.run();
			}
			else if (parts.length == 4)
			{
				ChestHelper.setCapacity(Minecraft.getInstance().level, parts[2], parts[3], (byte) value);
				this.callbackInventoryChange.run();
			}
		}
	}

	@OnlyIn(Dist.CLIENT)
	public void setInventoryChangeCallback(Runnable runnable)
	{
		this.callbackInventoryChange = runnable;
	}

	@Override
	public boolean stillValid(Player player)
	{
		return true;
	}

	@Override
	public void clicked(int slotId, int dragType, ClickType clickType, Player player) // <- Override to prevent swapping of open bags from the player inventory
	{
		// dragType is the hotbar index 0 to 8 being swapped. Other values skip the check and get
		// the default handling. Note that IOpenable.isOpen also writes open=false into a stack
		// that lacks the flag.
		if (clickType == ClickType.SWAP && dragType >= 0 && dragType < 9)
		{
			ItemStack stack = player.getInventory().getItem(dragType);

			if (!stack.isEmpty() && stack.getItem() instanceof IOpenable && IOpenable.isOpen(stack)) return;
		}

		super.clicked(slotId, dragType, clickType, player);
	}

	@Override
	public void removed(Player player)
	{
		super.removed(player);
		// chestTile is null for bag menus, so only tile-backed menus notify a tile on close.
		if (this.chestTile != null) this.chestTile.onContainerClosed(this.chestTile, this.chest, player);
	}

	// Shift Click
	@Override
	@Nonnull
	public ItemStack quickMoveStack(Player player, int slotNumber)
	{
		int containerSlots = 6 * 9;
		Slot clickedSlot = this.slots.get(slotNumber);

		if (clickedSlot == null || !clickedSlot.hasItem()) return ItemStack.EMPTY;

		ItemStack itemInSlot = clickedSlot.getItem();

		if (itemInSlot.isEmpty()) return ItemStack.EMPTY;

		final ItemStack returnStack = itemInSlot.copy();

		if (slotNumber < containerSlots) // Move to inventory
		{
			if (!this.moveItemStackTo(itemInSlot, containerSlots, this.slots.size(), true)) return ItemStack.EMPTY;
		}
		else // Move to container
		{
			// Only indices below the chest's current slot count are targets, so items never go
			// into menu slots beyond the chest's size.
			if (!this.moveItemStackTo(itemInSlot, 0, this.chest.getContainerSize(), false)) return ItemStack.EMPTY;
		}

		if (itemInSlot.getCount() == 0)
		{
			clickedSlot.set(ItemStack.EMPTY);
		}
		else
		{
			clickedSlot.setChanged();
		}

		// Equal counts mean nothing moved, and an empty stack is returned. For example, if 20 of
		// 64 items fit, 44 remain, and the 64-count stack taken before the merge is returned.
		if (itemInSlot.getCount() == returnStack.getCount()) return ItemStack.EMPTY;

		return returnStack;
	}

	public int getChestSize()
	{
		return this.chest.getContainerSize();
	}

	public Component getOwner()
	{
		return this.owner;
	}
}
