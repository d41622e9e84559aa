// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import java.io.*;

public interface Tag {
	int TAG_BYTE = 1, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10;
	byte getId();
	void write(DataOutput o) throws IOException;
	default Tag copy() { return this; }
	default String getAsString() { return toString(); }
}
