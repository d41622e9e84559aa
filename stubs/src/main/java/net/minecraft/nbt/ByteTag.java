// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import java.io.*;

public record ByteTag(byte v) implements NumericTag {
	public static ByteTag valueOf(byte v) { return new ByteTag(v); }
	public byte getId() { return TAG_BYTE; }
	public Number getAsNumber() { return v; }
	public void write(DataOutput o) throws IOException { o.writeByte(v); }
	public String toString() { return v + "b"; }
}
