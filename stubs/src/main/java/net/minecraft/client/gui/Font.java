// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.gui;
import net.minecraft.network.chat.FormattedText;
public class Font {
	public int width(FormattedText c) { return c.getString().length() * 6; }
}
