// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.tileentity;

import dallelin.core.common.inventory.InventoryInternal;

public interface IInventoryHolder
{
	InventoryInternal getInventory();
}
