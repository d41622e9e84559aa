/*
 * Menu factories that open ContainerEnderChest either for a placed chest tile or for a bag item
 * stack. Each one stores its source and a literal display name at construction and builds the menu
 * only when asked. The bag's chest is therefore looked up from the stack's owner id and code at
 * open time.
 */
package dallelin.enderchests.common.inventory;

import com.google.common.base.Strings;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class ContainerProviders
{
	public static class EnderChest implements MenuProvider
	{
		private final Component displayName;
		private final TileEntityEnderChest tile;

		public EnderChest(TileEntityEnderChest tile)
		{
			this.tile = tile;
			// The title is the owner and the code joined by a dot, both lowercased, given as
			// literal text rather than as a translation key.
			this.displayName = Component.m_237113_(tile.getOwner().toLowerCase() + "." + tile.getCode().toLowerCase());
		}

		@Override
		public Component m_5446_()
		{
			return this.displayName;
		}

		@Nullable
		@Override
		public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player)
		{
			return new ContainerEnderChest(id, playerInv, this.tile);
		}
	}

	public static class EnderBag implements MenuProvider
	{
		private final Component displayName;
		private final ItemStack stack;

		public EnderBag(ItemStack stack, String owner, String code)
		{
			this.stack = stack;
			// With a non-empty owner, the title is only the lowercased owner. With a null or empty
			// owner, it is "all." plus the lowercased code.
			this.displayName = Component.m_237113_(!Strings.isNullOrEmpty(owner) ? owner.toLowerCase() : "all." + code.toLowerCase());
		}

		@Override
		public Component m_5446_()
		{
			return this.displayName;
		}

		@Nullable
		@Override
		public AbstractContainerMenu m_7208_(int id, Inventory playerInv, Player player)
		{
			// The owner id and code are read from the stack when the menu is built, so any change
			// to the stack after the provider was made is picked up.
			return new ContainerEnderChest(id, playerInv, ChestHelper.getChest(player.m_9236_(), StackHelper.getOwnerID(this.stack), StackHelper.getCode(this.stack)), StackHelper.getOwnerName(this.stack));
		}
	}
}
