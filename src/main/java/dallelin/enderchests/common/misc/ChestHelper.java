/*
 * Keeps every ender chest network in a table keyed by lower-cased owner and upper-cased code, with
 * a separate table for client-side lookups so the two sides never share instances. onWorldLoad
 * must run first: it finds the world's data folder, moves an older folder if needed, and fills the
 * server table from one .dat file per owner. Level save events then write each owner's networks
 * back once ChestData has raised needsSaving, and unloadChestData does a final save before
 * clearing all state.
 */
package dallelin.enderchests.common.misc;

import com.google.common.base.Strings;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.io.File;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.event.level.LevelEvent;

import dallelin.core.SideExecutor;
import dallelin.core.common.NBTFile;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.enderchests.EnderChests;

/** Class used for saving or loading of Ender Chest Data<br>
 * Singleton instance: <code>ChestHelper.INSTANCE</code><br>
 */
public class ChestHelper
{
	/** Singleton instance */
	public static final ChestHelper INSTANCE = new ChestHelper();

	/**
	 * Server-side networks; rows are owners and columns are codes.
	 */
	private static final Table<String, String, ChestData> DATABASE = HashBasedTable.create();
	private static final Table<String, String, ChestData> CLIENT_CACHE = HashBasedTable.create();

	/**
	 * Raised by ChestData on any change and cleared only after a full write, so saves with nothing
	 * changed skip the disk entirely.
	 */
	static boolean needsSaving = false;
	private static boolean isLoaded = false;
	/**
	 * Set by onWorldLoad and reset to null by unloadChestData; null or empty means no folder is
	 * known.
	 */
	private static String saveDir = null;
	private static HolderLookup.Provider registries = null;
	private static final DateTimeFormatter dateTime = DateTimeFormatter.ofPattern("yy-MM-dd-HH-mm");

	private static ChestData getChestData(Level world, String owner, String code)
	{
		Table<String, String, ChestData> database;
		// With no level given, the logical side picks the table: the server table on the server
		// side, and the client cache otherwise.
		if (world == null) database = SideExecutor.executeOn(() -> () -> CLIENT_CACHE, () -> () -> DATABASE);
		else database = (world.isClientSide() ? CLIENT_CACHE : DATABASE);
		// Normalising here makes "Steve"/"a1" and "steve"/"A1" reach the same entry.
		owner = owner.toLowerCase();
		code = code.toUpperCase();
		ChestData chestData = database.get(owner, code);
		if (chestData == null)
		{
			// An unknown owner and code pair creates and stores an empty network, so lookups never
			// return null.
			chestData = new ChestData(owner, code);
			database.put(owner, code, chestData);
		}

		return chestData;
	}

	// ==============================================
	// HELPER METHODS
	// ==============================================
	public static InventoryInternal getChest(Level world, String owner, String code)
	{
		return getChestData(world, owner, code);
	}

	public static short getCapacity(Level world, String owner, String code)
	{
		return (short) getChestData(world, owner, code).getContainerSize();
	}

	public static void setCapacity(Level world, String owner, String code, byte capacity)
	{
		getChestData(world, owner, code).setCapacity(capacity);
	}

	// ==============================================
	// LOAD / UNLOAD
	// ==============================================
	public void saveChestData(LevelEvent.Save event)
	{
		// Only levels where isClientSide is false and changes are pending trigger a write.
		if (event.getLevel() != null && !event.getLevel().isClientSide() && needsSaving)
		{
			if (!isLoaded)
			{
				EnderChests.LOGGER.error("Attempted to save EnderChest Data when nothing is loaded");
				return;
			}

			saveChestData();
		}
	}

	private void saveChestData()
	{
		// Without a known folder, data goes to sp_recovery/enderchests/ plus a folder named from
		// the current time in yy-MM-dd-HH-mm form, relative to the working directory, and that
		// path stays in use until unload.
		if (Strings.isNullOrEmpty(saveDir))
		{
			// 'shouldn't' happen, but just in case it does
			saveDir = "sp_recovery" + File.separator + "enderchests" + File.separator + dateTime.format(LocalDateTime.now());
			EnderChests.LOGGER.error("World Save Directory Unknown, Saving to Recovery Folder: " + saveDir);
		}

		// Each owner gets one file holding all of that owner's codes as named compounds.
		Set<String> networks = DATABASE.rowKeySet();

		for (String owner : networks)
		{
			Map<String, ChestData> networkMap = DATABASE.row(owner);
			CompoundTag fileNBT = new CompoundTag();

			for (Map.Entry<String, ChestData> pocket : networkMap.entrySet())
			{
				// Networks failing saveCheck are omitted, so an owner whose networks are all empty
				// at minimum size is written as an empty compound.
				if (pocket.getValue().saveCheck())
				{
					CompoundTag nbtPocket = pocket.getValue().saveToNBT(new CompoundTag(), registries);
					fileNBT.put(pocket.getKey(), nbtPocket);
				}
			}

			// getSaveFile creates the folder and file if they are missing before NBTFile writes to
			// it.
			NBTFile.write(fileNBT, getSaveFile(owner), EnderChests.LOGGER);
		}

		// Cleared only after every owner's file has been written.
		needsSaving = false;
	}

	public void onWorldLoad(MinecraftServer server, Level world, Function<String, LevelResource> resource)
	{
		EnderChests.LOGGER.info("Loading EnderChest Data");
		// Tile locations from any earlier load are discarded before the tables are refilled.
		LocationManager.clear();

		// detect the folder
		registries = server.registryAccess();
		Path folder = server.getWorldPath(resource.apply("data/enderchests"));

		// If data/enderchests is missing but a top-level enderchests folder exists, it is renamed
		// into place; when the rename fails or throws, the old folder is read and written instead
		// for this session.
		if (!folder.toFile().exists()) // attempt to move 'enderchests' folder into 'data' folder
		{
			Path folder_old = server.getWorldPath(resource.apply("enderchests"));

			if (folder_old.toFile().exists())
			{
				boolean moved = false;

				try
				{
					moved = folder_old.toFile().renameTo(folder.toFile());
				}
				catch (Exception exception)
				{
				}

				if (moved) EnderChests.LOGGER.info("Moved 'enderchests' folder into 'data' folder");
				else
				{
					folder = folder_old;
					EnderChests.LOGGER.error("Unable to automatically move 'enderchests' folder into 'data' folder. Old location will used. ");
				}
			}
		}

		if (folder == null)
		{
			// 'shouldn't' happen, but just in case
			EnderChests.LOGGER.error("Failed to Load Chest Data, World Save Directory Unknown");
			return;
		}

		saveDir = folder.toString();

		List<File> fileList = getSaveFiles();

		for (File file : fileList)
		{
			// File names map back to owners: "[-Public-].dat" loads as owner "all", and any other
			// name is used without its ".dat", lower-cased as getChestData looks it up. A file
			// under another case is renamed to the name later saves write.
			String owner = getOwnerID(file.getName().replace(".dat", "")).toLowerCase();
			CompoundTag fileNBT = NBTFile.read(file, EnderChests.LOGGER);
			File saveFile = new File(saveDir, getSaveID(owner) + ".dat");
			if (!saveFile.exists()) file.renameTo(saveFile);

			for (String code : fileNBT.getAllKeys())
			{
				CompoundTag data = fileNBT.getCompound(code);
				// Codes are upper-cased to match the keys getChestData builds; a later key
				// differing only in case replaces the earlier one.
				code = code.toUpperCase();
				// Entries go straight into the server table, under the lower-cased owner.
				DATABASE.put(owner, code, (new ChestData(owner, code)).loadFromNBT(data, registries));
			}
		}

		// Only after this flag is set can level save events write anything.
		isLoaded = true;
		EnderChests.LOGGER.info("Finished Loading EnderChest Data");
	}

	public void unloadChestData()
	{
		boolean doMessage = false;

		if (isLoaded)
		{
			EnderChests.LOGGER.info("Unloading EnderChest Data");
			// Pending changes are written before the tables are cleared, or they would be lost; if
			// nothing was loaded, nothing is saved.
			if (needsSaving) saveChestData();
			doMessage = true;
		}

		// Both tables and the folder are reset even when nothing was loaded, so the next
		// onWorldLoad starts from empty.
		CLIENT_CACHE.clear();
		DATABASE.clear();
		isLoaded = false;
		saveDir = null;
		LocationManager.clear();

		if (doMessage) EnderChests.LOGGER.info("Finished Unloading EnderChest Data");
	}

	// ==============================================
	// FILE METHODS
	// ==============================================
	private List<File> getSaveFiles()
	{
		List<File> fileList = new ArrayList<File>();
		File[] listOfFiles = null;

		try
		{
			File saveFolder = new File(saveDir);
			// Any error while listing leaves the array null and yields an empty list, so a missing
			// folder loads no networks.
			listOfFiles = saveFolder.listFiles();
		}
		catch (Throwable error)
		{
		}

		if (listOfFiles != null)
		{
			// Only readable regular files ending in ".dat" are kept; subfolders and other files
			// are skipped.
			for (File file : listOfFiles) if (file.isFile() && file.canRead() && file.getName().endsWith(".dat")) fileList.add(file);
		}

		return fileList;
	}

	private File getSaveFile(String owner)
	{
		File file = new File(saveDir);
		// The folder and an empty file are created ahead of the write; a creation failure is
		// logged and the File is still returned.
		if (!file.exists()) file.mkdirs();

		file = new File(saveDir, getSaveID(owner) + ".dat");
		if (!file.exists()) try
		{
			file.createNewFile();
		}
		catch (Exception error)
		{
			EnderChests.LOGGER.error("Could Not Read or Create File: " + file, error);
		}

		return file;
	}

	private String getSaveID(String owner)
	{
		// Any casing of "all", the public owner, is saved as "[-Public-].dat", and getOwnerID
		// reverses this on load.
		return (owner.equalsIgnoreCase("all") ? "[-Public-]" : owner);
	}

	private String getOwnerID(String owner)
	{
		return (owner.equalsIgnoreCase("[-Public-]") ? "all" : owner);
	}
}
