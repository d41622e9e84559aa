/*
 * Shares one item-handler LazyOptional per ender chest block entity across capability queries. The
 * EnderChest record resolves its chest through a weak reference and fills the shared cache on
 * demand, while invalidate drops and invalidates an entry so the next query builds a fresh one.
 */
package dallelin.enderchests.common;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public final class CapabilityProvider
{
	/**
	 * Weak keys let a collected block entity's entry disappear without calling invalidate.
	 */
	private static final WeakHashMap<BlockEntity, LazyOptional<IItemHandler>> CACHE = WeakHashMap.newWeakHashMap(0);

	public static void invalidate(BlockEntity te)
	{
		LazyOptional<IItemHandler> opt = CACHE.remove(te);
		// A null result means nothing was cached for this entity, so there is nothing to
		// invalidate.
		if (opt != null) opt.invalidate();
	}

	public record EnderChest(WeakReference<TileEntityEnderChest> reference) implements ICapabilityProvider
	{
		@Override
		public <T> LazyOptional<T> getCapability(final Capability<T> cap, final Direction side)
		{
			TileEntityEnderChest te = this.reference.get();

			// Returns empty when the chest was collected, another capability is asked for, or
			// automation is off.
			if (te != null && cap == ForgeCapabilities.ITEM_HANDLER && te.canBeAutomated())
			{
				LazyOptional<IItemHandler> opt = CACHE.get(te);

				// Rebuild the cached handler if missing or previously invalidated
				if (opt == null || !opt.isPresent())
				{
					// The wrapper is only built when a caller first resolves the optional.
					opt = LazyOptional.of(() -> new InvWrapper(te.getInventory()));
					CACHE.put(te, opt);
				}

				return opt.cast();
			}

			return LazyOptional.empty();
		}
	}
}
