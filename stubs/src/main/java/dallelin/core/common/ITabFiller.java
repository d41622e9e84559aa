// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import net.minecraft.world.item.CreativeModeTab;

public interface ITabFiller
{
	void fillCreativeTab(CreativeModeTab.Output output, CreativeModeTab.ItemDisplayParameters parameters);
}
