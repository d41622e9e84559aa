// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.state.properties;
import static net.minecraft.core.Direction.*;
public class BlockStateProperties {
	public static final DirectionProperty FACING=DirectionProperty.create("facing",NORTH,EAST,SOUTH,WEST,UP,DOWN);
}
