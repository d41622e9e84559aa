// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core.component;

import java.util.function.UnaryOperator;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.Unit;
import net.minecraft.world.item.component.CustomData;

public interface DataComponents {
	/**
	 * This type is only persistent here; the game's custom_data type also has a network stream
	 * codec.
	 */
	DataComponentType<CustomData> CUSTOM_DATA = register("custom_data", b -> b.persistent(CustomData.CODEC));
	DataComponentType<Unit> CREATIVE_SLOT_LOCK = register("creative_slot_lock", b -> b.networkSynchronized(StreamCodec.unit(Unit.INSTANCE)));
	private static <T> DataComponentType<T> register(String id, UnaryOperator<DataComponentType.Builder<T>> b) { return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, id, b.apply(DataComponentType.builder()).build()); }
}
