/*
 * Menu factories that open ContainerEnderChest either for a placed chest tile or for a bag's
 * network. Each one stores its source and a literal display name at construction and builds the menu
 * only when asked. The bag's chest is therefore looked up from the owner id and code at open time.
 * Both write the opening data that the client's menu factories in Roster read; the core's openMenu
 * sends it with the menu.
 */
package dallelin.enderchests.common.inventory;

import com.google.common.base.Strings;

import javax.annotation.Nullable;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import dallelin.core.common.inventory.IMenuDataProvider;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class ContainerProviders
{
	public static class EnderChest implements MenuProvider, IMenuDataProvider
	{
		private final Component displayName;
		private final TileEntityEnderChest tile;

		public EnderChest(TileEntityEnderChest tile)
		{
			this.tile = tile;
			// The title is the owner and the code joined by a dot, both lowercased, given as
			// literal text rather than as a translation key.
			this.displayName = Component.literal(tile.getOwnerID().toLowerCase() + "." + tile.getCode().toLowerCase());
		}

		@Override
		public Component getDisplayName()
		{
			return this.displayName;
		}

		@Nullable
		@Override
		public AbstractContainerMenu createMenu(int id, Inventory playerInv, Player player)
		{
			return new ContainerEnderChest(id, playerInv, this.tile);
		}

		@Override
		public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer)
		{
			buffer.writeBlockPos(this.tile.getBlockPos());
		}
	}

	public static class EnderBag implements MenuProvider, IMenuDataProvider
	{
		private final Component displayName;
		private final String ownerID, code, ownerName;

		public static EnderBag create(String ownerID, String code, String ownerName)
		{
			return new EnderBag(ownerID, code, ownerName);
		}

		public EnderBag(String owner, String code, String ownerName)
		{
			this.ownerID = owner;
			this.code = code;
			this.ownerName = ownerName;
			// The title is the lowercased owner, or "all" for a null or empty owner, then a dot and
			// the lowercased code, as the chest's is.
			this.displayName = Component.literal((!Strings.isNullOrEmpty(owner) ? owner.toLowerCase() : "all") + "." + code.toLowerCase());
		}

		@Override
		public Component getDisplayName()
		{
			return this.displayName;
		}

		@Nullable
		@Override
		public AbstractContainerMenu createMenu(int id, Inventory playerInv, Player player)
		{
			return new ContainerEnderChest(id, playerInv, ChestHelper.getChest(player.level(), this.ownerID, this.code), this.ownerName);
		}

		@Override
		public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer)
		{
			// Owner id, code, then owner name: the order the client's factory reads them in.
			buffer.writeUtf(this.ownerID);
			buffer.writeUtf(this.code);
			buffer.writeUtf(this.ownerName);
		}
	}
}
