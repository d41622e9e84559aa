// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.material;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class FluidState {
	/**
	 * Always gives air, whereas vanilla gives the fluid's own block.
	 */
	public BlockState createLegacyBlock(){return Blocks.AIR.defaultBlockState();}
}
