// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class ClipContext {
	Vec3 from,to;
	/**
	 * The block, fluid and entity arguments are ignored.
	 */
	public ClipContext(Vec3 from,Vec3 to,Block b,Fluid f,Entity e){this.from=from;this.to=to;}
	public Vec3 getFrom(){return from;}
	public Vec3 getTo(){return to;}
	public enum Block {OUTLINE}
	public enum Fluid {NONE}
}
