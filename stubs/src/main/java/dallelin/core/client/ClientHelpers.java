// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.client;

import net.minecraft.world.item.Item;

public final class ClientHelpers
{
	public static void addProperty(Item item, String name, ItemModelPredicateProvider provider) { RegistryHelperClient.PROPERTIES.add(new RegistryHelperClient.Property(item, name, provider)); }
}
