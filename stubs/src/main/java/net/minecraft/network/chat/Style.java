// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public class Style {
	public static final Style EMPTY = new Style(null, null, null);
	final TextColor color;
	final Boolean bold, italic;
	Style(TextColor color, Boolean bold, Boolean italic) { this.color = color; this.bold = bold; this.italic = italic; }
	public Style withColor(TextColor c) { return new Style(c, bold, italic); }
	public Style withBold(Boolean b) { return new Style(color, b, italic); }
	public Style applyFormat(ChatFormatting f) { return f == ChatFormatting.RESET ? EMPTY : f == ChatFormatting.BOLD ? withBold(true) : f == ChatFormatting.ITALIC ? new Style(color, bold, true) : f.isColor() ? withColor(TextColor.fromLegacyFormat(f)) : this; }
	public Style applyTo(Style o) { return new Style(color != null ? color : o.color, bold != null ? bold : o.bold, italic != null ? italic : o.italic); }
	public boolean equals(Object o) { return o instanceof Style s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic); }
	public int hashCode() { return Objects.hash(color, bold, italic); }
}
