// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class HitBoxData
{
	public static Map<Direction, VoxelShape> build(double[][] boxes, boolean allDirections)
	{
		Map<Direction, VoxelShape> map = new EnumMap<>(Direction.class);
		for (Direction dir : Direction.values()) if (allDirections || dir.getAxis() != Direction.Axis.Y)
		{
			VoxelShape shape = Shapes.empty();
			for (double[] b : boxes)
			{
				double[] p = turn(dir, b[0], b[1], b[2]), q = turn(dir, b[3], b[4], b[5]);
				shape = Shapes.or(shape, Block.box(Math.min(p[0], q[0]), Math.min(p[1], q[1]), Math.min(p[2], q[2]), Math.max(p[0], q[0]), Math.max(p[1], q[1]), Math.max(p[2], q[2])));
			}
			map.put(dir, shape);
		}
		return map;
	}

	private static double[] turn(Direction dir, double x, double y, double z)
	{
		return switch (dir)
		{
			case UP -> new double[] { x, y, z };
			case DOWN -> new double[] { x, 16 - y, z };
			case NORTH -> new double[] { x, z, 16 - y };
			case SOUTH -> new double[] { x, 16 - z, y };
			case WEST -> new double[] { 16 - y, x, z };
			case EAST -> new double[] { y, 16 - x, z };
		};
	}
}
