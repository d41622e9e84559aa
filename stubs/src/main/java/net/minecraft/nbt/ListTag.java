// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

/**
 * Has no set or remove, so both throw UnsupportedOperationException here, unlike Minecraft's
 * ListTag.
 */
public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> l = new ArrayList<>();
	byte type;
	public byte getId() { return TAG_LIST; }
	public Tag get(int i) { return l.get(i); }
	public int size() { return l.size(); }
	public void add(int i, Tag t) {
		if (l.isEmpty()) type = t.getId();
		else if (t.getId() != type) throw new UnsupportedOperationException("Tag of type " + t.getId() + " in list of " + type);
		l.add(i, t);
	}
	public CompoundTag getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag copy() { var c = new ListTag(); for (Tag t : l) c.add(t.copy()); return c; }
	public void write(DataOutput o) throws IOException { o.writeByte(type); o.writeInt(size()); for (Tag t : l) t.write(o); }
}
