/*
 * Pouch that opens the player's own vanilla ender chest inventory as a three-row chest menu, with
 * the vanilla title and the open-ender-chest statistic. A server config can disable it: use then
 * passes and the tooltip marks it as a crafting material. Like the bag, it sets the IOpenable flag
 * on use and relies on the shared inventory tick countdown to clear it.
 */
package dallelin.enderchests.common.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import dallelin.core.SideExecutor;
import dallelin.core.client.ClientHelpers;
import dallelin.enderchests.Configs;
import dallelin.enderchests.common.misc.StackHelper;

public class ItemEnderPouch extends Item implements IOpenable
{
	/**
	 * Uses the vanilla translation key, so the menu title matches the vanilla ender chest.
	 */
	private static final Component VANILLA_ENDER_CHEST_NAME = Component.translatable("container.enderchest");

	public ItemEnderPouch(Properties properties)
	{
		super(properties);

		SideExecutor.runOnClient(() -> () -> {
			ClientHelpers.addProperty(this, "open", (stack, world, entity, seed) -> IOpenable.isOpen(stack) ? 1F : 0F);
		});
	}

	@Override
	public void verifyComponentsAfterLoad(final ItemStack stack)
	{
		super.verifyComponentsAfterLoad(stack);
		StackHelper.cleanOutOldNbt(stack);
	}

	@Override
	public InteractionResultHolder<ItemStack> use(final Level world, final Player player, final InteractionHand hand)
	{
		return openInventory(player.getItemInHand(hand), world, player);
	}

	@Override
	public InteractionResultHolder<ItemStack> openInventory(final ItemStack stack, final Level world, final Player player)
	{
		if (Configs.ACCESS_SETTINGS.allowEnderPouch.get()) // still allow server config to disable usage of the item
		{
			// Set on both client and server, ahead of the server-only block below.
			IOpenable.setOpenState(stack, true);

			if (!world.isClientSide())
			{
				world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARMOR_EQUIP_GENERIC.value(), player.getSoundSource(), 1f, 1f);
				// The menu is built from the opening player's own ender chest inventory, so each
				// player sees their own contents.
				player.openMenu(new SimpleMenuProvider((id, invPlayer, entity) -> ChestMenu.threeRows(id, invPlayer, invPlayer.player.getEnderChestInventory()), VANILLA_ENDER_CHEST_NAME));
				player.awardStat(Stats.OPEN_ENDERCHEST);
			}

			return new InteractionResultHolder<>(InteractionResult.SUCCESS, stack);	
		}

		// When disabled the stack is returned unchanged with PASS rather than SUCCESS.
		return new InteractionResultHolder<>(InteractionResult.PASS, stack);
	}
	
	@Override
	public void inventoryTick(ItemStack stack, Level world, Entity entity, int itemSlot, boolean isSelected)
	{
		super.inventoryTick(stack, world, entity, itemSlot, isSelected);
		iOpenableInventoryTick(stack, entity);
	}

	@Override
	public boolean isContainerOpen(final Player player)
	{
		// Any ChestMenu counts, so the flag stays set while any chest-style menu is open, not only
		// the pouch's own.
		return player != null && player.containerMenu instanceof ChestMenu;
	}

	@Override
	public void appendHoverText(final ItemStack stack, final TooltipContext context, final List<Component> tooltip, final TooltipFlag flag)
	{
		// The extra tooltip line appears only while the pouch is disabled; the literal prefix is a
		// formatting code applied to the translated text.
		if (!Configs.ACCESS_SETTINGS.allowEnderPouch.get())
		tooltip.add(Component.literal("\247o").append(Component.translatable("info.enderchests.craftingmaterial")));
	}
}
