// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import net.minecraft.world.item.ItemStack;

public interface IColored
{
	int getColorFor(Data data, int tintIndex);

	class Data
	{
		public final ItemStack stack;
		public Data(ItemStack stack) { this.stack = stack; }
	}
}
