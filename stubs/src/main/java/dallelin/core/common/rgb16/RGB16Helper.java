// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.rgb16;

import net.minecraft.world.item.DyeColor;

public final class RGB16Helper
{
	public static int getSimpleColor(short index)
	{
		int best = 0, bestDist = Integer.MAX_VALUE;
		for (DyeColor dye : DyeColor.values())
		{
			int other = new RGB16(dye.getName()).index(), dist = 0;
			for (int[] part : new int[][] { { 11, 31 }, { 5, 63 }, { 0, 31 } })
			{
				int d = ((index >> part[0]) & part[1]) - ((other >> part[0]) & part[1]);
				dist += d * d * (part[1] == 63 ? 1 : 4);
			}
			if (dist < bestDist) { bestDist = dist; best = dye.getId(); }
		}
		return best;
	}
}
