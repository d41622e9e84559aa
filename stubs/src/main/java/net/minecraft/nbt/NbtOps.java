// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.Map;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();
	public Tag createString(String v) { return StringTag.valueOf(v); }
	public DataResult<String> getStringValue(Tag t) { return t instanceof StringTag s ? DataResult.success(s.v()) : DataResult.error(() -> "Not a string"); }
	public Tag createInt(int v) { return IntTag.valueOf(v); }
	public DataResult<Number> getNumberValue(Tag t) { return t instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number"); }
	public Tag createMap(Map<String, Tag> m) { var c = new CompoundTag(); m.forEach(c::put); return c; }
	public DataResult<Map<String, Tag>> getMap(Tag t) { return t instanceof CompoundTag c ? DataResult.success(c.tags) : DataResult.error(() -> "Not a map"); }
	/**
	 * Mixed element types throw here, while Minecraft's NbtOps wraps them in compounds.
	 */
	public Tag createList(Stream<Tag> s) { var l = new ListTag(); s.forEach(l::add); return l; }
	public DataResult<Stream<Tag>> getStream(Tag t) { return t instanceof ListTag l ? DataResult.success(l.stream()) : DataResult.error(() -> "Not a list"); }
}
