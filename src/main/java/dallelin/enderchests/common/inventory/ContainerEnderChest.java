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
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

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

	private final DataSlot size = DataSlot.m_39401_();
	private Runnable callbackInventoryChange = () -> {};

	public ContainerEnderChest(int id, Inventory invPlayer, TileEntityEnderChest tile)
	{
		super((MenuType<?>) Roster.Containers.ENDER_CHEST.get(), id);
		// common_setup must run first, because onContainerOpen receives this.chest, which
		// common_setup assigns.
		common_setup(invPlayer, tile.getChest(), tile.getOwnerName());
		this.chestTile = tile;
		this.chestTile.onContainerOpen(this.chestTile, this.chest, invPlayer.f_35978_);
	}

	public ContainerEnderChest(int id, Inventory invPlayer, InventoryInternal chest, String owner)
	{
		super((MenuType<?>) Roster.Containers.ENDER_BAG.get(), id);
		common_setup(invPlayer, chest, owner);
	}

	private void common_setup(Inventory invPlayer, InventoryInternal chest, String owner)
	{
		this.chest = chest;
		this.owner = ChestInfoHelper.infoChestOwner(owner, true);

		for (int slotId = 0; slotId < 9 * 6; slotId++)
		{
			int x = 0;
			int y = 0;
			this.m_38897_(new Slots.Hideable(this.chest, slotId, x, y));
		}

		for (int slotId = 0; slotId < 9 * 3; slotId++)
		{
			int x = 0;
			int y = 0;
			// Player inventory indices 9 to 35 become menu indices 54 to 80, and the hotbar
			// indices 0 to 8 follow at 81 to 89. The shift-click code relies on this order when it
			// treats every index below 54 as the chest side.
			this.m_38897_(new Slot(invPlayer, slotId + 9, x, y));
		}

		for (int slotId = 0; slotId < 9; slotId++)
		{
			int x = 0;
			int y = 0;
			this.m_38897_(new Slot(invPlayer, slotId, x, y));
		}

		this.m_38895_(size).m_6422_(this.chest.m_6643_());
	}

	@Override
	public void m_38946_() // <- keeps the synced chest size current
	{
		size.m_6422_(chest.m_6643_());
		super.m_38946_();
	}

	public boolean isParentTile(TileEntityEnderChest tile)
	{
		return this.chestTile == tile;
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7511_(int id, int value)
	{
		super.m_7511_(id, value);

		if (size.m_6501_() != this.chest.m_6643_())
		{
			String name = this.chest.getNameKey();
			// A two-part key such as "a.b" passes "a" and "b" to setCapacity. A four-part key such
			// as "w.x.y.z" passes "y" and "z". Any other shape is ignored and the callback does
			// not run.
			String[] parts = name.split("\\.");

			if (parts.length == 2)
			{
				ChestHelper.setCapacity(Minecraft.m_91087_().f_91073_, parts[0], parts[1], (byte) value);
				this.callbackInventoryChange.run();
			}
			else if (parts.length == 4)
			{
				ChestHelper.setCapacity(Minecraft.m_91087_().f_91073_, parts[2], parts[3], (byte) value);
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
	public boolean m_6875_(Player player)
	{
		return true;
	}

	@Override
	public void m_150399_(int slotId, int dragType, ClickType clickType, Player player) // <- Override to prevent swapping of open bags from the player inventory
	{
		// dragType is the hotbar index 0 to 8 being swapped. Other values skip the check and get
		// the default handling. Note that IOpenable.isOpen also writes open=false into a stack
		// that lacks the flag.
		if (clickType == ClickType.SWAP && dragType >= 0 && dragType < 9)
		{
			ItemStack stack = player.m_150109_().m_8020_(dragType);

			if (!stack.m_41619_() && stack.m_41720_() instanceof IOpenable && IOpenable.isOpen(stack)) return;
		}

		super.m_150399_(slotId, dragType, clickType, player);
	}

	@Override
	public void m_6877_(Player player)
	{
		super.m_6877_(player);
		// chestTile is null for bag menus, so only tile-backed menus notify a tile on close.
		if (this.chestTile != null) this.chestTile.onContainerClosed(this.chestTile, this.chest, player);
	}

	// Shift Click
	@Override
	@Nonnull
	public ItemStack m_7648_(Player player, int slotNumber)
	{
		int containerSlots = 6 * 9;
		Slot clickedSlot = this.f_38839_.get(slotNumber);

		if (clickedSlot == null || !clickedSlot.m_6657_()) return ItemStack.f_41583_;

		ItemStack itemInSlot = clickedSlot.m_7993_();

		if (itemInSlot.m_41619_()) return ItemStack.f_41583_;

		final ItemStack returnStack = itemInSlot.m_41777_();

		if (slotNumber < containerSlots) // Move to inventory
		{
			if (!this.m_38903_(itemInSlot, containerSlots, this.f_38839_.size(), true)) return ItemStack.f_41583_;
		}
		else // Move to container
		{
			// Only indices below the chest's current slot count are targets, so items never go
			// into menu slots beyond the chest's size.
			if (!this.m_38903_(itemInSlot, 0, this.chest.m_6643_(), false)) return ItemStack.f_41583_;
		}

		if (itemInSlot.m_41613_() == 0)
		{
			clickedSlot.m_5852_(ItemStack.f_41583_);
		}
		else
		{
			clickedSlot.m_6654_();
		}

		// Equal counts mean nothing moved, and an empty stack is returned. For example, if 20 of
		// 64 items fit, 44 remain, and the 64-count stack taken before the merge is returned.
		if (itemInSlot.m_41613_() == returnStack.m_41613_()) return ItemStack.f_41583_;

		return returnStack;
	}

	public int getChestSize()
	{
		return this.chest.m_6643_();
	}

	public Component getOwner()
	{
		return this.owner;
	}
}
