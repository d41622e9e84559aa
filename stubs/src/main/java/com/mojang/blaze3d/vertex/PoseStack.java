// Stand-in for Minecraft 1.21.1 (plain).
package com.mojang.blaze3d.vertex;
import java.util.*;
public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose()));
	public void translate(double x, double y, double z) { Pose p = last(); p.x += x; p.y += y; p.z += z; }
	public void pushPose() { Pose l = last(), p = new Pose(); poses.addLast(p); p.x = l.x; p.y = l.y; p.z = l.z; }
	public void popPose() { poses.removeLast(); }
	public Pose last() { return poses.getLast(); }
	/**
	 * Holds only an offset; Minecraft's Pose holds matrices.
	 */
	public static final class Pose { public double x, y, z; }
}
