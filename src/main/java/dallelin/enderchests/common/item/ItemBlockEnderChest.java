/*
 * Block item for the ender chest block, whose name, tooltip and tint come from the chest code and
 * owner that StackHelper stores on the stack. On the client the constructor registers the color
 * handler and a "type" model property. The creative tab gets one stack for each base code.
 */
package dallelin.enderchests.common.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

import dallelin.core.SideExecutor;
import dallelin.core.client.ClientHelpers;
import dallelin.core.client.ColorHandler;
import dallelin.core.common.IColored;
import dallelin.core.common.ITabFiller;
import dallelin.enderchests.Configs;
import dallelin.enderchests.common.misc.ChestInfoHelper;
import dallelin.enderchests.common.misc.StackHelper;

public class ItemBlockEnderChest extends BlockItem implements ITabFiller, IColored
{
	public ItemBlockEnderChest(final Block block, final Properties properties)
	{
		super(block, properties);

		SideExecutor.runOnClient(() -> () -> {
			ColorHandler.colorize(this);
			// Property value is 0 for public, 2 for team and 1 otherwise, so models can switch on
			// the kind of owner.
			ClientHelpers.addProperty(this, "type", (stack, world, entity, seed) -> StackHelper.isPublic(stack) ? 0F : StackHelper.isTeam(stack) ? 2F : 1F);
		});
	}

	@Override
	public void fillCreativeTab(final CreativeModeTab.Output entries, final CreativeModeTab.ItemDisplayParameters context)
	{
		// Every stack is created with "all" as the third argument.
		for (String code : StackHelper.BASE_CODES)
		entries.accept(StackHelper.create(this, code, "all"));
	}

	@Override
	public void verifyComponentsAfterLoad(final ItemStack stack)
	{
		super.verifyComponentsAfterLoad(stack);
		// StackHelper.cleanOutOldNbt runs on each loaded stack after the normal component checks.
		StackHelper.cleanOutOldNbt(stack);
	}

	@Override
	public String getDescriptionId(final ItemStack stack)
	{
		return "block.enderchests.chest." + (StackHelper.isPublic(stack) ? "public" : StackHelper.isTeam(stack) ? "team" : "private");
	}

	@Override
	public void appendHoverText(final ItemStack stack, final TooltipContext context, final List<Component> tooltip, final TooltipFlag flag)
	{
		// The code line is always added; the owner line only when formatChestOwner returns
		// non-null.
		tooltip.add(Component.literal(" ").append(Component.translatable("info.enderchests.chest.code")).append(Component.literal(" " + StackHelper.getCode(stack))));

		Component message = ChestInfoHelper.formatChestOwner(StackHelper.getOwnerName(stack));

		if (message != null)
		tooltip.add(message);
	}

	@Override
	public int getColorFor(final Data data, final int index)
	{
		// Tint layers 1 to 3 each take one character of the code; any other layer, or a null
		// stack, gets -1.
		if (index > 0 && index < 4 && data.stack != null)
		{
			// Character index - 1 is read as a hex digit: for code "A3F" and layer 1, 'A' gives
			// 10, so the color is colorValues[10].
			final int value = Mth.clamp(Integer.parseInt("" + StackHelper.getCode(data.stack).charAt(index - 1), 16), 0, 16);
			return Configs.PROCESSED.colorValues[value];
		}

		return -1;
	}
}
