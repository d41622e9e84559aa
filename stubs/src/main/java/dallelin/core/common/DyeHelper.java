// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import java.util.Arrays;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;

public final class DyeHelper
{
	public static final String[] NAMES_WB = Arrays.stream(DyeColor.values()).map(DyeColor::getName).toArray(String[]::new);

	public static DyeColor getDyeColor(Item item) { return item instanceof DyeItem dye ? dye.getDyeColor() : null; }
}
