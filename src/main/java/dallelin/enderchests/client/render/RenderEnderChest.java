/*
 * Renders the chest's moving part as a block model. It switches STATIC off to select the animated
 * model, shifts that model along its facing axis by a scaled lid angle, tints it with the block
 * colour, and draws it through the platform client service using one shared ModelBlockRenderer.
 */
package dallelin.enderchests.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.core.client.model.data.RenderData;
import dallelin.core.platform.Services;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class RenderEnderChest implements BlockEntityRenderer<TileEntityEnderChest>
{
	private static final BlockColors BLOCK_COLORS = Minecraft.getInstance().getBlockColors();
	private static final ModelBlockRenderer RENDERER;

	@Override
	public void render(TileEntityEnderChest tile, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int combinedLight, int combinedOverlay)
	{
		BlockRenderDispatcher blockRenderer = Minecraft.getInstance().getBlockRenderer();
		BlockState state = tile.getBlockState();

		// Nothing is drawn when the tile has no level or when its state lacks the STATIC property.
		if (tile.getLevel() != null && state.hasProperty(BlockEnderChest.STATIC))
		{
			state = state.setValue(BlockEnderChest.STATIC, false);

			float lidAngle = tile.getLidAngle(partialTicks);
			// The scaled angle is used directly as a translation distance, not as a rotation.
			lidAngle *= 0.7F;

			BakedModel model = blockRenderer.getBlockModelShaper().getBlockModel(state);
			Direction facing = BlockEnderChest.getFacing(state);

			// The value is negated for positive-facing directions, so the sign of the shift
			// follows the facing.
			if (facing.getAxisDirection() == Direction.AxisDirection.POSITIVE) lidAngle = -lidAngle;

			// Pushing and popping the pose keeps this translation from affecting anything rendered
			// later.
			matrixStack.pushPose();

			switch (facing.getAxis())
			{
				case X:
				{
					matrixStack.translate(lidAngle, 0, 0);
					break;
				}
				case Y:
				{
					matrixStack.translate(0, lidAngle, 0);
					break;
				}
				case Z:
				{
					matrixStack.translate(0, 0, lidAngle);
					break;
				}
			}

			// The colour is looked up with no level or position and tint index 0. The 0xRRGGBB
			// channels are then scaled to 0–1, so 0xFF8000 becomes 1.0, about 0.5, and 0.
			int color = BLOCK_COLORS.getColor(state, null, null, 0);
			float red = (color >> 16 & 255) / 255.0F;
			float green = (color >> 8 & 255) / 255.0F;
			float blue = (color & 255) / 255.0F;

			Services.CLIENT.renderModel(RENDERER, matrixStack.last(), buffer.getBuffer(Sheets.cutoutBlockSheet()), state, model, red, green, blue, combinedLight, combinedOverlay, RenderData.EMPTY, null);
			matrixStack.popPose();
		}
	}

	static
	{
		RENDERER = new ModelBlockRenderer(BLOCK_COLORS);
	}
}
