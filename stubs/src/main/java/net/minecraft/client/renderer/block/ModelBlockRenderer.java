// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.renderer.block;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
public class ModelBlockRenderer {
	public static PoseStack.Pose lastPose;
	public static BlockState lastState;
	public static float[] lastColor;
	public ModelBlockRenderer(BlockColors c) {}
	/**
	 * Only records pose, state and colour; emits no vertices.
	 */
	public void renderModel(PoseStack.Pose pose, VertexConsumer v, BlockState s, BakedModel m, float r, float g, float b, int light, int overlay) { lastPose = pose; lastState = s; lastColor = new float[] { r, g, b }; }
}
