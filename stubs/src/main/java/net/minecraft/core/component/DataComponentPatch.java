// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core.component;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class DataComponentPatch {
	private static final Registry<DataComponentType<?>> R = BuiltInRegistries.DATA_COMPONENT_TYPE;
	public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
	public static final Codec<DataComponentPatch> CODEC = new Codec<>() {
		public <T> T write(DynamicOps<T> o, DataComponentPatch p) {
			Map<String, T> m = new LinkedHashMap<>();
			p.m.forEach((t, v) -> { if (!t.isTransient()) m.put("" + R.getKey(t), cast(t).codec().write(o, v)); });
			return o.createMap(m);
		}
		public <T> DataComponentPatch read(DynamicOps<T> o, T in) {
			Map<DataComponentType<?>, Object> m = new HashMap<>();
			o.getMap(in).getOrThrow().forEach((k, v) -> { var t = R.getOptional(ResourceLocation.parse(k)).orElseThrow(); m.put(t, t.codec().read(o, v)); });
			return new DataComponentPatch(m);
		}
	};
	/**
	 * Writes one count and type names as strings, where Minecraft writes added and removed counts
	 * and numeric registry ids.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC = StreamCodec.of((b, p) -> {
		b.writeVarInt(p.m.size());
		p.m.forEach((t, v) -> { b.writeResourceLocation(R.getKey(t)); cast(t).streamCodec().encode(b, v); });
	}, b -> {
		Map<DataComponentType<?>, Object> m = new HashMap<>();
		for (int n = b.readVarInt(); n > 0; n--) { var t = R.get(b.readResourceLocation()); m.put(t, t.streamCodec().decode(b)); }
		return new DataComponentPatch(m);
	});
	/**
	 * Holds no removals, unlike Minecraft's patch.
	 */
	final Map<DataComponentType<?>, Object> m;
	DataComponentPatch(Map<DataComponentType<?>, Object> m) { this.m = m; }
	private static DataComponentType<Object> cast(DataComponentType<?> t) { return (DataComponentType<Object>) t; }
}
