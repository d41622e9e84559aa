/*
 * Client-side entry point for the mod. The constructor subscribes to mod-bus events for client
 * setup, key mappings, block entity renderers and menu screens. At client setup it runs the
 * registrations queued in the shared static helper, drops the helper, and adds game-bus listeners
 * for block highlighting and per-tick key polling. colorize and addItemPredicate only queue work
 * onto that helper.
 */
package dallelin.enderchests.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

import dallelin.core.client.ItemModelPredicateProvider;
import dallelin.core.client.RegistryHelperClient;
import dallelin.core.common.IColored;
import dallelin.enderchests.EnderChests;
import dallelin.enderchests.Roster;
import dallelin.enderchests.client.misc.EventHandlerClient;
import dallelin.enderchests.client.render.RenderEnderChest;
import dallelin.enderchests.common.item.IOpenable;

@Mod(value = EnderChests.MOD_ID, dist = Dist.CLIENT)
public class EnderChestsClient
{
	/**
	 * Key code -1 leaves both mappings unbound until the player assigns keys.
	 */
	public static final KeyMapping KEY_OPEN_BAG = new KeyMapping("key.enderchests.open.bag", -1, "itemGroup.enderchests");
	public static final KeyMapping KEY_OPEN_POUCH = new KeyMapping("key.enderchests.open.pouch", -1, "itemGroup.enderchests");

	// Released after client initialization
	static RegistryHelperClient helper = new RegistryHelperClient(EnderChests.MOD_ID);
	
	public EnderChestsClient(IEventBus modEventBus)
	{
		modEventBus.addListener(FMLClientSetupEvent.class, (e) -> onInitializeClient());
		modEventBus.addListener(RegisterKeyMappingsEvent.class, (e) -> { e.register(KEY_OPEN_BAG); e.register(KEY_OPEN_POUCH); });
		
		// The factory ignores the renderer context and builds a fresh RenderEnderChest each time
		// it is called.
		modEventBus.addListener(EntityRenderersEvent.RegisterRenderers.class, (e) -> e.registerBlockEntityRenderer(Roster.Tiles.ENDERCHEST.get(), (ctx) -> new RenderEnderChest()));
		
		modEventBus.addListener(RegisterMenuScreensEvent.class, Roster::registerScreenFactories);
	}

	public void onInitializeClient()
	{
		helper.doRegistration();
		// Once cleared, colorize and addItemPredicate throw a NullPointerException, so both must
		// be called before onInitializeClient runs, at client setup.
		helper = null;
		
		NeoForge.EVENT_BUS.addListener(EventHandlerClient::drawBlockHighlightEvent);
		
		NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, (client) ->
		{
			// The else-if handles at most one open request per tick, with the bag key checked
			// first.
			if (KEY_OPEN_BAG.consumeClick())
			{
				// If both mappings share a binding, for example the same key, the request becomes
				// EITHER rather than BAG.
				EventHandlerClient.openCarriedBag(KEY_OPEN_BAG.same(KEY_OPEN_POUCH) ? IOpenable.Type.EITHER : IOpenable.Type.BAG);
			}
			else if (KEY_OPEN_POUCH.consumeClick())
			{
				EventHandlerClient.openCarriedBag(KEY_OPEN_BAG.same(KEY_OPEN_POUCH) ? IOpenable.Type.EITHER : IOpenable.Type.POUCH);
			}
		});
	}
	
	/**
	 * The warning suppression covers the deprecated helper colorize call below.
	 */
	@SuppressWarnings("deprecation")
	public static <T extends IColored> void colorize(T object)
	{
		helper.colorize(object);
	}
	
	/**
	 * Queues the predicate under the given id for the item until doRegistration runs.
	 */
	public static void addItemPredicate(Item item, String id, ItemModelPredicateProvider predicate)
	{
		helper.add(item, id, predicate);
	}
}
