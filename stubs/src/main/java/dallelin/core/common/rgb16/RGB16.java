// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.rgb16;

import net.minecraft.world.item.DyeColor;

public record RGB16(short index)
{
	public RGB16(String dyeName) { this(pack(DyeColor.byName(dyeName, DyeColor.WHITE).getTextureDiffuseColor())); }

	private static short pack(int rgb) { return (short) ((rgb >> 19 & 31) << 11 | (rgb >> 10 & 63) << 5 | (rgb >> 3 & 31)); }
}
