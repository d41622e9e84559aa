// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	final String text, key;
	final List<Component> siblings = new ArrayList<>();
	Style style = Style.EMPTY;
	MutableComponent(String text, String key) { this.text = text; this.key = key; }
	/**
	 * A translatable part yields its raw key, while Minecraft looks up the translation and fills
	 * in arguments.
	 */
	public String getString() { var b = new StringBuilder(key == null ? text : key); siblings.forEach(s -> b.append(s.getString())); return b.toString(); }
	public MutableComponent append(Component c) { siblings.add(c); return this; }
	public MutableComponent append(String s) { return append(Component.literal(s)); }
	public MutableComponent withStyle(Style s) { style = s.applyTo(style); return this; }
	public MutableComponent withStyle(ChatFormatting... fs) { for (var f : fs) style = style.applyFormat(f); return this; }
	public boolean equals(Object o) { return o instanceof MutableComponent m && Objects.equals(text, m.text) && Objects.equals(key, m.key) && style.equals(m.style) && siblings.equals(m.siblings); }
	public int hashCode() { return Objects.hash(text, key, style, siblings); }
	public String toString() { return getString(); }
}
