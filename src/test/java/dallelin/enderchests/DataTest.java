/*
 * Checks that ender chest networks persist: contents and capacities are set through placed chests
 * and ChestHelper, written by saveAll or a server stop, then either read back after a new server
 * starts on the same world folder or read straight from the saved public file.
 */
package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.fml.loading.HostStart;

import org.junit.jupiter.api.Test;

import dallelin.core.common.NBTFile;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.enderchests.common.misc.ChestHelper;

class DataTest extends HostTest
{
	/** Public and personal networks are saved one file per owner, read back on the next start (an owner file under another case too), and an old top-level folder is moved into data/. */
	@Test
	void chestDataSurvivesRestarts() throws Exception
	{
		Path world = server.getWorldPath(new LevelResource(".")), data = world.resolve("data/enderchests");
		String uuid = player.getUUID().toString();
		place(player, new BlockPos(0, 1, 0), chest("1A2", "all")).getInventory().setItem(0, new ItemStack(Items.DIAMOND, 5));
		place(player, new BlockPos(3, 1, 0), chest("1A2", uuid)).getInventory().setItem(2, new ItemStack(Items.EMERALD, 7));
		// Capacities 27 and 18 differ from each other and from the 9 slots a fresh chest has, so
		// the reload proves each owner's value was stored on its own.
		ChestHelper.setCapacity(level, "all", "1A2", (byte) 27);
		ChestHelper.setCapacity(level, uuid, "1A2", (byte) 18);
		HostStart.saveAll();
		assertTrue(Files.exists(data.resolve("[-Public-].dat")));
		assertTrue(Files.exists(data.resolve(uuid + ".dat")));
		restart(world, uuid);
		// The server is stopped first, so the renamed personal file and the folder moved out of
		// data/ are read again only by the next start; restart then skips its own stop.
		HostStart.stopServer();
		Files.move(data.resolve(uuid + ".dat"), data.resolve(uuid.toUpperCase() + ".dat"));
		Files.move(data, world.resolve("enderchests"));
		restart(world, uuid);
		assertTrue(Files.exists(data.resolve(uuid + ".dat")));
	}

	/**
	 * Starts a new server on the given folder and checks the exact slot counts and capacities set
	 * at the top of chestDataSurvivesRestarts; level is replaced because the lookups go through
	 * the new server's overworld.
	 */
	private void restart(Path world, String uuid)
	{
		if (HostStart.server != null) HostStart.stopServer();
		level = HostStart.startServer(world).overworld();
		assertEquals(5, ChestHelper.getChest(level, "all", "1A2").getItem(0).getCount());
		assertEquals(27, ChestHelper.getCapacity(level, "all", "1A2"));
		assertEquals(7, ChestHelper.getChest(level, uuid, "1A2").getItem(2).getCount());
		assertEquals(18, ChestHelper.getCapacity(level, uuid, "1A2"));
	}

	/** A server stop writes pending changes, leaving out a network emptied at minimum capacity but keeping a raised one. */
	@Test
	void emptyMinimumNetworksAreLeftOut()
	{
		Path file = server.getWorldPath(new LevelResource("data/enderchests/[-Public-].dat"));
		// Network 222 gets a change and is emptied again, so it is pending but empty at minimum
		// size; 333 keeps an item and 444 has only a raised capacity.
		InventoryInternal emptied = ChestHelper.getChest(level, "all", "222");
		emptied.setItem(0, new ItemStack(Items.DIAMOND));
		emptied.setItem(0, ItemStack.EMPTY);
		ChestHelper.getChest(level, "all", "333").setItem(0, new ItemStack(Items.DIAMOND));
		ChestHelper.setCapacity(level, "all", "444", (byte) 18);
		HostStart.stopServer();
		assertEquals(Set.of("333", "444"), NBTFile.read(file.toFile(), EnderChests.LOGGER).getAllKeys());
	}
}
