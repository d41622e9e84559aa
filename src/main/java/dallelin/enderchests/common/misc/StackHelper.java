package dallelin.enderchests.common.misc;

import com.google.common.base.Strings;

import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import dallelin.core.common.NbtHelper;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.component.EnderNetwork;

public class StackHelper
{
	// Code management

	/**
	 * @param item - The Item to create a stack from
	 * @param code - The 3-digit code to use as the link
	 * @param ownerID - The owner ID to use
	 * @param personalItem - The item to use as an avatar
	 * @return A new ItemStack with the supplied base Item, 3-digit code, and avatar
	 */
	public static ItemStack create (final Item item, final String code, final String ownerID, @NotNull final ItemStack personalItem)
	{
		// Without an avatar the link is forced public, whatever owner was passed in.
		ItemStack stack = create(item, code, !personalItem.isEmpty() ? ownerID : "all");
		EnderNetwork network;

		if (!personalItem.isEmpty())
		{
			network = new EnderNetwork(StackHelper.formatOwner(ownerID), StackHelper.formatCode(code), personalItem);
		}
		else
		{
			network = new EnderNetwork("all", StackHelper.formatCode(code), ItemStack.EMPTY);
		}

		// This replaces the network that setLink stored, so the avatar given here is the one that
		// is kept.
		stack.set(Roster.DataComponents.NETWORK.get(), network);

		return stack;
	}

	/**
	 * @param item - The Item to create a stack from
	 * @param code - The 3-digit code to use as the link
	 * @param ownerID - The owner ID to use
	 * @return A new ItemStack with the supplied base Item and 3-digit code link
	 */
	public static ItemStack create (final Item item, final String code, final String ownerID)
	{
		return setLink(new ItemStack(item), code, ownerID);
	}

	/**
	 * @param stack - The ItemStack the link is for
	 * @param code - The 3-digit code to use as the link
	 * @param ownerID - The owner ID to use
	 * @return The ItemStack with the supplied 3-digit code set as the link
	 */
	public static ItemStack setLink (ItemStack stack, final String code, final String ownerID)
	{
		// needed so that the avatar gets copied over when updating the link
		EnderNetwork network = stack.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT);

		network = new EnderNetwork(StackHelper.formatOwner(ownerID), StackHelper.formatCode(code), network.stack());
		stack.set(Roster.DataComponents.NETWORK.get(), network);

		return stack;
	}

	public static void setOwner (final ItemStack stack, final String ownerID)
	{
		EnderNetwork network = stack.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT);
		final String newOwnerID = StackHelper.formatOwner(ownerID);
		// A public link never keeps an avatar.
		network = new EnderNetwork(newOwnerID, network.code(), newOwnerID.equals("all") ? ItemStack.EMPTY : network.stack());
		stack.set(Roster.DataComponents.NETWORK.get(), network);
	}

	public static void setCode (final ItemStack stack, final String code)
	{
		EnderNetwork network = stack.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT);
		network = new EnderNetwork(network.id(), StackHelper.formatCode(code), network.stack());
		stack.set(Roster.DataComponents.NETWORK.get(), network);
	}

	public static String getOwnerID (final ItemStack stack)
	{
		return stack.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT).id();
	}

	public static String getOwnerName (final ItemStack stack)
	{
		return ChestInfoHelper.getDisplayNameFromOwnerID(StackHelper.getOwnerID(stack));
	}

	public static String getCode (final ItemStack stack)
	{
		return stack.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT).code();
	}

	@NotNull
	public static ItemStack getPersonalItem (final ItemStack stack)
	{
		return stack.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT).stack();
	}

	public static boolean isPublic (final ItemStack stack)
	{
		String ownerID = getOwnerID(stack);
		return Strings.isNullOrEmpty(ownerID) || ownerID.equalsIgnoreCase("all");
	}

	public static boolean isPrivate (final ItemStack stack)
	{
		// Only links that are neither public nor team links count as private.
		return !isPublic(stack) && !isTeam(stack);
	}

	public static boolean isTeam (final ItemStack stack)
	{
		String ownerID = getOwnerID(stack);
		return !Strings.isNullOrEmpty(ownerID) && ownerID.startsWith("#");
	}

	// Used to make sure we don't accidentally put something that isn't an owner ID in the owner ID field
	private static String formatOwner (final String ownerID)
	{
		// A null, empty, "all" (in any case) or unparseable owner is stored as "all", which makes
		// the link public.
		return !Strings.isNullOrEmpty(ownerID) && !ownerID.equalsIgnoreCase("all") && isValidOwnerID(ownerID) ? ownerID : "all";
	}

	public static String formatCode (final String code)
	{
		// A null or empty code falls back to "000".
		if (Strings.isNullOrEmpty(code))
		{ return "000"; }

		String str = code.toUpperCase();

		if (str.length() != 3) // ensure it is three characters long
		{
			// Short codes are padded on the left, so "7" becomes "007". Longer codes keep only
			// their first three characters.
			while (str.length() < 3)
			{
				str = "0" + str;
			}

			str = str.substring(0, 3);
		}

		// For example "a" becomes "00A", "abcd" becomes "ABC", and "1g2" becomes "1G2". Case is
		// folded before this check, so lower-case hex letters pass.
		if (str.matches("[0-9A-F]{3}")) // ensure it is hexadecimal
		{ return str; }

		char[] parts = str.toCharArray();

		// Only characters outside 0-9 and A-F are replaced with '0', so "1Z2" becomes "102" and
		// the valid digits keep their positions.
		for (int index = 0; index < 3; index++)
		{
			if (("" + parts[index]).matches("[^0-9A-F]"))
			{
				parts[index] = '0';
			}
		}

		return "" + parts[0] + parts[1] + parts[2];
	}

	public static boolean isValidOwnerID (final String ownerID)
	{
		// Ids starting with "#" are team ids and are accepted without further checks. Any other id
		// must parse as a UUID. This throws on null, so callers must check for null first.
		if (!ownerID.startsWith("#"))
		{
			try { UUID.fromString(ownerID); }
			catch (Exception exception) { return false; }
		}

		return true;
	}

	/** Cleans out old NBT and deletes it from the itemstack */
	public static void cleanOutOldNbt (final ItemStack stack)
	{
		if (!NbtHelper.isOn(stack))
		{ return; }

		CompoundTag nbtTag = NbtHelper.getFrom(stack);
		String ownerID = null;

		// Each legacy key overrides the component only when it is present. Legacy owners and codes
		// go through the same formatting as new ones.
		if (nbtTag.contains("owner", Tag.TAG_STRING))
		{
			ownerID = StackHelper.formatOwner(nbtTag.getString("owner"));
			nbtTag.remove("owner");
		}

		String code = null;

		if (nbtTag.contains("code", Tag.TAG_STRING))
		{
			code = StackHelper.formatCode(nbtTag.getString("code"));
			nbtTag.remove("code");
		}

		ItemStack personal = null;

		if (nbtTag.contains("personal", Tag.TAG_STRING))
		{
			String id = nbtTag.getString("personal");

			// If the id cannot be parsed, personal stays null and the existing avatar is kept. The
			// key is removed either way.
			try { personal = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id))); }
			catch (Exception exception) { }

			nbtTag.remove("personal");
		}

		if (ownerID != null || code != null || personal != null)
		{
			EnderNetwork network = stack.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT);
			network = new EnderNetwork(ownerID != null ? ownerID : network.id(), code != null ? code : network.code(), personal != null ? personal : network.stack());
			stack.set(Roster.DataComponents.NETWORK.get(), network);
			// Writes back the tag with the migrated keys removed.
			NbtHelper.setTo(stack, nbtTag);
		}

		if (nbtTag.contains("open", Tag.TAG_BYTE))
		{ nbtTag.remove("open"); NbtHelper.setTo(stack, nbtTag); } // remove open from nbt

		if (nbtTag.isEmpty())
		{ NbtHelper.removeFrom(stack); } // remove nbt from item if now empty
	}

	/**
	 * Each entry repeats one hex digit and already passes formatCode unchanged.
	 */
	public static final String[] BASE_CODES = new String[] { "000", "111", "222", "333", "444", "555", "666", "777", "888", "999", "AAA", "BBB", "CCC", "DDD", "EEE", "FFF" };
}
