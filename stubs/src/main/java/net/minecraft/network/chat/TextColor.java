// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;

public final class TextColor {
	private final int value;
	private final String name;
	private TextColor(int value, String name) { this.value = value; this.name = name; }
	public static TextColor fromLegacyFormat(ChatFormatting f) { return f.isColor() ? new TextColor(f.getColor(), f.getName()) : null; }
	/**
	 * Unknown names throw IllegalArgumentException, where Minecraft's parseColor returns an error
	 * result.
	 */
	static TextColor parse(String s) { return s.startsWith("#") ? new TextColor(Integer.parseInt(s.substring(1), 16), null) : fromLegacyFormat(ChatFormatting.valueOf(s.toUpperCase())); }
	public String serialize() { return name != null ? name : String.format("#%06X", value); }
	public boolean equals(Object o) { return o instanceof TextColor c && value == c.value && Objects.equals(name, c.name); }
	public int hashCode() { return Objects.hash(value, name); }
}
