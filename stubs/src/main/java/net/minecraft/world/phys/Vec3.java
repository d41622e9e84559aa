// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.phys;
public class Vec3 {
	public static final Vec3 ZERO=new Vec3(0,0,0);
	public final double x,y,z;
	public Vec3(double x,double y,double z){this.x=x;this.y=y;this.z=z;}
	public Vec3 add(Vec3 v){return new Vec3(x + v.x,y + v.y,z + v.z);}
	public Vec3 scale(double f){return new Vec3(x * f,y * f,z * f);}
	public double distanceToSqr(Vec3 v){double a=v.x - x,b=v.y - y,c=v.z - z;return a * a + b * b + c * c;}
}
