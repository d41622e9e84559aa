package dallelin.enderchests;

import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.fml.loading.HostStart;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import dallelin.core.common.rgb16.RGB16;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

class UpgradeTest extends HostTest
{
	private static final BlockPos POS = new BlockPos(0, 1, 0);

	/** A red dye on the top ring of a "000" chest makes it "E00", shows network E00 and turns that ring red on the client. */
	@Test
	void dyeRecoloursAimedRing()
	{
		TileEntityEnderChest tile = place(player, POS, chest("000", "all"));
		ChestHelper.getChest(level, "all", "E00").setItem(0, new ItemStack(item("minecraft:diamond"), 3));
		aimAtRing(player, POS, 0);
		ItemStack dye = new ItemStack(item("minecraft:red_dye"), 2);
		assertEquals(SUCCESS, upgrade(player, dye));
		assertEquals("E00", tile.getCode());
		assertEquals(3, tile.getInventory().getItem(0).getCount());
		assertEquals(1, dye.getCount());
		HostStart.tick(1);
		assertArrayEquals(new int[] { 0xFFA53A35, 0xFFFFFFFF, 0xFFFFFFFF }, ringColors(POS));
	}

	/** RGB16 gives the aimed ring's colour and recolours that ring as a dye would. */
	@Test
	void rgb16ReadsAndWritesAimedRing()
	{
		TileEntityEnderChest tile = place(player, POS, chest("1A2", "all"));
		aimAtRing(player, POS, 1);
		assertEquals(new RGB16("purple"), tile.getRGB16(player));
		assertTrue(tile.setRGB16(new RGB16("lime").index(), player));
		assertEquals("152", tile.getCode());
	}

	/** A diamond makes the chest personal; another player can neither upgrade nor break it, and opens it until the use lock is on. */
	@Test
	void diamondMakesChestPersonal()
	{
		TileEntityEnderChest tile = place(player, POS, chest("1A2", "all"));
		ItemStack diamonds = new ItemStack(item("minecraft:diamond"), 2);
		assertEquals(SUCCESS, upgrade(player, diamonds));
		assertEquals(player.getUUID().toString(), tile.getOwnerID());
		assertEquals(1, diamonds.getCount());

		ServerPlayer other = newPlayer("Other");
		upgrade(other, new ItemStack(item("minecraft:ender_pearl")));
		assertEquals(9, ChestHelper.getCapacity(level, tile.getOwnerID(), "1A2"));
		assertFalse(other.gameMode.destroyBlock(POS));
		assertSame(tile, level.getBlockEntity(POS));
		assertTrue(opens(other));
		config("enderchests.toml", "access_settings.personal_use_lock", true);
		assertFalse(opens(other));
		assertTrue(opens(player));
	}

	/** An item that is no upgrade passes, a single-use item counts once, an ender pearl adds 3 slots up to the maximum. */
	@Test
	void capacityUpgrades()
	{
		config("enderchests.toml", "capacity_settings.chest_size_max", 14);
		place(player, POS, chest("1A2", "all"));
		ItemStack leather = new ItemStack(item("minecraft:leather"), 4), pearls = new ItemStack(item("minecraft:ender_pearl"), 16);
		assertEquals(PASS, upgrade(player, leather));
		assertEquals(9, capacity());

		config("enderchests.toml", "upgrade_items.small_capacity_singleuse", List.of("minecraft:leather"));
		assertEquals(SUCCESS, upgrade(player, leather));
		assertEquals(PASS, upgrade(player, leather));
		assertEquals(12, capacity());
		assertEquals(3, leather.getCount());

		assertEquals(SUCCESS, upgrade(player, pearls));
		assertEquals(14, capacity());
		assertEquals(PASS, upgrade(player, pearls));
		assertEquals(15, pearls.getCount());
	}

	/** Team chests: an emerald needs a team; outsiders may neither edit, break nor link, and open only while the use lock is off; creative passes all. */
	@Test
	void teamChestLocks()
	{
		TileEntityEnderChest tile = place(player, POS, chest("1A2", "all"));
		ItemStack emeralds = new ItemStack(item("minecraft:emerald"), 2);
		assertEquals(PASS, upgrade(player, emeralds));
		Scoreboard board = level.getScoreboard();
		PlayerTeam red = board.addPlayerTeam("red");
		board.addPlayerToTeam("Player", red);
		assertEquals(SUCCESS, upgrade(player, emeralds));
		assertEquals("#red", tile.getOwnerID());

		ServerPlayer mate = newPlayer("Mate"), outsider = newPlayer("Outsider");
		board.addPlayerToTeam("Mate", red);
		assertTrue(links(mate));
		assertFalse(links(outsider));
		assertEquals(PASS, upgrade(outsider, new ItemStack(item("minecraft:ender_pearl"))));
		assertEquals(SUCCESS, upgrade(mate, new ItemStack(item("minecraft:ender_pearl"))));
		assertFalse(outsider.gameMode.destroyBlock(POS));
		assertTrue(opens(outsider));
		config("enderchests.toml", "access_settings.team_use_lock", true);
		assertFalse(opens(outsider));
		assertTrue(opens(mate));

		outsider.getAbilities().instabuild = true;
		assertTrue(opens(outsider));
		assertTrue(links(outsider));
		assertTrue(outsider.gameMode.destroyBlock(POS));
	}

	/** Public chests link for all and open until turned off; personal ones link for the owner while personal bags are on; creative passes. */
	@Test
	void publicAndPersonalLocks()
	{
		place(player, POS, chest("1A2", "all"));
		ServerPlayer other = newPlayer("Other");
		assertTrue(links(other));
		config("enderchests.toml", "access_settings.public_chests", false);
		assertFalse(opens(other));
		other.getAbilities().instabuild = true;
		assertTrue(opens(other));

		other.getAbilities().instabuild = false;
		upgrade(player, new ItemStack(item("minecraft:diamond")));
		assertFalse(links(other));
		assertTrue(links(player));
		config("enderchests.toml", "access_settings.personal_bags", false);
		assertFalse(links(player));
		other.getAbilities().instabuild = true;
		assertTrue(links(other));
		assertEquals(SUCCESS, upgrade(other, new ItemStack(item("minecraft:ender_pearl"))));
	}

	/** Automation inserts into a public network, and gets no handler while public automation is off. */
	@Test
	void automationReachesNetworkWhileAllowed()
	{
		place(player, POS, chest("1A2", "all"));
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null);
		assertTrue(handler.insertItem(0, new ItemStack(item("minecraft:diamond"), 5), false).isEmpty());
		assertEquals(5, ChestHelper.getChest(level, "all", "1A2").getItem(0).getCount());
		config("enderchests.toml", "access_settings.public_automation", false);
		assertNull(level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null));
	}

	private int capacity()
	{
		return ((TileEntityEnderChest) level.getBlockEntity(POS)).getInventory().getContainerSize();
	}

	private InteractionResult upgrade(ServerPlayer who, ItemStack held)
	{
		who.setShiftKeyDown(true);
		return useOn(who, held, POS, Direction.NORTH);
	}

	private boolean opens(ServerPlayer who)
	{
		who.setShiftKeyDown(false);
		useOn(who, ItemStack.EMPTY, POS, Direction.NORTH);
		boolean open = who.containerMenu instanceof ContainerEnderChest;
		who.closeContainer();
		return open;
	}

	private boolean links(ServerPlayer who)
	{
		ItemStack bag = new ItemStack(item("enderchests:ender_bag"));
		aimAtRing(who, POS, 1);
		who.setShiftKeyDown(true);
		who.getInventory().setItem(who.getInventory().selected, bag);
		who.gameMode.useItem(who, level, bag, InteractionHand.MAIN_HAND);
		return "1A2".equals(StackHelper.getCode(bag));
	}
}
