/*
 * Feeds ender chest details into Jade's block HUD. On the server, the provider packs chest info
 * into the accessor's data tag, and on the client the same provider unpacks that tag into tooltip
 * lines. The data provider is bound to the tile entity class and the tooltip component to the
 * block class, and both share the uid from getUid. Registry access comes from the source that fits
 * each side, chosen in getRegistryAccess.
 */
package dallelin.enderchests.modintegration.jade;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import dallelin.core.SideExecutor;
import dallelin.enderchests.EnderChests;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.misc.ChestInfoHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin
public final class JadePlugin implements IWailaPlugin
{
	@Override
	public void register(IWailaCommonRegistration registration)
	{
		registration.registerBlockDataProvider(ComponentProvider.INSTANCE, TileEntityEnderChest.class);
	}

	@Override
	public void registerClient(IWailaClientRegistration registration)
	{
		registration.registerBlockComponent(ComponentProvider.INSTANCE, BlockEnderChest.class);
	}

	private static class ComponentProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor>
	{
		private static final ComponentProvider INSTANCE = new ComponentProvider();
		private static final ResourceLocation INFO_PROVIDER_ID = EnderChests.RESOURCE.apply("hud");

		@Override
		public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config)
		{
			CompoundTag data = accessor.getServerData();

			// When the server attached no packed info, a single notice line is shown instead.
			if (!data.contains("enderchests_basic"))
			{
				tooltip.add(Component.translatable("hud.enderchests.server_data_missing"));
				return;
			}

			RegistryAccess access = this.getRegistryAccess(accessor.getLevel());
			// Without registry access, no lines are added.
			if (access != null)
			{
				List<Component> lines = new ArrayList<>();
				// The key is read as a list of string tags, and another tag kind under it would
				// give an empty list.
				ChestInfoHelper.unpackHUDInfo(lines, data.getList("enderchests_basic", Tag.TAG_STRING), access);
				tooltip.addAll(lines);
			}
		}

		@Override
		public void appendServerData(CompoundTag data, BlockAccessor accessor)
		{
			RegistryAccess access = this.getRegistryAccess(accessor.getLevel());
			// Writes nothing when the level is not a server level or the block entity is not an
			// ender chest tile, and the client then shows the missing-data notice.
			if (access != null && accessor.getBlockEntity() instanceof TileEntityEnderChest tile)
				data.put("enderchests_basic", ChestInfoHelper.packHUDBasic(tile, access));
		}

		// Client uses the local player's registries, server uses the level's
		private RegistryAccess getRegistryAccess(Level world)
		{
			// The client branch reads the local player, so a player must exist; the server branch
			// gives null for a level that is not a ServerLevel.
			return SideExecutor.executeOn(() -> () -> Minecraft.getInstance().player.registryAccess(), () -> () -> world instanceof ServerLevel server ? server.registryAccess() : null);
		}

		@Override
		public ResourceLocation getUid()
		{
			return INFO_PROVIDER_ID;
		}
	}
}
