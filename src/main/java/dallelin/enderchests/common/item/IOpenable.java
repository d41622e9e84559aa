/*
 * Keeps an "open" flag on openable item stacks so their look can change while their menu is shown.
 * The flag is the presence of the creative slot lock component. Implementers set it when opening
 * and call iOpenableInventoryTick every inventory tick, which checks isContainerOpen and clears
 * the flag after a short countdown once the menu is gone. The shared CLOSE_DELAY cache carries
 * each stack's countdown from one tick to the next.
 */
package dallelin.enderchests.common.item;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IOpenable
{
	/**
	 * Stored values are -1 while the menu is open, a positive tick count while counting down, and
	 * 0 when the flag is due to be cleared; an entry expires one second after its last write.
	 */
	Cache<ItemStack, Integer> CLOSE_DELAY = CacheBuilder.newBuilder().expireAfterWrite(1L, TimeUnit.SECONDS).build();

	public static boolean isOpen(final ItemStack stack)
	{
		return stack.has(DataComponents.CREATIVE_SLOT_LOCK);
	}

	public static void setOpenState(final ItemStack stack, final boolean toOpen)
	{
		if (toOpen)
		stack.set(DataComponents.CREATIVE_SLOT_LOCK, Unit.INSTANCE);
		else
		stack.remove(DataComponents.CREATIVE_SLOT_LOCK);
	}

	public abstract InteractionResultHolder<ItemStack> openInventory(final ItemStack stack, final Level world, final Player player);

	default void openInventory(final ItemStack stack, final Player player)
	{
		openInventory(stack, player.level(), player);
	}

	public abstract boolean isContainerOpen(final Player player);

	default void iOpenableInventoryTick(final ItemStack stack, final Entity entity)
	{
		if (isOpen(stack))
		{
			if (entity instanceof Player player)
			{
				// Null means the stack has no entry yet, or its entry expired.
				Integer delay = CLOSE_DELAY.getIfPresent(stack);

				if (isContainerOpen(player)) // player still has container open
				{
					// Writes -1 only when it is not already stored, so an open menu does not
					// rewrite the entry every tick.
					if (delay == null || delay > 0)
					CLOSE_DELAY.put(stack, -1);

					return;
				}
				else if (delay == null || delay != 0)
				{
					// No delay or -1 (just closed) starts the countdown. Once delay reaches 0, this
					// branch is skipped and the flag is cleared.
					CLOSE_DELAY.put(stack, delay == null || delay < 0 ? (int)(player.level().tickRateManager().tickrate() / 2F) : --delay);

					return;
				}
			}

			// Reached when the countdown is at 0, or at once when the holder is not a player.
			setOpenState(stack, false);
		}
	}

	public static enum Type
	{
		NONE, EITHER, BAG, POUCH;

		public static Type getFor(final ItemStack stack)
		{
			// Never returns EITHER; an IOpenable that is neither bag nor pouch maps to NONE.
			if (!stack.isEmpty() && stack.getItem() instanceof IOpenable openable)
			{
				return openable instanceof ItemEnderBag ? BAG : openable instanceof ItemEnderPouch ? POUCH : NONE;
			}

			return NONE;
		}

		public boolean test(final ItemStack stack)
		{
			return test(stack.getItem());
		}

		private boolean test(final Item item)
		{
			return switch (this)
			{
				// @formatter:off
				case NONE -> false;
				// EITHER matches any item that passes the bag or the pouch test.
				case EITHER -> BAG.test(item) || POUCH.test(item);
				case BAG -> item instanceof ItemEnderBag;
				case POUCH -> item instanceof ItemEnderPouch;
				// @formatter:on
			};
		}
	}
}
