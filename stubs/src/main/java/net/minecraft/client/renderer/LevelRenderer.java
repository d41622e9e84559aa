// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.phys.shapes.VoxelShape;
public class LevelRenderer {
	public static VoxelShape lastShape;
	/**
	 * Only records the shape; draws nothing.
	 */
	public static void renderVoxelShape(PoseStack p, VertexConsumer v, VoxelShape s, double x, double y, double z, float r, float g, float b, float a, boolean rich) { lastShape = s; }
}
