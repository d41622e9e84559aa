/*
 * Checks how chest and bag items present themselves and how their data is normalised: description
 * ids, tooltips, client tints and model properties by owner kind, conversion of older item and
 * block tags into the network data, and formatting of codes and owners. The two private helpers
 * call the tooltip and item property hooks directly, with empty or null context.
 */
package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.common.component.EnderNetwork;
import dallelin.enderchests.common.item.IOpenable;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

class ItemTest extends HostTest
{
	/** Names, tooltips, item and placed-chest ring tints, model properties. */
	@Test
	void namesTooltipsTintsAndModelProperties()
	{
		// The bag's owner is a new player's UUID, so the tooltip can show the name Alex; "all"
		// makes a public bag and "#red" a team one.
		ItemStack bag = bag("3F0", newPlayer("Alex").getUUID().toString()), open = bag("000", "all"), team = bag("000", "#red");
		assertEquals("item.enderchests.bag.private", bag.getItem().getDescriptionId(bag));
		assertEquals("item.enderchests.bag.public", open.getItem().getDescriptionId(open));
		assertEquals("item.enderchests.bag.team", team.getItem().getDescriptionId(team));
		ItemStack chest = chest("3F0", "#red");
		assertEquals("block.enderchests.chest.team", chest.getItem().getDescriptionId(chest));

		List<Component> tip = tooltip(bag);
		assertEquals(" info.enderchests.chest.code 3F0", tip.get(0).getString());
		assertTrue(tip.get(1).getString().contains("Alex"));
		// A public bag has only the code line, with no owner line.
		assertEquals(1, tooltip(open).size());

		ItemColors colors = Minecraft.getInstance().getItemColors();
		// Tint index 2 reads the code's second digit, F in "3F0", whose colour comes from the
		// black setting, as the edit below shows; the result carries FF alpha.
		assertEquals(0xFF262626, colors.getColor(bag, 2));
		assertEquals(0xFF7E99D0, colors.getColor(chest, 1));
		config("enderchests-client.toml", "color_values.black", "0x123456");
		assertEquals(0xFF123456, colors.getColor(bag, 2));
		place(player, new BlockPos(0, 1, 0), chest("E5B", "all"));
		place(player, new BlockPos(2, 1, 0), chest("1E4", "all"));
		// Rings take the code's digits from top to bottom, and digit E gives the same colour on
		// either chest, in ring 1 of E5B and in ring 2 of 1E4.
		assertArrayEquals(new int[] { 0xFFA53A35, 0xFF49BD3D, 0xFF323E9A }, ringColors(new BlockPos(0, 1, 0)));
		assertArrayEquals(new int[] { 0xFFDD854B, 0xFFA53A35, 0xFFC4B82E }, ringColors(new BlockPos(2, 1, 0)));

		// The "type" property is 0 for public, 1 for personal and 2 for team owners, for bags and
		// chests alike.
		assertEquals(0F, property(open, "type"));
		assertEquals(1F, property(bag, "type"));
		assertEquals(2F, property(team, "type"));
		assertEquals(2F, property(chest, "type"));
		assertEquals(0F, property(bag, "open"));
		IOpenable.setOpenState(bag, true);
		assertEquals(1F, property(bag, "open"));
	}

	/**
	 * Older data moves into the network data: the item custom data keys owner, code and personal
	 * become the network component, with "a1" padded to "0A1", and custom data goes away unless
	 * another key is left; older block keys give the owner, code and personal item.
	 */
	@Test
	void oldItemAndBlockDataMoveIntoNetwork()
	{
		String id = UUID.randomUUID().toString(), me = player.getUUID().toString();
		CompoundTag old = new CompoundTag(), components = new CompoundTag(), tag = new CompoundTag();
		old.putString("owner", id);
		old.putString("code", "a1");
		old.putString("personal", "minecraft:diamond");
		old.putByte("open", (byte) 1);
		components.put("minecraft:custom_data", old);
		tag.putString("id", "enderchests:ender_bag");
		tag.put("components", components);
		ItemStack stack = ItemStack.parseOptional(level.registryAccess(), tag);
		assertEquals(new EnderNetwork(id, "0A1", new ItemStack(item("minecraft:diamond"))), stack.get(Roster.DataComponents.NETWORK.get()));
		assertNull(stack.get(DataComponents.CUSTOM_DATA));
		old.putString("other", "kept");
		assertEquals(Set.of("other"), ItemStack.parseOptional(level.registryAccess(), tag).get(DataComponents.CUSTOM_DATA).copyTag().getAllKeys());

		TileEntityEnderChest tile = place(player, new BlockPos(0, 1, 0), chest("000", "all"));
		CompoundTag block = new CompoundTag();
		block.putString("code", "123");
		block.putString("owner.id", id);
		block.put("upgrade.access", new ItemStack(item("minecraft:diamond"), 3).save(level.registryAccess()));
		tile.loadWithComponents(block, level.registryAccess());
		assertSame(ChestHelper.getChest(level, id, "123"), tile.getInventory());
		// The three-diamond access stack ends up as a single personal item.
		assertEquals(1, tile.getPersonalItem().getCount());

		block = new CompoundTag();
		block.putString("code", "4");
		block.putString("owner.id", "nobody");
		// With both owner keys present, owner_id wins, and code "4" is padded to "004".
		block.putString("owner_id", me);
		block.putString("personal", "minecraft:emerald");
		tile.loadWithComponents(block, level.registryAccess());
		assertSame(ChestHelper.getChest(level, me, "004"), tile.getInventory());
		assertSame(item("minecraft:emerald"), tile.getPersonalItem().getItem());
	}

	/** Codes are upper-cased, padded, cut to three digits and cleared of non-hex digits; owners that are neither UUIDs nor teams become public; equal networks still stack. */
	@Test
	void codesAndOwnersAreFormatted()
	{
		// Worked codes: "a" is padded on the left, "abcd" keeps its first three digits, the z in
		// "1z2" becomes 0, and a null code gives "000".
		assertEquals("00A", StackHelper.getCode(bag("a", "all")));
		assertEquals("ABC", StackHelper.getCode(bag("abcd", "all")));
		assertEquals("102", StackHelper.getCode(bag("1z2", "all")));
		assertEquals("000", StackHelper.getCode(bag(null, "all")));
		assertEquals("all", StackHelper.getOwnerID(bag("1", "Alex")));
		assertTrue(StackHelper.isTeam(bag("1", "#red")));
		String me = player.getUUID().toString();
		assertTrue(ItemStack.isSameItemSameComponents(StackHelper.create(Roster.Items.ENDERCHEST.get(), "1A2", me, new ItemStack(item("minecraft:diamond"))), StackHelper.create(Roster.Items.ENDERCHEST.get(), "1a2", me, new ItemStack(item("minecraft:diamond")))));
		TileEntityEnderChest tile = place(player, new BlockPos(0, 1, 0), chest("000", "all"));
		// A plain name given to a placed chest also turns it public.
		tile.setOwner("Alex", ItemStack.EMPTY);
		assertTrue(tile.isPublic());
	}

	/**
	 * Collects tooltip lines with an empty context and the normal flag, so no level or player is
	 * involved.
	 */
	private static List<Component> tooltip(ItemStack stack)
	{
		List<Component> tip = new ArrayList<>();
		stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
		return tip;
	}

	/**
	 * Looks up the item property under the minecraft namespace and calls it with no level or
	 * entity and seed 0.
	 */
	private static float property(ItemStack stack, String name)
	{
		return ItemProperties.getProperty(stack, ResourceLocation.withDefaultNamespace(name)).call(stack, null, null, 0);
	}
}
