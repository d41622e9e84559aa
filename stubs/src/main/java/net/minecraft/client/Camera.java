// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client;
import net.minecraft.world.phys.Vec3;
public class Camera {
	private Vec3 position = Vec3.ZERO;
	public Vec3 getPosition() { return position; }
	protected void setPosition(Vec3 p) { position = p; }
}
