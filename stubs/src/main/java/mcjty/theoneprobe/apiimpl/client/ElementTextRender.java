// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.apiimpl.client;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
public class ElementTextRender {
	public static void render(Component text, net.minecraft.client.gui.GuiGraphics graphics, int x, int y) { graphics.drawString(Minecraft.getInstance().font, text, x, y, -1); }
	public static int getWidth(Component text) { return Minecraft.getInstance().font.width(text); }
}
