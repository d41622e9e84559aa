/*
 * Builds the chat components that describe a chest's owner, code and capacity, and sends short
 * status or error messages to a player. packHUDBasic turns HUD lines into JSON string tags so they
 * can travel in NBT, and unpackHUDInfo parses them back into components in the same order.
 */
package dallelin.enderchests.common.misc;

import com.google.common.base.Strings;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.player.Player;

import dallelin.core.common.NameHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class ChestInfoHelper
{
	/**
	 * Fixed styles for public owners (gold), team owners (green), player owners (aqua) and errors
	 * (bold red).
	 */
	private static final Style GOLD = Style.EMPTY.withColor(TextColor.fromLegacyFormat(ChatFormatting.GOLD));
	private static final Style GREEN = Style.EMPTY.withColor(TextColor.fromLegacyFormat(ChatFormatting.GREEN));
	private static final Style AQUA = Style.EMPTY.withColor(TextColor.fromLegacyFormat(ChatFormatting.AQUA));
	private static final Style BOLD_RED = Style.EMPTY.withColor(TextColor.fromLegacyFormat(ChatFormatting.RED)).withBold(true);
	/**
	 * Returned by identity for a hidden public owner; formatChestOwner compares against this exact
	 * instance, so it must not be replaced with an equal new component.
	 */
	private static final Component DUMMY = Component.literal(""); // placeholder object

	public static void unpackHUDInfo(List<Component> lines, ListTag listNBT, HolderLookup.Provider provider)
	{
		// Each tag's string content is parsed as component JSON and appended to lines in list
		// order.
		listNBT.forEach(tag -> lines.add(Component.Serializer.fromJson(tag.getAsString(), provider)));
	}

	public static StringTag toTag(Component entry, HolderLookup.Provider provider)
	{
		return StringTag.valueOf(Component.Serializer.toJson(entry, provider));
	}

	public static ListTag packHUDBasic(TileEntityEnderChest tile, HolderLookup.Provider provider)
	{
		ListTag listNBT = new ListTag();
		listNBT.add(toTag(infoChestOwner(tile.getOwnerName(), true), provider));
		// The code line is a space, the translated label, then a space and the code, e.g. "
		// <label> A1".
		listNBT.add(toTag(Component.literal(" ").append(Component.translatable("info.enderchests.chest.code")).append(Component.literal(" " + tile.getCode())), provider));

		return listNBT;
	}

	public static void sendCapacityInfo(Player player, TileEntityEnderChest chestTile)
	{
		// Capacity is looked up through ChestHelper with the player's level, so the table chosen
		// follows that level as in ChestHelper.getChestData.
		sendInfo(player, Component.translatable("info.enderchests.chest.capacity").append(" " + ChestHelper.getCapacity(player.level(), chestTile.getOwnerID(), chestTile.getCode())));
	}

	public static void sendLinkError(Player player, int error)
	{
		// The number is appended to the key, e.g. error 2 reads "error.enderchests.bag.nolink2".
		sendInfo(player, Component.translatable("error.enderchests.bag.nolink" + error).withStyle(BOLD_RED));
	}

	public static void sendError(Player player, String error)
	{
		sendInfo(player, Component.translatable("error." + error).withStyle(BOLD_RED));
	}

	public static Component infoChestOwner(String owner, boolean displayPublic)
	{
		// A null, empty or "all" owner counts as public.
		if (Strings.isNullOrEmpty(owner) || owner.equalsIgnoreCase("all"))
		{
			if (displayPublic)
			{
				// The brackets are plain text coloured by a section-sign code that matches the
				// GOLD style of the label between them.
				String color = "\u00A76";
				return Component.literal(" ").append(Component.literal(color + "[-")).append(Component.translatable("info.enderchests.chest.public").withStyle(GOLD)).append(Component.literal(color + "-]"));
			}
			else return DUMMY;
		}
		else
		{
			// A leading "#" marks a team: it is stripped and the name is green, e.g. "#Red" shows
			// " [-Red-]"; any other owner is shown whole in aqua.
			boolean isTeam = owner.startsWith("#");
			String color = isTeam ? "\u00A7a" : "\u00A7b";
			return Component.literal(" ").append(Component.literal(color + "[-")).append(Component.literal(owner.substring(isTeam ? 1 : 0)).withStyle(isTeam ? GREEN : AQUA)).append(Component.literal(color + "-]"));
		}
	}

	@Nullable
	public static Component formatChestOwner(String owner)
	{
		Component component = infoChestOwner(owner, false);
		// Public owners give null, so callers can leave the owner line out.
		return (component != DUMMY ? component : null);
	}

	public static void sendInfo(Player player, MutableComponent message)
	{
		// A null player is ignored and nothing is sent.
		if (player != null) player.displayClientMessage(message, true);
	}

	public static String getDisplayNameFromOwnerID(String ownerID)
	{
		if (Strings.isNullOrEmpty(ownerID) || ownerID.equalsIgnoreCase("all")) return "all";
		// Team IDs keep their "#" prefix while the rest is resolved through NameHelper; public IDs
		// always become "all".
		if (ownerID.startsWith("#")) return "#" + NameHelper.getDisplayNameFor(ownerID.substring(1));
		return NameHelper.getDisplayNameFor(ownerID);
	}
}
