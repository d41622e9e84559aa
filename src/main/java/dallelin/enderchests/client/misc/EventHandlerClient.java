package dallelin.enderchests.client.misc;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import dallelin.core.common.Helpers;
import dallelin.enderchests.EnderChests;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.item.IOpenable;
import dallelin.enderchests.network.PacketOpenBag;

public class EventHandlerClient
{
	/**
	 * Asks the server to open the first carried bag or pouch of the type: the main inventory is
	 * searched first, then the worn curios. The server checks the location again before opening.
	 */
	public static void openCarriedBag(IOpenable.Type type)
	{
		Player player = Minecraft.getInstance().player;
		if (player == null) return;

		List<ItemStack> items = player.getInventory().items;

		for (int index = 0; index < items.size(); index++)
		{
			if (type.test(items.get(index)))
			{
				PacketDistributor.sendToServer(new PacketOpenBag("inventory|" + index, type));
				return;
			}
		}

		Pair<String, ItemStack> curio = EnderChests.CURIO_SCANNER.apply(player, type);
		if (curio != null) PacketDistributor.sendToServer(new PacketOpenBag(curio.getFirst(), type));
	}

	/**
	 * Outlines only the part of the chest looked at (body, a ring or the lid) instead of the whole
	 * block.
	 */
	public static void drawBlockHighlightEvent(RenderHighlightEvent.Block event)
	{
		Minecraft minecraft = Minecraft.getInstance();
		BlockPos pos = event.getTarget().getBlockPos();
		BlockState state = minecraft.level.getBlockState(pos);

		if (minecraft.player != null && state.getBlock() instanceof BlockEnderChest)
		{
			VoxelShape[] shapes = BlockEnderChest.SHAPES.get(BlockEnderChest.getFacing(state));
			int part = Helpers.getSubShapeHit(minecraft.player, pos, shapes);

			if (part >= 0)
			{
				Vec3 camera = event.getCamera().getPosition();
				LevelRenderer.renderVoxelShape(event.getPoseStack(), event.getMultiBufferSource().getBuffer(RenderType.lines()), shapes[part], pos.getX() - camera.x, pos.getY() - camera.y, pos.getZ() - camera.z, 0.0F, 0.0F, 0.0F, 0.4F, true);
				event.setCanceled(true);
			}
		}
	}
}
