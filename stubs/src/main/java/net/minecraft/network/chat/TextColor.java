// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int v, String name) {
	public static TextColor fromLegacyFormat(ChatFormatting f) { return f.isColor() ? new TextColor(f.getColor(), f.getName()) : null; }
	static TextColor parse(String s) { return s.startsWith("#") ? new TextColor(Integer.parseInt(s.substring(1), 16), null) : fromLegacyFormat(ChatFormatting.valueOf(s.toUpperCase())); }
	public String serialize() { return name != null ? name : String.format("#%06X", v); }
}
