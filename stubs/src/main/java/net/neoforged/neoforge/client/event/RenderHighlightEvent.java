// Stand-in for NeoForge 21.1 (plain).
package net.neoforged.neoforge.client.event;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.*;
public abstract class RenderHighlightEvent extends Event implements ICancellableEvent {
	public static class Block extends RenderHighlightEvent {
		final Camera camera;
		final BlockHitResult target;
		final PoseStack poseStack;
		final MultiBufferSource buffers;
		/**
		 * The level renderer and delta tracker are dropped, whereas NeoForge keeps them for its
		 * own getters.
		 */
		public Block(LevelRenderer r, Camera c, BlockHitResult t, DeltaTracker d, PoseStack p, MultiBufferSource b) { camera = c; target = t; poseStack = p; buffers = b; }
		public Camera getCamera() { return camera; }
		public BlockHitResult getTarget() { return target; }
		public PoseStack getPoseStack() { return poseStack; }
		public MultiBufferSource getMultiBufferSource() { return buffers; }
	}
}
