/*
 * Holds one network's 54-slot inventory and a byte capacity, writes both into an NBT compound and
 * reads them back. Every change raises ChestHelper.needsSaving and schedules a LocationManager
 * block update for the same owner and code. ChestHelper creates and caches these objects, calls
 * loadFromNBT when a world loads, and calls saveCheck and then saveToNBT when it saves.
 */
package dallelin.enderchests.common.misc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.enderchests.Configuration;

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
		// The requested value goes through Mth.m_14045_ with the configured chestSizeMin and
		// chestSizeMax before it is stored, and the write is reported at once.
		this.capacity = (byte) Mth.m_14045_(capacity, Configuration.UPGRADE_SETTINGS.chestSizeMin.get(), Configuration.UPGRADE_SETTINGS.chestSizeMax.get());
		ChestHelper.needsSaving = true;
		LocationManager.doBlockUpdate(owner, code);
	}

	CompoundTag saveToNBT(CompoundTag nbtTag)
	{
		ListTag nbtList = new ListTag();

		for (int index = 0; index < contents.length; index++)
		{
			if (!contents[index].m_41619_())
			{
				CompoundTag nbtCompound = new CompoundTag();
				// The slot index fits in a byte because there are only 54 slots.
				nbtCompound.m_128344_("Slot", (byte) index);
				contents[index].m_41739_(nbtCompound);
				nbtList.add(nbtCompound);
			}
		}

		nbtTag.m_128365_("Items", nbtList);
		nbtTag.m_128344_("Capacity", (byte) capacity);
		return nbtTag;
	}

	ChestData loadFromNBT(CompoundTag nbtTag)
	{
		m_6211_();
		// Capacity is restored through setCapacity, so loading also raises needsSaving and
		// schedules a block update.
		setCapacity(nbtTag.m_128445_("Capacity"));
		ListTag nbtList = nbtTag.m_128437_("Items", 10);

		for (int index = 0; index < nbtList.size(); index++)
		{
			CompoundTag nbtCompound = nbtList.m_128728_(index);
			// Masking with 255 turns the signed byte back into 0..255, e.g. a stored -1 becomes
			// 255, which the range check then drops.
			int slot = nbtCompound.m_128445_("Slot") & 255;
			if (slot >= 0 && slot < contents.length) contents[slot] = ItemStack.m_41712_(nbtCompound);
		}

		return this;
	}

	boolean saveCheck()
	{
		// A network is written only if its capacity is above the configured minimum or it still
		// holds an item; otherwise ChestHelper leaves it out of the file.
		if (capacity > Configuration.UPGRADE_SETTINGS.chestSizeMin.get()) return true;
		for (ItemStack content : contents) if (!content.m_41619_()) return true;
		return false;
	}

	@Override
	public int m_6643_()
	{
		// The configured limits are applied again on every read, so changed limits affect stored
		// capacities without rewriting them.
		return Mth.m_14045_(capacity, Configuration.UPGRADE_SETTINGS.chestSizeMin.get(), Configuration.UPGRADE_SETTINGS.chestSizeMax.get());
	}

	@Override
	public void m_6596_()
	{
		ChestHelper.needsSaving = true;
		LocationManager.doBlockUpdate(owner, code);
	}

	@Override
	public boolean m_6542_(Player player)
	{
		// Returns true for every player, with no distance or ownership check here.
		return true;
	}

	@Override
	public void m_5856_(Player player)
	{
	}

	@Override
	public void m_5785_(Player player)
	{
	}
}
