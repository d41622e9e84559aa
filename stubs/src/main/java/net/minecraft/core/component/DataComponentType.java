// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;

public interface DataComponentType<T> {
	static <T> Builder<T> builder() { return new Builder<>(); }
	Codec<T> codec();
	StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();
	default boolean isTransient() { return codec() == null; }
	class Builder<T> {
		Codec<T> c;
		StreamCodec<? super RegistryFriendlyByteBuf, T> s;
		public Builder<T> persistent(Codec<T> codec) { c = codec; return this; }
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { s = codec; return this; }
		public DataComponentType<T> build() {
			Codec<T> c = this.c;
			// With neither codec set, Minecraft throws here, while this stub builds a stream codec
			// that fails only when used.
			StreamCodec<? super RegistryFriendlyByteBuf, T> s = this.s != null ? this.s : ByteBufCodecs.fromCodecWithRegistries(c);
			return new DataComponentType<>() { public Codec<T> codec() { return c; } public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return s; } };
		}
	}
}
