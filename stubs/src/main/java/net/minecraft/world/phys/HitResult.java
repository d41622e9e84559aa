// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.phys;
public abstract class HitResult {
	protected Vec3 location;
	protected HitResult(Vec3 v){location=v;}
	public Vec3 getLocation(){return location;}
	public abstract Type getType();
	/**
	 * Lacks vanilla's ENTITY type.
	 */
	public enum Type {MISS,BLOCK}
}
