// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.phys.shapes;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
public class VoxelShape {
	List<AABB> boxes;
	VoxelShape(List<AABB> b){boxes=b;}
	/**
	 * Minecraft first reports a start point inside the shape as an inside hit, and gives null for
	 * an empty shape or a near-zero ray; this stub only clips the box faces.
	 */
	public BlockHitResult clip(Vec3 from,Vec3 to,BlockPos pos){return AABB.clip(boxes,from,to,pos);}
}
