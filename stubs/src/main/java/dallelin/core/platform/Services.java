// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.platform;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.OptionalInt;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import dallelin.core.client.model.data.RenderData;
import dallelin.core.common.inventory.IMenuDataProvider;

public final class Services
{
	public static final Common COMMON = new Common();
	public static final Client CLIENT = new Client();

	public static final class Common
	{
		/** A provider with opening data has it written, with the menu just made, into what the client's factory reads. */
		public OptionalInt openMenu(Player player, MenuProvider provider)
		{
			if (!(provider instanceof IMenuDataProvider dataProvider)) return player.openMenu(provider);
			AbstractContainerMenu[] menu = new AbstractContainerMenu[1];
			return player.openMenu(new SimpleMenuProvider((id, inventory, who) -> menu[0] = provider.createMenu(id, inventory, who), provider.getDisplayName()), buffer -> dataProvider.writeClientSideData(menu[0], buffer));
		}
	}

	public static final class Client
	{
		public void renderModel(ModelBlockRenderer renderer, PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue, int light, int overlay, RenderData data, RenderType type)
		{ renderer.renderModel(pose, consumer, state, model, red, green, blue, light, overlay); }
	}
}
