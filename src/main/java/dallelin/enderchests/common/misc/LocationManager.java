/*
 * Tracks which ender chest tile entities show each owner and code, so a change to a network can
 * update every chest tied to it. Tiles register with set and leave with clear. doBlockUpdate hands
 * performBlockUpdate to the server, which updates live tiles and drops stale ones. References are
 * weak, so a tile collected without calling clear is removed on the next update.
 */
package dallelin.enderchests.common.misc;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Table;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import dallelin.enderchests.Roster;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class LocationManager
{
	/**
	 * Rows are owners and columns are codes, normalised as in ChestHelper: owner lower-cased, code
	 * upper-cased, so a tile's "#Red" meets ChestData's "#red".
	 */
	private static final Table<String, String, List<TileReference>> LOCATIONS = HashBasedTable.create();

	static void clear()
	{
		LOCATIONS.clear();
	}

	public static void set(String owner, String code, TileEntityEnderChest tile)
	{
		owner = owner.toLowerCase();
		code = code.toUpperCase();
		List<TileReference> list = LOCATIONS.get(owner, code);

		if (list == null)
		{
			list = new ArrayList<>();
			// A list is created on the first registration for a pair.
			LOCATIONS.put(owner, code, list);
		}

		list.add(new TileReference(tile));
	}

	public static void clear(String owner, String code, TileEntityEnderChest tile)
	{
		owner = owner.toLowerCase();
		code = code.toUpperCase();
		List<TileReference> list = LOCATIONS.get(owner, code);

		if (list != null)
		{
			// compare through TileReference.equals, which knows how to match a tile
			list.removeIf(reference -> reference.equals(tile));
			// An emptied list is removed so the table keeps no dead keys.
			if (list.isEmpty()) LOCATIONS.remove(owner, code);
		}
	}

	public static void doBlockUpdate(String owner, String code)
	{
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

		// Without a running server nothing is queued.
		if (server != null)
		{
			// The work is handed to the server's executor: it runs at once on the server thread and
			// is queued for the server from any other thread.
			server.execute(() -> performBlockUpdate(owner, code));
		}
	}

	private static void performBlockUpdate(String owner, String code)
	{
		owner = owner.toLowerCase();
		code = code.toUpperCase();
		List<TileReference> locations = LOCATIONS.get(owner, code);

		if (locations != null && !locations.isEmpty())
		{
			// Iterating a copy lets stale references be removed from the live list during the
			// loop.
			Iterator<TileReference> iterator = ImmutableList.copyOf(locations).iterator();

			iterator.forEachRemaining((reference) ->
			{
				TileEntityEnderChest tile = reference.get();

				// A tile is used only if it is present, isRemoved is false and hasLevel is true;
				// otherwise its reference is dropped.
				if (tile != null && !tile.isRemoved() && tile.hasLevel())
				{
					Level world = tile.getLevel();

					// Only positions passing hasChunkAt get the two calls with the ENDERCHEST block.
					if (world.hasChunkAt(tile.getBlockPos()))
					{
						world.blockUpdated(tile.getBlockPos(), Roster.Blocks.ENDERCHEST.get());
						world.updateNeighbourForOutputSignal(tile.getBlockPos(), Roster.Blocks.ENDERCHEST.get());
					}
				}
				else
				{
					locations.remove(reference);
				}
			});
		}

		// Dropping the entry when empty matches what clear(owner, code, tile) does.
		if (locations == null || locations.isEmpty()) LOCATIONS.remove(owner, code);
	}

	private static class TileReference extends WeakReference<TileEntityEnderChest>
	{
		TileReference(TileEntityEnderChest referent)
		{
			super(referent);
		}

		@Override
		public boolean equals(Object object)
		{
			// Overridden so removeIf and remove can match either a raw tile or another reference
			// to the same tile; a cleared reference equals only itself.
			if (object == this) return true;

			TileEntityEnderChest myTile = get();

			if (myTile != null)
			{
				if (object instanceof TileEntityEnderChest) return myTile.equals(object);
				if (object instanceof TileReference reference) return myTile.equals(reference.get());
			}

			return false;
		}
	}
}
