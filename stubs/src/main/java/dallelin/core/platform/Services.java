// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.platform;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.OptionalInt;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import dallelin.core.client.model.data.RenderData;

public final class Services
{
	public static final Common COMMON = new Common();
	public static final Client CLIENT = new Client();

	public static final class Common
	{
		public OptionalInt openMenu(Player player, MenuProvider provider) { return player.openMenu(provider); }
	}

	public static final class Client
	{
		public void renderModel(ModelBlockRenderer renderer, PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue, int light, int overlay, RenderData data, RenderType type)
		{ renderer.renderModel(pose, consumer, state, model, red, green, blue, light, overlay); }
	}
}
