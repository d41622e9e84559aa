/*
 * Tests the ender bag and pouch on a booted host. It covers sneaking use linking a bag to the
 * chest looked at, a linked bag opening its network on both sides, and the pouch opening the
 * vanilla ender chest. It also covers the open keys sending PacketOpenBag, owner locks refusing
 * links, the open-flag countdown, and the server rejecting bad packet locations. Tests act through
 * use, carry and press, and read what opened from the menu's first slot.
 */
package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.loading.HostStart;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.client.EnderChestsClient;
import dallelin.enderchests.client.gui.GuiEnderChest;
import dallelin.enderchests.common.component.EnderNetwork;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.item.IOpenable;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;
import dallelin.enderchests.network.PacketOpenBag;

class BagTest extends HostTest
{
	@Test
	void sneakingUseLinksBagToChestLookedAt()
	{
		String me = player.getUUID().toString();
		BlockPos pos = new BlockPos(0, 1, 0);
		place(player, pos, chest("3F0", me));
		// Ring 1 is the middle ring, SHAPES index 2 for a chest facing up, as the highlight test
		// confirms.
		aimAtRing(player, pos, 1);
		player.setShiftKeyDown(true);
		// With the default config the whole held stack is linked, so all three bags take the
		// chest's network and the count stays 3.
		ItemStack bags = use(bag("000", "all").copyWithCount(3));
		// The chest has no avatar, so the expected network carries ItemStack.EMPTY;
		// EnderNetwork.equals compares stacks by item and components, so an empty stack matches
		// it.
		assertEquals(new EnderNetwork(me, "3F0", ItemStack.EMPTY), bags.get(Roster.DataComponents.NETWORK.get()));
		assertEquals(3, bags.getCount());

		// With full stack linking off, only one bag is split off and linked.
		config("enderchests.toml", "full_stack_linking", false);
		ItemStack rest = use(bag("000", "all").copyWithCount(3)), one = player.getInventory().getItem(1);
		// The held stack keeps the other two bags, still on code 000, while the linked one is put
		// into inventory slot 1.
		assertEquals(2, rest.getCount());
		assertEquals("000", StackHelper.getCode(rest));
		assertEquals(1, one.getCount());
		assertEquals("3F0", StackHelper.getCode(one));
	}

	/** The client's menu is made by the bag's factory from the owner, code and name sent, in its registered screen. */
	@Test
	void linkedBagOpensItsNetworkOnServerAndClient()
	{
		// Capacity is set before opening, so both menus are built at 27 slots.
		ChestHelper.setCapacity(level, "all", "1A2", (byte) 27);
		use(bag("1A2", "all"));
		// Each side resolves the same network through ChestHelper for its own level, so the opened
		// container must be that very object.
		assertSame(ChestHelper.getChest(level, "all", "1A2"), opened(player));
		Minecraft mc = Minecraft.getInstance();
		ContainerEnderChest client = (ContainerEnderChest) mc.player.containerMenu;
		assertSame(ChestHelper.getChest(mc.level, "all", "1A2"), opened(mc.player));
		assertEquals(27, client.getChestSize());
		assertSame(client, ((GuiEnderChest) mc.screen).getMenu());
		// A bag's menu is ENDER_BAG, unlike the ENDER_CHEST type of a placed chest.
		assertSame(Roster.Containers.ENDER_BAG.get(), client.getType());
		assertEquals(((ContainerEnderChest) player.containerMenu).getOwner(), client.getOwner());
	}

	@Test
	void pouchOpensVanillaEnderChestUnlessDisabled()
	{
		ItemStack pouch = use(new ItemStack(Roster.Items.ENDERPOUCH.get()));
		assertInstanceOf(ChestMenu.class, player.containerMenu);
		// The pouch opens a plain ChestMenu over the player's own vanilla ender chest inventory,
		// not a network.
		assertSame(player.getEnderChestInventory(), opened(player));
		player.closeContainer();

		config("enderchests.toml", "access_settings.ender_pouch", false);
		// With the pouch disabled, use returns PASS and no menu replaces the inventory menu.
		assertEquals(InteractionResult.PASS, player.gameMode.useItem(player, level, pouch, InteractionHand.MAIN_HAND));
		assertSame(player.inventoryMenu, player.containerMenu);
		List<Component> tip = new ArrayList<>();
		pouch.getItem().appendHoverText(pouch, Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
		// Messages stay as raw translation keys here, so the first tooltip line ends with the key
		// marking the pouch as a crafting material.
		assertTrue(tip.get(0).getString().endsWith("info.enderchests.craftingmaterial"));
	}

	@Test
	void openKeysOpenCarriedBagThroughPacket()
	{
		// Both open keys must be registered in the client options before they can be rebound.
		assertTrue(List.of(Minecraft.getInstance().options.keyMappings).containsAll(List.of(EnderChestsClient.KEY_OPEN_BAG, EnderChestsClient.KEY_OPEN_POUCH)));
		InputConstants.Key b = InputConstants.Type.KEYSYM.getOrCreate(66);
		EnderChestsClient.KEY_OPEN_BAG.setKey(b);
		EnderChestsClient.KEY_OPEN_POUCH.setKey(InputConstants.Type.KEYSYM.getOrCreate(80));
		// Nothing is carried yet, so openCarriedBag finds no bag in the inventory or curios and
		// sends nothing.
		press(b);
		assertSame(player.inventoryMenu, player.containerMenu);
		// Slot 5 is in the main inventory, so the packet names location "inventory|5".
		carry(5, bag("1A2", "all"));
		press(b);
		assertSame(ChestHelper.getChest(level, "all", "1A2"), opened(player));
		player.closeContainer();

		carry(5, new ItemStack(Roster.Items.ENDERPOUCH.get()));
		// A pouch in slot 5 does not pass the bag type's test, so the bag key still opens nothing.
		press(b);
		assertSame(player.inventoryMenu, player.containerMenu);
		// Binding the pouch key to the same key makes the next press open the pouch.
		EnderChestsClient.KEY_OPEN_POUCH.setKey(b);
		press(b);
		assertSame(player.getEnderChestInventory(), opened(player));
		// Clears any click still counted on the pouch key.
		EnderChestsClient.KEY_OPEN_POUCH.consumeClick();
	}

	/** Personal and team chests refuse other players' bags; team members and creative players link. */
	@Test
	void linkLocks()
	{
		String alex = newPlayer("Alex").getUUID().toString();
		BlockPos pos = new BlockPos(0, 1, 0);
		// Alex owns the chest, so the test player is neither the owner nor in creative mode.
		TileEntityEnderChest tile = place(player, pos, chest("123", alex));
		aimAtRing(player, pos, 1);
		player.setShiftKeyDown(true);
		// The refused link leaves the bag on code 000 and reports nolink1.
		assertEquals("000", StackHelper.getCode(use(bag("000", "all"))));
		assertEquals("error.enderchests.bag.nolink1", player.messages.getLast().getString());

		tile.setOwner("#red", ItemStack.EMPTY);
		assertEquals("000", StackHelper.getCode(use(bag("000", "all"))));
		// A team chest refuses a player outside the team with nolink3.
		assertEquals("error.enderchests.bag.nolink3", player.messages.getLast().getString());
		server.getScoreboard().addPlayerToTeam("Player", server.getScoreboard().addPlayerTeam("red"));
		// Once the player joins team red, the same bag links and takes the owner id "#red".
		assertEquals("#red", StackHelper.getOwnerID(use(bag("000", "all"))));

		tile.setOwner(alex, ItemStack.EMPTY);
		player.getAbilities().instabuild = true;
		// A creative player links even to another player's personal chest.
		assertEquals(alex, StackHelper.getOwnerID(use(bag("000", "all"))));
	}

	/** The open flag stays while the menu is open and clears after it closes, or after a countdown when nothing opened. */
	@Test
	void openFlagCountdown()
	{
		ItemStack opened = use(bag("1A2", "all"));
		HostStart.tick(12);
		// While the menu stays open, the flag still holds after 12 ticks.
		assertTrue(IOpenable.isOpen(opened));
		player.closeContainer();
		HostStart.tick(12);
		assertFalse(IOpenable.isOpen(opened));

		ItemStack corrupt = bag("1A2", "all");
		// An empty code makes the bag's network unusable, so using it reports corruption and
		// nothing opens.
		corrupt.set(Roster.DataComponents.NETWORK.get(), new EnderNetwork("all", "", ItemStack.EMPTY));
		use(corrupt);
		assertEquals("error.enderchests.bag.corrupted", player.messages.getLast().getString());
		// The countdown has not run out after 5 ticks, but has by 12 (5 + 7), so it ends somewhere
		// in ticks 6 to 12.
		HostStart.tick(5);
		assertTrue(IOpenable.isOpen(corrupt));
		HostStart.tick(7);
		assertFalse(IOpenable.isOpen(corrupt));
	}

	/** The server opens nothing for a bad index, a slot of the wrong type or an unknown location prefix. */
	@Test
	void packetLocationsAreChecked()
	{
		carry(5, bag("1A2", "all"));
		// Index 36 is past the 36 main slots (0 to 35), slot 5 holds a bag while the packet asks
		// for a pouch, and "pocket" is not a known prefix.
		for (PacketOpenBag packet : List.of(new PacketOpenBag("inventory|36", IOpenable.Type.BAG), new PacketOpenBag("inventory|5", IOpenable.Type.POUCH), new PacketOpenBag("pocket|5", IOpenable.Type.BAG)))
		{
			PacketDistributor.sendToServer(packet);
			assertSame(player.inventoryMenu, player.containerMenu);
		}
	}

	private ItemStack use(ItemStack held)
	{
		// Puts the stack in the selected hotbar slot and uses it from the main hand, then returns
		// the same object so callers read the link and count the use wrote onto it.
		player.getInventory().setItem(player.getInventory().selected, held);
		player.gameMode.useItem(player, level, held, InteractionHand.MAIN_HAND);
		return held;
	}

	private void carry(int slot, ItemStack stack)
	{
		// The client copy matters because openCarriedBag searches the client player's inventory,
		// while the server checks its own slot again.
		player.getInventory().setItem(slot, stack);
		Minecraft.getInstance().player.getInventory().setItem(slot, stack.copy());
	}

	private static void press(InputConstants.Key key)
	{
		KeyMapping.click(key);
		// One tick lets the client handle the click and the packet reach the server.
		HostStart.tick(1);
	}

	private static Container opened(Player who)
	{
		// Slot 0 of each menu opened here belongs to the opened container, which therefore
		// identifies what was opened.
		return who.containerMenu.slots.get(0).container;
	}
}
