// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.phys.shapes;
import java.util.*;
import net.minecraft.world.phys.*;
public final class Shapes {
	static final VoxelShape EMPTY=new VoxelShape(List.of()),BLOCK=box(0,0,0,1,1,1);
	public static VoxelShape empty(){return EMPTY;}
	public static VoxelShape block(){return BLOCK;}
	/**
	 * Does not throw when a minimum is above its maximum, unlike vanilla.
	 */
	public static VoxelShape box(double x1,double y1,double z1,double x2,double y2,double z2){return new VoxelShape(List.of(new AABB(x1,y1,z1,x2,y2,z2)));}
	public static VoxelShape or(VoxelShape a,VoxelShape... b){List<AABB> l=new ArrayList<>(a.boxes);for(VoxelShape s : b) l.addAll(s.boxes);return new VoxelShape(l);}
}
