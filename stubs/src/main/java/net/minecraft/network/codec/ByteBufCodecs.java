// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.*;
import net.minecraft.network.*;

public interface ByteBufCodecs {
	StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
	StreamCodec<FriendlyByteBuf, Byte> BYTE = StreamCodec.of((b, v) -> b.writeByte(v), FriendlyByteBuf::readByte);
	/**
	 * Reads with no size limit, while Minecraft's version caps the NBT it reads.
	 */
	static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> c) {
		return StreamCodec.of((b, v) -> b.writeNbt(c.encodeStart(b.registryAccess().createSerializationContext(NbtOps.INSTANCE), v).getOrThrow()),
			b -> c.parse(b.registryAccess().createSerializationContext(NbtOps.INSTANCE), b.readNbt(NbtAccounter.unlimitedHeap())).getOrThrow());
	}
}
