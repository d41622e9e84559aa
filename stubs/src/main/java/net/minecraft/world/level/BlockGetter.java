// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
public interface BlockGetter {
	BlockEntity getBlockEntity(BlockPos p);
	BlockState getBlockState(BlockPos p);
}
