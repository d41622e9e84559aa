/*
 * Handles tag reloads and right-clicks on blocks. onTagsUpdated marks tags as ready and
 * reprocesses the configured tag lists, which fills the upgrade list that isUpgrade reads.
 * onPlayerRightClickBlock takes over a sneaking right-click on an ender chest made while holding
 * an upgrade or a dye and hands it to the block; every other case returns PASS.
 */
package dallelin.enderchests.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import dallelin.core.common.DyeHelper;
import dallelin.enderchests.Configs;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.item.ItemEnderBag;

public class EventHandler
{
	public static void onTagsUpdated()
	{
		Configs.CAN_PROCESS_TAGS = true;
		Configs.processTagLists();
	}

	@SuppressWarnings("deprecation")
	public static InteractionResult onPlayerRightClickBlock(Player player, Level world, BlockPos pos, InteractionHand hand)
	{
		if (player != null && player.isShiftKeyDown())
		{
			ItemStack heldItem = player.getItemInHand(hand);

			// Empty hands and ender bags are passed through untouched.
			if (heldItem.isEmpty() || heldItem.getItem() instanceof ItemEnderBag) return InteractionResult.PASS;

			BlockState state = world.getBlockState(pos);
			Block block = state.getBlock();

			if (block instanceof BlockEnderChest enderChest)
			{
				// SUCCESS is returned only when the block itself reports SUCCESS; any other result
				// falls through to PASS.
				if (isUpgrade(heldItem.getItem()) && enderChest.onBlockActivated(state, world, pos, player, heldItem) == InteractionResult.SUCCESS) return InteractionResult.SUCCESS;
			}
		}

		return InteractionResult.PASS;
	}

	private static boolean isUpgrade(Item item)
	{
		// Any item that maps to a dye colour counts as an upgrade, even when it is not in the
		// configured list.
		return Configs.PROCESSED.listAllUpgrades.contains(item) || DyeHelper.getDyeColor(item) != null;
	}
}
