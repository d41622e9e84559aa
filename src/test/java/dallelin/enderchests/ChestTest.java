package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

class ChestTest extends HostTest
{
	@Test
	void placedChestsOfOneCodeShareContents()
	{
		TileEntityEnderChest first = place(player, new BlockPos(0, 1, 0), chest("1A2", "all"));
		TileEntityEnderChest second = place(player, new BlockPos(4, 1, 0), chest("1A2", "all"));

		first.getInventory().setItem(0, new ItemStack(item("minecraft:diamond"), 5));

		assertEquals("1A2", second.getCode());
		assertEquals(5, second.getInventory().getItem(0).getCount());
	}
}
