// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import java.io.*;

public record StringTag(String v) implements Tag {
	public static StringTag valueOf(String v) { return new StringTag(v); }
	public byte getId() { return TAG_STRING; }
	public String getAsString() { return v; }
	public void write(DataOutput o) throws IOException { o.writeUTF(v); }
	/**
	 * Does no escaping, unlike Minecraft.
	 */
	public String toString() { return '"' + v + '"'; }
}
