// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class AABB {
	static final Direction[] NEG={Direction.WEST,Direction.DOWN,Direction.NORTH},POS={Direction.EAST,Direction.UP,Direction.SOUTH};
	public final double minX,minY,minZ,maxX,maxY,maxZ;
	/**
	 * Keeps the corners as given, unlike Minecraft, which sorts each pair into min and max, so
	 * here x1, y1 and z1 must not exceed x2, y2 and z2.
	 */
	public AABB(double x1,double y1,double z1,double x2,double y2,double z2){minX=x1;minY=y1;minZ=z1;maxX=x2;maxY=y2;maxZ=z2;}
	public AABB move(double x,double y,double z){return new AABB(minX + x,minY + y,minZ + z,maxX + x,maxY + y,maxZ + z);}
	public boolean contains(Vec3 v){return v.x >= minX && v.x < maxX && v.y >= minY && v.y < maxY && v.z >= minZ && v.z < maxZ;}
	public static BlockHitResult clip(Iterable<AABB> boxes,Vec3 from,Vec3 to,BlockPos pos){
		double best=1,o[]={from.x,from.y,from.z},v[]={to.x - from.x,to.y - from.y,to.z - from.z};
		Direction face=null;
		for(AABB b0 : boxes){
			AABB b=b0.move(pos.getX(),pos.getY(),pos.getZ());
			double lo[]={b.minX,b.minY,b.minZ},hi[]={b.maxX,b.maxY,b.maxZ},in=-1e9,out=1e9;
			Direction f=null;
			boolean ok=true;
			for(int a=0;a < 3 && ok;a++){
				if(v[a] == 0){ok=o[a] >= lo[a] && o[a] <= hi[a];continue;}
				double t1=(lo[a] - o[a]) / v[a],t2=(hi[a] - o[a]) / v[a];
				if(Math.min(t1,t2) > in){in=Math.min(t1,t2);f=v[a] > 0 ? NEG[a] : POS[a];}
				out=Math.min(out,Math.max(t1,t2));
			}
			if(ok && f != null && in <= out && in >= 0 && in <= best){best=in;face=f;}
		}
		return face == null ? null : new BlockHitResult(new Vec3(o[0] + v[0] * best,o[1] + v[1] * best,o[2] + v[2] * best),face,pos,false);
	}
}
