// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class NbtIo {
	public static void writeCompressed(CompoundTag t, Path p) throws IOException {
		try (var o = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(p))))) { o.writeByte(Tag.TAG_COMPOUND); o.writeUTF(""); t.write(o); }
	}
	public static CompoundTag readCompressed(Path p, NbtAccounter a) throws IOException {
		try (var i = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(p))))) {
			i.readByte();
			i.readUTF();
			return (CompoundTag) read(Tag.TAG_COMPOUND, i);
		}
	}
	public static void writeAnyTag(Tag t, DataOutput o) throws IOException { o.writeByte(t == null ? 0 : t.getId()); if (t != null) t.write(o); }
	/**
	 * Type 0 gives null where Minecraft gives EndTag, and the accounter is ignored.
	 */
	public static Tag readAnyTag(DataInput i, NbtAccounter a) throws IOException { byte t = i.readByte(); return t == 0 ? null : read(t, i); }
	private static Tag read(int t, DataInput i) throws IOException {
		return switch (t) {
			case Tag.TAG_BYTE -> ByteTag.valueOf(i.readByte());
			case 3 -> IntTag.valueOf(i.readInt());
			case Tag.TAG_STRING -> StringTag.valueOf(i.readUTF());
			case Tag.TAG_LIST -> { var l = new ListTag(); byte e = i.readByte(); for (int n = i.readInt(); n > 0; n--) l.add(read(e, i)); yield l; }
			case Tag.TAG_COMPOUND -> { var c = new CompoundTag(); for (byte b; (b = i.readByte()) != 0; ) c.put(i.readUTF(), read(b, i)); yield c; }
			// Types Minecraft reads, such as long or double, fail here.
			default -> throw new IOException("Unsupported tag type " + t);
		};
	}
}
