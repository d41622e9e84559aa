/*
 * Portable bag linked to a chest code and owner stored on the stack. Using it either links the
 * stack to an ender chest block, when sneaking while aimed at one, or opens the linked chest's
 * menu on the server, subject to config checks on public bags. Opening sets the IOpenable flag,
 * and inventoryTick hands off to the shared countdown, which clears it once no ContainerEnderChest
 * menu is open. Crafting turns a public bag into a team or personal one when public bags are
 * disabled.
 */
package dallelin.enderchests.common.item;

import com.google.common.base.Strings;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import dallelin.core.SideExecutor;
import dallelin.core.client.ClientHelpers;
import dallelin.core.client.ColorHandler;
import dallelin.core.common.Helpers;
import dallelin.core.common.IColored;
import dallelin.core.common.ITabFiller;
import dallelin.core.platform.Services;
import dallelin.enderchests.Configs;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.inventory.ContainerProviders;
import dallelin.enderchests.common.misc.ChestInfoHelper;
import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class ItemEnderBag extends Item implements ITabFiller, IColored, IOpenable
{
	public ItemEnderBag(Properties properties)
	{
		super(properties);

		SideExecutor.runOnClient(() -> () -> {
			ColorHandler.colorize(this);
			ClientHelpers.addProperty(this, "type", (stack, world, entity, seed) -> StackHelper.isPublic(stack) ? 0F : StackHelper.isTeam(stack) ? 2F : 1F);
			// The "open" property is 1 while the open flag is set, so the model can show the
			// opened bag.
			ClientHelpers.addProperty(this, "open", (stack, world, entity, seed) -> IOpenable.isOpen(stack) ? 1F : 0F);
		});
	}

	@Override
	public void fillCreativeTab(final CreativeModeTab.Output entries, final CreativeModeTab.ItemDisplayParameters context)
	{
		for (String code : StackHelper.BASE_CODES)
		entries.accept(StackHelper.create(this, code, "all"));
	}

	@Override
	public void verifyComponentsAfterLoad(final ItemStack stack)
	{
		super.verifyComponentsAfterLoad(stack);
		StackHelper.cleanOutOldNbt(stack);
	}

	@Override
	public void onCraftedBy(final ItemStack stack, final Level worldIn, final Player player)
	{
		// Only acts when public bags are disabled and the crafted bag is public.
		if (!Configs.ACCESS_SETTINGS.allowPublicBags.get() && StackHelper.isPublic(stack))
		{
			// If personal bags are disabled as well, the bag goes to the player's team with owner
			// "#" + team ID; a player with no team keeps a public bag.
			if (!Configs.ACCESS_SETTINGS.allowPersonalBags.get())
			{
				String teamID = Helpers.getPlayerTeamID(player);
				if (!Strings.isNullOrEmpty(teamID))
				{
					StackHelper.setOwner(stack, "#" + teamID);
				}
			}
			else
			{
				// Personal bags allowed: the owner becomes the crafting player's UUID.
				StackHelper.setOwner(stack, player.getUUID().toString());
			}
		}

		IOpenable.setOpenState(stack, false); // ensure the bag is not currently open, if the player just happens to craft it while it is open
	}

	@Override
	public InteractionResultHolder<ItemStack> use(final Level world, final Player player, final InteractionHand hand)
	{
		return openInventory(player.getItemInHand(hand), world, player);
	}
	
	@Override
	public InteractionResultHolder<ItemStack> openInventory(final ItemStack stack, final Level world, final Player player)
	{
		final boolean isSneaking = player.isShiftKeyDown();
		// The ray ignores fluids; pos is null when no block is aimed at.
		final HitResult playerPOVHitResult = getPlayerPOVHitResult(world, player, ClipContext.Fluid.NONE);
		final BlockPos pos = playerPOVHitResult instanceof BlockHitResult blockHit ? blockHit.getBlockPos() : null;

		if (!world.isClientSide())
		{
			// Linking happens only when sneaking and the aimed block is the ender chest block.
			if (isSneaking && pos != null && world.getBlockState(pos).getBlock() == Roster.Blocks.ENDERCHEST.get())
			{
				if (world.getBlockEntity(pos) instanceof TileEntityEnderChest chestTile)
				{
					if (chestTile.hasError())
					{
						ChestInfoHelper.sendLinkError(player, 2);
					}
					else if (chestTile.canLink(player))
					{
						// The whole held stack is relinked in place.
						if (Configs.GENERAL.fullStackLinking.get()) // doing full stack linking
						{
							StackHelper.setLink(stack, chestTile.getCode(), chestTile.getOwnerID());
						}
						else
						{
							// split(1) takes one bag off the held stack and the linked single bag
							// is given to the player, so the rest keep their old link.
							Helpers.giveItem(player, StackHelper.setLink(stack.split(1), chestTile.getCode(), chestTile.getOwnerID()));
						}

						// Returns early after linking, so no menu opens.
						return InteractionResultHolder.success(stack);
					}
					else
					{
						ChestInfoHelper.sendLinkError(player, chestTile.isTeam() ? 3 : 1);
					}
				}
			}
			else if (StackHelper.isPublic(stack) && !Configs.ACCESS_SETTINGS.allowPublicBags.get())
			{
				ChestInfoHelper.sendError(player, "enderchests.bag.public.disabled");
			}
			else
			{
				// The flag is set before the corruption check; if no menu opens, the tick
				// countdown clears it because no ContainerEnderChest is open.
				IOpenable.setOpenState(stack, true);
				String ownerID = StackHelper.getOwnerID(stack);
				String code = StackHelper.getCode(stack);

				// A missing owner or code stops the opening with an error message.
				if (Strings.isNullOrEmpty(ownerID) || Strings.isNullOrEmpty(code))
				{
					ChestInfoHelper.sendError(player, "enderchests.bag.corrupted");
				}
				else
				{
					String ownerName = StackHelper.getOwnerName(stack);
					Services.COMMON.openMenu(player, ContainerProviders.EnderBag.create(ownerID, code, ownerName));
					world.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ARMOR_EQUIP_GENERIC.value(), player.getSoundSource(), 1f, 1f);
				}
			}
		}
		else if (!isSneaking || pos == null)
		{
			// The client only sets the flag, so the open model shows right away; it skips sneaking
			// at any block, where the server may link instead.
			if (!StackHelper.isPublic(stack) || Configs.ACCESS_SETTINGS.allowPublicBags.get())
			IOpenable.setOpenState(stack, true);
			
		}

		// Success is returned on both sides, even after an error message was sent.
		return InteractionResultHolder.success(stack);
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
		// Only a ContainerEnderChest menu counts as the bag being open.
		return player != null && player.containerMenu instanceof ContainerEnderChest;
	}

	@Override
	public String getDescriptionId(final ItemStack stack)
	{
		return "item.enderchests.bag." + (StackHelper.isPublic(stack) ? "public" : StackHelper.isTeam(stack) ? "team" : "private");
	}

	@Override
	public void appendHoverText(final ItemStack stack, final TooltipContext context, final List<Component> tooltip, final TooltipFlag flag)
	{
		tooltip.add(Component.literal(" ").append(Component.translatable("info.enderchests.chest.code")).append(Component.literal(" " + StackHelper.getCode(stack))));

		Component message = ChestInfoHelper.formatChestOwner(StackHelper.getOwnerName(stack));

		if (message != null)
		tooltip.add(message);
	}

	@Override
	public int getColorFor(final Data data, final int index)
	{
		// Same tint rule as the chest item, but it skips empty stacks.
		if (index > 0 && index < 4 && !data.stack.isEmpty())
		{
			// For code "5C0" and layer 2, 'C' gives 12, so colorValues[12] is used.
			final int value = Mth.clamp(Integer.parseInt("" + StackHelper.getCode(data.stack).charAt(index - 1), 16), 0, 16);
			return Configs.PROCESSED.colorValues[value];
		}

		return -1;
	}
}
