/*
 * Connects Forge events to the mod: level saves hand off to ChestHelper, tag reloads let
 * Configs build its tag lists, and qualifying right-clicks on an ender chest with an upgrade
 * item go to the block before the item's own use.
 */
package dallelin.enderchests.common.misc;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

import dallelin.core.common.DyeHelper;
import dallelin.enderchests.Configs;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.item.ItemEnderBag;

public class EventHandler
{
	// Chest Data Related Events
	@SubscribeEvent
	public void worldSave(LevelEvent.Save event)
	{
		ChestHelper.INSTANCE.saveChestData(event);
	}

	@SubscribeEvent
	public void tagsUpdatedEvent(TagsUpdatedEvent event)
	{
		// The flag is set first so processTagLists runs with tags marked as available.
		Configs.CAN_PROCESS_TAGS = true;
		Configs.processTagLists();
	}

	@SubscribeEvent
	public void playerRightClickBlockEvent(PlayerInteractEvent.RightClickBlock event)
	{
		Player player = event.getEntity();
		ItemStack stack = event.getItemStack();
		// Continues only when isShiftKeyDown is true and the stack is non-empty and not an ender bag;
		// ender bags keep their normal handling.
		if (player == null || !player.isShiftKeyDown() || stack.isEmpty() || stack.getItem() instanceof ItemEnderBag) return;
		BlockState state = event.getLevel().getBlockState(event.getPos());
		Block block = state.getBlock();

		if (block instanceof BlockEnderChest enderChest && isUpgrade(stack.getItem()))
		{
			// The block is called directly; only a SUCCESS result cancels the event, and any other
			// result lets normal interaction go on.
			if (enderChest.onBlockActivated(state, event.getLevel(), event.getPos(), player, stack) == InteractionResult.SUCCESS)
			{
				event.setCanceled(true);
				// Cancelling with SUCCESS reports the click as handled, so the held item is not
				// also used.
				event.setCancellationResult(InteractionResult.SUCCESS); // Cancel the event to prevent item usage
			}
		}
	}

	private boolean isUpgrade(Item item)
	{
		// An item counts as an upgrade if it is in any of the six PROCESSED lists or DyeHelper finds
		// a dye colour for it.
		return Configs.PROCESSED.listPersonal.contains(item) || Configs.PROCESSED.listTeam.contains(item)
				|| Configs.PROCESSED.listSmallCap_Single.contains(item) || Configs.PROCESSED.listSmallCap_Multi.contains(item)
				|| Configs.PROCESSED.listLargeCap_Single.contains(item) || Configs.PROCESSED.listLargeCap_Multi.contains(item)
				|| DyeHelper.getDyeColor(item) != null;
	}
}
