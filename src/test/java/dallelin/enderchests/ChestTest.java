/*
 * Tests placed ender chests on a booted host. Chests with one owner and code share an inventory,
 * and a broken chest drops an item carrying its network. Opening shows the network's capacity on
 * both sides and animates the lid, inventory changes notify every loaded chest of the network, and
 * shift-click respects capacity.
 */
package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.HostStart;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.client.gui.GuiEnderChest;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

class ChestTest extends HostTest
{
	private static final BlockPos POS = new BlockPos(0, 1, 0);

	@Test
	void placedChestsOfOneCodeShareContents()
	{
		// The two chests are four blocks apart but share owner "all" and code 1A2, so they read
		// one network inventory.
		TileEntityEnderChest first = place(player, new BlockPos(0, 1, 0), chest("1A2", "all"));
		TileEntityEnderChest second = place(player, new BlockPos(4, 1, 0), chest("1A2", "all"));

		// Writing through one chest must show in the other.
		first.getInventory().setItem(0, new ItemStack(item("minecraft:diamond"), 5));

		assertEquals("1A2", second.getCode());
		assertEquals(5, second.getInventory().getItem(0).getCount());
	}

	/** A chest from the creative tab keeps its network when placed, broken by its owner and placed again. */
	@Test
	void brokenChestDropsItsNetwork()
	{
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("enderchests:default"));
		// The tab fills its display items only once built with the level's registries.
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(null, false, level.registryAccess()));
		ItemStack fromTab = tab.getDisplayItems().stream().filter(s -> "AAA".equals(StackHelper.getCode(s))).findFirst().orElseThrow();
		// Relinking to the player's UUID makes the chest personal, so only its owner may edit or
		// break it.
		TileEntityEnderChest tile = place(player, POS, StackHelper.setLink(fromTab.copy(), "AAA", player.getUUID().toString()));
		assertEquals(player.getUUID().toString(), tile.getOwnerID());

		// The owner passes the edit check in onDestroyedByPlayer, so the block breaks.
		assertTrue(player.gameMode.destroyBlock(POS));
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(-1, 0, -1, 2, 3, 2));
		// playerDestroy pops exactly one stack carrying the tile's components, so one item entity
		// lies in the box around POS.
		assertEquals(1, drops.size());
		ItemStack dropped = drops.get(0).getItem();
		// This equality relies on EnderNetwork comparing the avatar stack by item and components.
		assertEquals(tile.collectComponents().get(Roster.DataComponents.NETWORK.get()), dropped.get(Roster.DataComponents.NETWORK.get()));
		assertEquals("AAA", place(player, new BlockPos(3, 1, 0), dropped).getCode());
	}

	/** An empty hand opens the network on both sides with its capacity (the client's menu made by the chest's factory from the position sent, in its registered screen); the lid opens in 14 ticks and closes again. */
	@Test
	void openingShowsCapacityAndMovesLid()
	{
		place(player, POS, chest("1A2", "all"));
		ChestHelper.setCapacity(level, "all", "1A2", (byte) 18);
		// An empty hand reaches useWithoutItem, which opens the chest's menu and sends the
		// capacity info.
		useOn(player, ItemStack.EMPTY, POS, Direction.NORTH);
		assertEquals(18, ((ContainerEnderChest) player.containerMenu).getChestSize());
		assertEquals(18, ((ContainerEnderChest) player.clientTwin.containerMenu).getChestSize());

		TileEntityEnderChest client = (TileEntityEnderChest) level.clientTwin.getBlockEntity(POS);
		ContainerEnderChest menu = ((GuiEnderChest) Minecraft.getInstance().screen).getMenu();
		assertSame(player.clientTwin.containerMenu, menu);
		// A placed chest's menu is ENDER_CHEST, unlike a bag's ENDER_BAG.
		assertSame(Roster.Containers.ENDER_CHEST.get(), menu.getType());
		assertTrue(menu.isParentTile(client));
		// The lid needs 14 ticks to open fully: it is still below 1 after 13 ticks and at 1 after
		// 14.
		HostStart.tick(13);
		assertTrue(client.getOpenNess(1) < 1);
		HostStart.tick(1);
		assertEquals(1, client.getOpenNess(1));
		player.closeContainer();
		// Closing runs the same 14 ticks back to 0.
		HostStart.tick(14);
		assertEquals(0, client.getOpenNess(1));
	}

	/** A change to a network reaches every loaded chest of it, whatever the team name's case, not a broken one nor another owner's: at once on the server thread, after a tick from another thread. */
	@Test
	void networkChangeUpdatesEveryChest() throws InterruptedException
	{
		// The chests below are owned by "#Red", a team the player belongs to.
		server.getScoreboard().addPlayerToTeam("Player", server.getScoreboard().addPlayerTeam("Red"));
		BlockPos other = new BlockPos(4, 1, 0), broken = new BlockPos(8, 1, 0), open = new BlockPos(12, 1, 0);
		TileEntityEnderChest tile = place(player, POS, chest("4C2", "#Red"));
		place(player, other, chest("4C2", "#Red"));
		// The chest at broken is destroyed below, and the one at open belongs to owner "all";
		// neither may receive events.
		place(player, broken, chest("4C2", "#Red"));
		place(player, open, chest("4C2", "all"));
		player.gameMode.destroyBlock(broken);
		level.events.clear();

		tile.getInventory().setItem(0, new ItemStack(item("minecraft:diamond"), 64));
		// Each live chest of the network updates its neighbours and comparator signal. For
		// example, with 9 slots, one full stack gives 1 + floor(14 × 1/9) = 2.
		assertTrue(level.events.containsAll(List.of("neighbors " + POS, "signal " + POS + " 2", "neighbors " + other, "signal " + other + " 2")));
		assertFalse(level.events.contains("neighbors " + broken));
		assertFalse(level.events.contains("neighbors " + open));

		level.events.clear();
		// A change made off the server thread must post nothing at once.
		Thread elsewhere = new Thread(() -> tile.getInventory().setItem(1, new ItemStack(item("minecraft:diamond"), 64)));
		elsewhere.start();
		elsewhere.join();
		assertEquals(List.of(), level.events);
		HostStart.tick(1);
		// After one tick the queued update arrives; two full stacks give 1 + floor(14 × 2/9) = 4.
		assertTrue(level.events.containsAll(List.of("neighbors " + POS, "signal " + POS + " 4", "neighbors " + other, "signal " + other + " 4")));
	}

	/** Shift-click moves between chest and player inventory, never into chest slots past the capacity. */
	@Test
	void shiftClickKeepsWithinCapacity()
	{
		TileEntityEnderChest tile = place(player, POS, chest("1A2", "all"));
		// Leather fills chest slots 0 to 7, leaving slot 8 as the last free slot within the
		// default capacity of 9.
		for (int i = 0; i < 8; i++) tile.getInventory().setItem(i, new ItemStack(item("minecraft:leather"), 64));
		player.getInventory().setItem(9, new ItemStack(item("minecraft:diamond"), 64));
		player.getInventory().setItem(10, new ItemStack(item("minecraft:emerald"), 64));
		useOn(player, ItemStack.EMPTY, POS, Direction.NORTH);
		ContainerEnderChest menu = (ContainerEnderChest) player.containerMenu;

		// Menu slots 54 and 55 are player inventory slots 9 and 10, after the 54 chest slots.
		menu.clicked(54, 0, ClickType.QUICK_MOVE, player);
		menu.clicked(55, 0, ClickType.QUICK_MOVE, player);
		// The diamonds fill chest slot 8. The emeralds find no slot within capacity, so slot 9
		// stays empty and the player keeps all 64.
		assertEquals(64, tile.getInventory().getItem(8).getCount());
		assertTrue(tile.getInventory().getItem(9).isEmpty());
		assertEquals(64, player.getInventory().getItem(10).getCount());

		menu.clicked(0, 0, ClickType.QUICK_MOVE, player);
		assertTrue(tile.getInventory().getItem(0).isEmpty());
		// The leather moved out of chest slot 0 lands in player slot 8, the last hotbar slot.
		assertEquals(item("minecraft:leather"), player.getInventory().getItem(8).getItem());
	}
}
