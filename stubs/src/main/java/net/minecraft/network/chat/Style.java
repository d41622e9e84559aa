// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Boolean bold, Boolean italic) {
	public static final Style EMPTY = new Style(null, null, null);
	public Style withColor(TextColor c) { return new Style(c, bold, italic); }
	public Style withBold(Boolean b) { return new Style(color, b, italic); }
	public Style applyFormat(ChatFormatting f) { return f == ChatFormatting.RESET ? EMPTY : f == ChatFormatting.BOLD ? withBold(true) : f == ChatFormatting.ITALIC ? new Style(color, bold, true) : f.isColor() ? withColor(TextColor.fromLegacyFormat(f)) : this; }
	public Style applyTo(Style o) { return new Style(color != null ? color : o.color, bold != null ? bold : o.bold, italic != null ? italic : o.italic); }
}
