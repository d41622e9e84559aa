// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.color.block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;
public interface BlockColor { int getColor(BlockState s, BlockAndTintGetter level, BlockPos pos, int tint); }
