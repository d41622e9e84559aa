// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockAndTintGetter;

public interface IColored
{
	int getColorFor(Data data, int tintIndex);

	/** An item's stack, or a block's level and position. */
	class Data
	{
		public final ItemStack stack;
		public final BlockAndTintGetter level;
		public final BlockPos pos;
		public Data(ItemStack stack) { this.stack = stack; this.level = null; this.pos = null; }
		public Data(BlockAndTintGetter level, BlockPos pos) { this.stack = null; this.level = level; this.pos = pos; }
	}
}
