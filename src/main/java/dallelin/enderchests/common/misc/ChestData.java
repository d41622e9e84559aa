/*
 * Holds one network's 54-slot inventory and a byte capacity, writes both into an NBT compound and
 * reads them back. Every change raises ChestHelper.needsSaving and schedules a LocationManager
 * block update for the same owner and code. ChestHelper creates and caches these objects, calls
 * loadFromNBT when a world loads, and calls saveCheck and then saveToNBT when it saves.
 */
package dallelin.enderchests.common.misc;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.enderchests.Configs;

/** Class that stores the contents and capacity of a single Ender Chest network, identified by its 'owner' and 'code'.
 */
class ChestData extends InventoryInternal
{
	private final String owner;
	private final String code;

	/**
	 * Starts at 9 until setCapacity or loadFromNBT overwrites it.
	 */
	private byte capacity = 9;

	ChestData(String owner, String code)
	{
		// Passes 54 slots and a stack limit of 64 to the parent; the last argument joins the
		// lower-cased owner and code, e.g. "Steve" and "A1" give "steve.a1".
		super(null, "", 54, 64, owner.toLowerCase() + "." + code.toLowerCase());
		this.owner = owner;
		this.code = code;
	}

	void setCapacity(byte capacity)
	{
		// The requested value goes through Mth.clamp with the configured chestSizeMin and
		// chestSizeMax before it is stored, and the write is reported at once.
		this.capacity = (byte) Mth.clamp(capacity, Configs.PROCESSED.chestSizeMin.get(), Configs.PROCESSED.chestSizeMax.get());
		ChestHelper.needsSaving = true;
		LocationManager.doBlockUpdate(owner, code);
	}

	CompoundTag saveToNBT(CompoundTag nbtTag, HolderLookup.Provider provider)
	{
		ListTag nbtList = new ListTag();

		for (int index = 0; index < contents.length; index++)
		{
			if (!contents[index].isEmpty())
			{
				CompoundTag nbtCompound = new CompoundTag();
				// The slot index fits in a byte because there are only 54 slots.
				nbtCompound.putByte("Slot", (byte) index);
				nbtCompound = (CompoundTag) contents[index].save(provider, nbtCompound);
				nbtList.add(nbtCompound);
			}
		}

		nbtTag.put("Items", nbtList);
		nbtTag.putByte("Capacity", capacity);
		return nbtTag;
	}

	ChestData loadFromNBT(CompoundTag nbtTag, HolderLookup.Provider provider)
	{
		clearContent();
		// Capacity is restored through setCapacity, so loading also raises needsSaving and
		// schedules a block update.
		setCapacity(nbtTag.getByte("Capacity"));
		ListTag nbtList = nbtTag.getList("Items", Tag.TAG_COMPOUND);

		for (int index = 0; index < nbtList.size(); index++)
		{
			CompoundTag nbtCompound = nbtList.getCompound(index);
			// Masking with 255 turns the signed byte back into 0..255, e.g. a stored -1 becomes
			// 255, which the range check then drops.
			int slot = nbtCompound.getByte("Slot") & 255;
			if (slot >= 0 && slot < contents.length) contents[slot] = ItemStack.parseOptional(provider, nbtCompound);
		}

		return this;
	}

	boolean saveCheck()
	{
		// A network is written only if its capacity is above the configured minimum or it still
		// holds an item; otherwise ChestHelper leaves it out of the file.
		if (capacity > Configs.PROCESSED.chestSizeMin.get()) return true;
		for (ItemStack content : contents) if (!content.isEmpty()) return true;
		return false;
	}

	@Override
	public int getContainerSize()
	{
		// The configured limits are applied again on every read, so changed limits affect stored
		// capacities without rewriting them.
		return Mth.clamp(capacity, Configs.PROCESSED.chestSizeMin.get(), Configs.PROCESSED.chestSizeMax.get());
	}

	@Override
	public void setChanged()
	{
		ChestHelper.needsSaving = true;
		LocationManager.doBlockUpdate(owner, code);
	}

	@Override
	public boolean stillValid(Player player)
	{
		// Returns true for every player, with no distance or ownership check here.
		return true;
	}

	@Override
	public void startOpen(Player player)
	{
	}

	@Override
	public void stopOpen(Player player)
	{
	}
}
