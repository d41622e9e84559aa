/*
 * Registers one creative mode tab, "default", through a deferred register attached to the mod
 * event bus; the tab's icon is the Roster ender chest item, and its contents are added from the
 * items declared in Roster.Items.
 */
package dallelin.enderchests;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import dallelin.core.common.setup.CreativeTabHelper;

final class CreativeTabs extends CreativeTabHelper
{
	private static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, EnderChests.MOD_ID);

	static void init(IEventBus eventBus)
	{
		REGISTRY.register(eventBus);

		REGISTRY.register("default", () -> create(EnderChests.MOD_ID, 
			() -> getIcon(Roster.Items.ENDERCHEST), 
			(c, e) -> addItemsFrom(e, c, Roster.Items.class)));
	}
}
