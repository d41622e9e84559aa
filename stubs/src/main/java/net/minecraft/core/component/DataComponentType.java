// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;

public class DataComponentType<T> {
	Codec<T> c;
	StreamCodec<? super RegistryFriendlyByteBuf, T> s;
	public static <T> Builder<T> builder() { return new Builder<>(); }
	public Codec<T> codec() { return c; }
	public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return s; }
	public boolean isTransient() { return c == null; }
	public static class Builder<T> extends DataComponentType<T> {
		public Builder<T> persistent(Codec<T> codec) { c = codec; return this; }
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { s = codec; return this; }
		public DataComponentType<T> build() { if (s == null) s = ByteBufCodecs.fromCodecWithRegistries(c); return this; }
	}
}
