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
	private static final Style GOLD = Style.f_131099_.m_131148_(TextColor.m_131270_(ChatFormatting.GOLD));
	private static final Style GREEN = Style.f_131099_.m_131148_(TextColor.m_131270_(ChatFormatting.GREEN));
	private static final Style AQUA = Style.f_131099_.m_131148_(TextColor.m_131270_(ChatFormatting.AQUA));
	private static final Style BOLD_RED = Style.f_131099_.m_131148_(TextColor.m_131270_(ChatFormatting.RED)).m_131136_(true);
	/**
	 * Returned by identity for a hidden public owner; formatChestOwner compares against this exact
	 * instance, so it must not be replaced with an equal new component.
	 */
	private static final Component DUMMY = Component.m_237113_(""); // placeholder object

	public static void unpackHUDInfo(List<Component> lines, ListTag listNBT)
	{
		// Each tag's string content is parsed as component JSON and appended to lines in list
		// order.
		listNBT.forEach(tag -> lines.add(Component.Serializer.m_130701_(tag.m_7916_())));
	}

	public static StringTag toTag(Component entry)
	{
		return StringTag.m_129297_(Component.Serializer.m_130703_(entry));
	}

	public static ListTag packHUDBasic(TileEntityEnderChest tile)
	{
		ListTag listNBT = new ListTag();
		listNBT.add(toTag(infoChestOwner(tile.getOwnerName(), true)));
		// The code line is a space, the translated label, then a space and the code, e.g. "
		// <label> A1".
		listNBT.add(toTag(Component.m_237113_(" ").m_7220_(Component.m_237115_("info.enderchests.chest.code")).m_7220_(Component.m_237113_(" " + tile.getCode()))));

		return listNBT;
	}

	public static void sendCapacityInfo(Player player, TileEntityEnderChest chestTile)
	{
		// Capacity is looked up through ChestHelper with the player's level, so the table chosen
		// follows that level as in ChestHelper.getChestData.
		sendInfo(player, Component.m_237115_("info.enderchests.chest.capacity").m_130946_(" " + ChestHelper.getCapacity(player.m_9236_(), chestTile.getOwnerID(), chestTile.getCode())));
	}

	public static void sendLinkError(Player player, int error)
	{
		// The number is appended to the key, e.g. error 2 reads "error.enderchests.bag.nolink2".
		sendInfo(player, Component.m_237115_("error.enderchests.bag.nolink" + error).m_6270_(BOLD_RED));
	}

	public static void sendError(Player player, String error)
	{
		sendInfo(player, Component.m_237115_("error." + error).m_6270_(BOLD_RED));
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
				return Component.m_237113_(" ").m_7220_(Component.m_237113_(color + "[-")).m_7220_(Component.m_237115_("info.enderchests.chest.public").m_6270_(GOLD)).m_7220_(Component.m_237113_(color + "-]"));
			}
			else return DUMMY;
		}
		else
		{
			// A leading "#" marks a team: it is stripped and the name is green, e.g. "#Red" shows
			// " [-Red-]"; any other owner is shown whole in aqua.
			boolean isTeam = owner.startsWith("#");
			String color = isTeam ? "\u00A7a" : "\u00A7b";
			return Component.m_237113_(" ").m_7220_(Component.m_237113_(color + "[-")).m_7220_(Component.m_237113_(owner.substring(isTeam ? 1 : 0)).m_6270_(isTeam ? GREEN : AQUA)).m_7220_(Component.m_237113_(color + "-]"));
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
		if (player != null) player.m_5661_(message, true);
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
