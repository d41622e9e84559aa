// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
	Direction direction;
	BlockPos blockPos;
	boolean miss;
	public static BlockHitResult miss(Vec3 v,Direction d,BlockPos p){BlockHitResult h=new BlockHitResult(v,d,p,false);h.miss=true;return h;}
	/**
	 * Ignores the inside flag, which vanilla keeps for isInside.
	 */
	public BlockHitResult(Vec3 v,Direction d,BlockPos p,boolean inside){super(v);direction=d;blockPos=p;}
	public BlockPos getBlockPos(){return blockPos;}
	public Direction getDirection(){return direction;}
	public Type getType(){return miss ? Type.MISS : Type.BLOCK;}
}
