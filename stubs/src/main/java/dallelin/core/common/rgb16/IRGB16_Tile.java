// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.rgb16;

import net.minecraft.world.entity.player.Player;

public interface IRGB16_Tile
{
	RGB16 getRGB16(Player player);
	boolean setRGB16(short rgbIndex, Player player);
}
