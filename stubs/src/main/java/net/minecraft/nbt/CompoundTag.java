// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
	/**
	 * Works only with NbtOps, casting straight to CompoundTag, while Minecraft's codec converts
	 * through any DynamicOps.
	 */
	public static final Codec<CompoundTag> CODEC = new Codec<>() {
		public <T> T write(DynamicOps<T> o, CompoundTag v) { return (T) v.copy(); }
		public <T> CompoundTag read(DynamicOps<T> o, T t) { return ((CompoundTag) t).copy(); }
	};
	final Map<String, Tag> tags = new LinkedHashMap<>();
	public byte getId() { return TAG_COMPOUND; }
	public Tag put(String k, Tag v) { return tags.put(k, v); }
	public Tag get(String k) { return tags.get(k); }
	public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
	public void putByte(String k, byte v) { put(k, ByteTag.valueOf(v)); }
	public String getString(String k) { return get(k) instanceof StringTag s ? s.v() : ""; }
	public byte getByte(String k) { return get(k) instanceof NumericTag n ? n.getAsNumber().byteValue() : 0; }
	public CompoundTag getCompound(String k) { return get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
	public ListTag getList(String k, int type) { return get(k) instanceof ListTag l && (l.isEmpty() || l.type == type) ? l : new ListTag(); }
	public boolean contains(String k) { return tags.containsKey(k); }
	/**
	 * Needs an exact id, while Minecraft also accepts 99 for any numeric tag.
	 */
	public boolean contains(String k, int type) { Tag t = get(k); return t != null && t.getId() == type; }
	public void remove(String k) { tags.remove(k); }
	public Set<String> getAllKeys() { return tags.keySet(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public CompoundTag copy() { var c = new CompoundTag(); tags.forEach((k, v) -> c.put(k, v.copy())); return c; }
	public void write(DataOutput o) throws IOException {
		for (var e : tags.entrySet()) { o.writeByte(e.getValue().getId()); o.writeUTF(e.getKey()); e.getValue().write(o); }
		o.writeByte(0);
	}
	public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
	public int hashCode() { return tags.hashCode(); }
	public String toString() { return tags.toString(); }
}
