// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.gui;
import java.io.IOException;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
public class GuiGraphics {
	public final List<String> texts = new ArrayList<>();
	public int drawString(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); return x + font.width(text); }
	public void drawCenteredString(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); }
	/**
	 * Draws nothing; a missing texture throws here, where Minecraft draws its missing-texture
	 * pattern.
	 */
	public void blit(ResourceLocation tex, int x, int y, int u, int v, int w, int h) {
		try { if (ImageIO.read(GuiGraphics.class.getResource("/assets/" + tex.getNamespace() + "/" + tex.getPath())) == null) throw new IOException(); }
		catch (IOException | IllegalArgumentException e) { throw new IllegalStateException("Missing texture " + tex, e); }
	}
}
