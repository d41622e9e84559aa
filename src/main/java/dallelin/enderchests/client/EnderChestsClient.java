package dallelin.enderchests.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1792;
import net.minecraft.class_304;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

import dallelin.core.client.ItemModelPredicateProvider;
import dallelin.core.client.RegistryHelperClient;
import dallelin.core.client.events.BlockHighlightCallback;
import dallelin.core.common.IColored;
import dallelin.enderchests.Roster;
import dallelin.enderchests.client.gui.GuiEnderChest;
import dallelin.enderchests.client.misc.EventHandlerClient;
import dallelin.enderchests.client.render.RenderEnderChest;
import dallelin.enderchests.common.item.IOpenable;

@Environment(EnvType.CLIENT)
public class EnderChestsClient implements ClientModInitializer
{
	/**
	 * A key code of -1 leaves the binding unbound until the player assigns a key.
	 */
	public static final class_304 KEY_OPEN_BAG = KeyBindingHelper.registerKeyBinding(new class_304("key.enderchests.open.bag", -1, "itemGroup.enderchests"));
	public static final class_304 KEY_OPEN_POUCH = KeyBindingHelper.registerKeyBinding(new class_304("key.enderchests.open.pouch", -1, "itemGroup.enderchests"));

	// Released after client initialization
	static RegistryHelperClient helper = new RegistryHelperClient("enderchests");
	
	@Override
	public void onInitializeClient()
	{
		helper.doRegistration();
		// Once cleared, colorize and addItemPredicate throw a NullPointerException, so both must
		// be called before onInitializeClient runs.
		helper = null;
		
		class_5616.method_32144(Roster.Tiles.ENDERCHEST, (ctx) -> new RenderEnderChest());
		
		class_3929.method_17542(Roster.Containers.ENDER_BAG, GuiEnderChest::new);
		class_3929.method_17542(Roster.Containers.ENDER_CHEST, GuiEnderChest::new);
		
		BlockHighlightCallback.EVENT.register(EventHandlerClient::drawBlockHighlightEvent);
		
		// Keys are checked once per tick at its end, and each tick opens at most one item. The bag
		// key is tested first, so it wins when both keys are pressed.
		ClientTickEvents.END_CLIENT_TICK.register((client) ->
		{
			if (KEY_OPEN_BAG.method_1436())
			{
				// When both keys share one binding, either carried item may open; otherwise only
				// the bag.
				EventHandlerClient.openCarriedBag(KEY_OPEN_BAG.method_1435(KEY_OPEN_POUCH) ? IOpenable.Type.EITHER : IOpenable.Type.BAG);
			}
			else if (KEY_OPEN_POUCH.method_1436())
			{
				EventHandlerClient.openCarriedBag(KEY_OPEN_BAG.method_1435(KEY_OPEN_POUCH) ? IOpenable.Type.EITHER : IOpenable.Type.POUCH);
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	public static <T extends IColored> void colorize(T object)
	{
		// Only valid before onInitializeClient, because helper is null afterwards.
		helper.colorize(object);
	}
	
	public static void addItemPredicate(class_1792 item, String id, ItemModelPredicateProvider predicate)
	{
		helper.add(item, id, predicate);
	}
}
