// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class NbtIo {
	public static void writeCompressed(CompoundTag t, Path p) throws IOException {
		try (var o = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(p))))) { o.writeByte(10); o.writeUTF(""); t.write(o); }
	}
	public static CompoundTag readCompressed(Path p, NbtAccounter a) throws IOException {
		try (var i = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(p))))) {
			i.readByte();
			i.readUTF();
			return (CompoundTag) read(10, i);
		}
	}
	public static void writeAnyTag(Tag t, DataOutput o) throws IOException { o.writeByte(t == null ? 0 : t.getId()); if (t != null) t.write(o); }
	public static Tag readAnyTag(DataInput i, NbtAccounter a) throws IOException { byte t = i.readByte(); return t == 0 ? null : read(t, i); }
	private static Tag read(int t, DataInput i) throws IOException {
		return switch (t) {
			case 1 -> ByteTag.valueOf(i.readByte());
			case 3 -> IntTag.valueOf(i.readInt());
			case 8 -> StringTag.valueOf(i.readUTF());
			case 9 -> { var l = new ListTag(); byte e = i.readByte(); for (int n = i.readInt(); n > 0; n--) l.add(read(e, i)); yield l; }
			case 10 -> { var c = new CompoundTag(); for (byte b; (b = i.readByte()) != 0; ) c.put(i.readUTF(), read(b, i)); yield c; }
			default -> throw new IOException("Unsupported tag type " + t);
		};
	}
}
