// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.util;

public class Mth {
	public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
	public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
}
