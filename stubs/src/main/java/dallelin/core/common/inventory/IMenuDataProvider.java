// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * A menu provider that sends opening data with its menu. Services.COMMON.openMenu writes it, after
 * the server-side menu exists, into the data the client's IContainerFactory reads.
 */
public interface IMenuDataProvider
{
	void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer);
}
