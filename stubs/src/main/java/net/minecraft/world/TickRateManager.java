// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world;
public class TickRateManager {
	protected float tickrate=20;
	public float tickrate(){return tickrate;}
}
