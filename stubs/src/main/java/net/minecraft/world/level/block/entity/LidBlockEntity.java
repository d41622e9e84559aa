// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level.block.entity;
public interface LidBlockEntity {
	float getOpenNess(float partialTicks);
}
