/*
 * Builds per-direction collision shapes for the chest's body, lid and three ring slabs from boxes
 * measured in 0–16 block-pixel units. Each method lists boxes as min x, y, z followed by max x, y,
 * z and passes them to HitBoxData.build with the flag set to true.
 */
package dallelin.enderchests.common.block;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.VoxelShape;

import dallelin.core.common.HitBoxData;

class HitBoxHelper
{
	static Map<Direction, VoxelShape> getBody()
	{
		// The body runs from near the floor up to y 13. It adds a 2×2 post, 3 tall, at each
		// corner, plus 1-wide, 2-tall pieces beside every post along both the x and z edges.
		final double[][] cordsets = new double[][]
		{
			new double[] { 0.1, 0.1, 0.1, 15.9, 09.0, 15.9 }, // Main Base
			new double[] { 0.5, 09.0, 0.5, 15.5, 13.0, 15.5 }, // Ring Base
			new double[] { 0.0, 0.0, 0.0, 2.0, 3.0, 2.0 }, // Corners
			new double[] { 14.0, 0.0, 0.0, 16.0, 3.0, 2.0 },
			new double[] { 0.0, 0.0, 14.0, 2.0, 3.0, 16.0 },
			new double[] { 14.0, 0.0, 14.0, 16.0, 3.0, 16.0 },
			new double[] { 2.0, 0.0, 0.0, 3.0, 2.0, 2.0 }, // Corner Tops
			new double[] { 13.0, 0.0, 0.0, 14.0, 2.0, 2.0 },
			new double[] { 2.0, 0.0, 14.0, 3.0, 2.0, 16.0 },
			new double[] { 13.0, 0.0, 14.0, 14.0, 2.0, 16.0 },
			new double[] { 0.0, 0.0, 2.0, 2.0, 2.0, 3.0 }, // Corner Tops
			new double[] { 0.0, 0.0, 13.0, 2.0, 2.0, 14.0 },
			new double[] { 14.0, 0.0, 2.0, 16.0, 2.0, 3.0 },
			new double[] { 14.0, 0.0, 13.0, 16.0, 2.0, 14.0 },
		};

		return HitBoxData.build(cordsets, true);
	}

	static Map<Direction, VoxelShape> getLid()
	{
		// The lid fills y 13 to 15.9, with its own corner posts and side pieces up to the full
		// height of 16. A slightly inset sink box sits just above y 13.
		final double[][] cordsets = new double[][]
		{
			new double[] {0.1, 13.0, 0.1, 15.9, 15.9, 15.9}, // Main Base
			new double[] {1.5, 13.15, 1.5, 14.5, 14.9, 14.5}, // Ring Sink
			new double[] { 0.0, 13.0, 0.0, 2.0, 16.0, 2.0 }, // Corners
			new double[] { 14.0, 13.0, 0.0, 16.0, 16.0, 2.0 },
			new double[] { 0.0, 13.0, 14.0, 2.0, 16.0, 16.0 },
			new double[] { 14.0, 13.0, 14.0, 16.0, 16.0, 16.0 },
			new double[] { 2.0, 14.0, 0.0, 3.0, 16.0, 2.0 }, // Corner Tops
			new double[] { 13.0, 14.0, 0.0, 14.0, 16.0, 2.0 },
			new double[] { 2.0, 14.0, 14.0, 3.0, 16.0, 16.0 },
			new double[] { 13.0, 14.0, 14.0, 14.0, 16.0, 16.0 },
			new double[] { 0.0, 14.0, 2.0, 2.0, 16.0, 3.0 }, // Corner Tops
			new double[] { 0.0, 14.0, 13.0, 2.0, 16.0, 14.0 },
			new double[] { 14.0, 14.0, 2.0, 16.0, 16.0, 3.0 },
			new double[] { 14.0, 14.0, 13.0, 16.0, 16.0, 14.0 },
		};

		return HitBoxData.build(cordsets, true);
	}

	static Map<Direction, VoxelShape> getRing_Top()
	{
		// The three ring slabs are each 1 pixel thick with 0.2-pixel gaps between them. The top
		// one spans 11.7–12.7, the middle 10.5–11.5 and the bottom 9.3–10.3, all within the body
		// ring's 9–13 band.
		final double[] cordset = new double[] { 0.1, 11.7, 0.1, 15.9, 12.7, 15.9 }; // Main Body (Top)
		return HitBoxData.build(new double[][] { cordset }, true);
	}

	static Map<Direction, VoxelShape> getRing_Middle()
	{
		final double[] cordset = new double[] { 0.1, 10.5, 0.1, 15.9, 11.5, 15.9 }; // Main Body (Middle)
		return HitBoxData.build(new double[][] { cordset }, true);
	}

	static Map<Direction, VoxelShape> getRing_Bottom()
	{
		final double[] cordset = new double[] { 0.1, 9.3, 0.1, 15.9, 10.3, 15.9 }; // Main Body (Bottom)
		return HitBoxData.build(new double[][] { cordset }, true);
	}
}
