// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public final class GuiHelper
{
	public static void drawTexture(GuiGraphics graphics, int x, int y, int u, int v, int width, int height, ResourceLocation texture) { graphics.blit(texture, x, y, u, v, width, height); }
}
