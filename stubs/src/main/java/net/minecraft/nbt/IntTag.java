// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import java.io.*;

public record IntTag(int v) implements NumericTag {
	public static IntTag valueOf(int v) { return new IntTag(v); }
	public byte getId() { return 3; }
	public Number getAsNumber() { return v; }
	public void write(DataOutput o) throws IOException { o.writeInt(v); }
	public String toString() { return "" + v; }
}
