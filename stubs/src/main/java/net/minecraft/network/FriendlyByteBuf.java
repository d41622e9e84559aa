// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
	private final ByteBuf b;
	public FriendlyByteBuf(ByteBuf source) { b = source; }
	public byte readByte() { return b.readByte(); }
	public FriendlyByteBuf writeByte(int v) { b.writeByte(v); return this; }
	/**
	 * Has no five-byte limit, while Minecraft throws on an overlong VarInt.
	 */
	public int readVarInt() { int v = 0, s = 0; byte x; do { x = b.readByte(); v |= (x & 127) << s; s += 7; } while (x < 0); return v; }
	public FriendlyByteBuf writeVarInt(int v) { for (; (v & -128) != 0; v >>>= 7) b.writeByte(v & 127 | 128); b.writeByte(v); return this; }
	/**
	 * Has no length cap, unlike Minecraft's readUtf.
	 */
	public String readUtf() { var a = new byte[readVarInt()]; b.readBytes(a); return new String(a, StandardCharsets.UTF_8); }
	public FriendlyByteBuf writeUtf(String s) { var a = s.getBytes(StandardCharsets.UTF_8); writeVarInt(a.length); b.writeBytes(a); return this; }
	/**
	 * Reads three ints, not Minecraft's single packed long, so the bytes differ.
	 */
	public BlockPos readBlockPos() { return new BlockPos(b.readInt(), b.readInt(), b.readInt()); }
	public FriendlyByteBuf writeBlockPos(BlockPos p) { b.writeInt(p.getX()).writeInt(p.getY()).writeInt(p.getZ()); return this; }
	public ResourceLocation readResourceLocation() { return ResourceLocation.parse(readUtf()); }
	public FriendlyByteBuf writeResourceLocation(ResourceLocation r) { return writeUtf(r.toString()); }
	public CompoundTag readNbt() { return (CompoundTag) readNbt(NbtAccounter.unlimitedHeap()); }
	public Tag readNbt(NbtAccounter a) { try { return NbtIo.readAnyTag(new ByteBufInputStream(b), a); } catch (IOException e) { throw new UncheckedIOException(e); } }
	public FriendlyByteBuf writeNbt(Tag t) { try { NbtIo.writeAnyTag(t, new ByteBufOutputStream(b)); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
}
