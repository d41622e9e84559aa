/*
 * Entry point that the mod loader constructs with the mod's container and event bus. The
 * constructor sets up registration and config loading, adds mod-bus listeners for network setup
 * and for integration start-up at the inter-mod enqueue stage, registers a relay on the game event
 * bus, and replaces the capability-invalidation hook in EnderChests. The relay passes server,
 * level, tag and right-click events to ChestHelper and to the inherited EventHandler methods.
 */
package dallelin.enderchests;

import java.util.Objects;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

import dallelin.enderchests.common.EventHandler;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.modintegration.ModIntegration;
import dallelin.enderchests.network.NetworkHandler;

@Mod(EnderChests.MOD_ID)
public final class ModMain
{
	public ModMain(ModContainer modContainer, IEventBus modEventBus)
	{
		new Registration(modEventBus);
		new ConfigLoader(modContainer, modEventBus);

		modEventBus.addListener(NetworkHandler::initialise);

		modEventBus.addListener(InterModEnqueueEvent.class, (e) ->
		{ ModIntegration.INSTANCE.init(); });

		NeoForge.EVENT_BUS.register(new EventRelay());

		// Clears cached capabilities at the block entity's position. A block entity with no level
		// makes requireNonNull throw, and the empty catch turns that case into a no-op.
		EnderChests.CAPABILITY_DEVALID_INATOR = (blockEntity) ->
		{
			try
			{ Objects.requireNonNull(blockEntity.getLevel()).invalidateCapabilities(blockEntity.getBlockPos()); }
			catch (Exception e) {}
		};
	}

	private static class EventRelay extends EventHandler
	{
		/**
		 * Held from server about-to-start until the first level load that finds an overworld, then
		 * cleared, so chest data is loaded once per server start.
		 */
		private MinecraftServer bufferedServer = null;

		@SubscribeEvent
		public void serverStarting(ServerAboutToStartEvent event)
		{ bufferedServer = event.getServer(); }

		@SubscribeEvent
		public void serverStopped(ServerStoppedEvent event)
		{
			ChestHelper.INSTANCE.unloadChestData();
			// Cleared along with the chest data, so the next server start begins with tag
			// processing turned off.
			Configs.CAN_PROCESS_TAGS = false;
		}

		@SubscribeEvent
		public void worldLoaded(LevelEvent.Load event)
		{
			if (bufferedServer != null)
			{
				ServerLevel world = bufferedServer.getLevel(Level.OVERWORLD);
				if (world != null)
				{
					ChestHelper.INSTANCE.onWorldLoad(bufferedServer, world, (path) -> new LevelResource(path));
					bufferedServer = null;
				}
			}
		}

		@SubscribeEvent
		public void worldSave(LevelEvent.Save event)
		{ ChestHelper.INSTANCE.saveChestData(event); }

		@SubscribeEvent
		public void tagsUpdatedEvent(TagsUpdatedEvent event)
		{ onTagsUpdated(); }

		@SubscribeEvent
		public void playerRightClickBlockEvent(PlayerInteractEvent.RightClickBlock event)
		{
			InteractionResult result = onPlayerRightClickBlock(event.getEntity(), event.getLevel(), event.getPos(), event.getHand());
			if (result.consumesAction())
			{
				// Cancelling stops the normal block and item interaction, and SUCCESS is the
				// result reported back for the hand.
				event.setCanceled(true);
				event.setCancellationResult(InteractionResult.SUCCESS);
			}
		}
	}
}
