package dallelin.enderchests;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

import dallelin.enderchests.modintegration.ModIntegration;

/**
 * Attaches the deferred registers of Roster and the capabilities to the mod bus.
 */
final class Registration
{
	Registration(IEventBus modEventBus)
	{
		Roster.setup(modEventBus);

		modEventBus.addListener(ModIntegration.INSTANCE::initCapabilities);
		modEventBus.addListener(this::registerCapabilities);
	}

	/**
	 * Automation reaches the network's inventory only while the chest's automation option allows it.
	 */
	private void registerCapabilities(RegisterCapabilitiesEvent event)
	{
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, Roster.Tiles.ENDERCHEST.get(), (tile, side) -> tile.canBeAutomated() ? new InvWrapper(tile.getInventory()) : null);
	}
}
