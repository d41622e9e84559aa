// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public interface BuiltInRegistries {
	Registry<Registry<?>> REGISTRY = new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
	Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(Registries.DATA_COMPONENT_TYPE);
	Registry<Block> BLOCK = add(new DefaultedMappedRegistry<>("air", Registries.BLOCK));
	Registry<Item> ITEM = add(new DefaultedMappedRegistry<>("air", Registries.ITEM));
	Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(Registries.BLOCK_ENTITY_TYPE);
	Registry<MenuType<?>> MENU = add(Registries.MENU);
	Registry<RecipeType<?>> RECIPE_TYPE = add(Registries.RECIPE_TYPE);
	Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = add(Registries.RECIPE_SERIALIZER);
	Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(Registries.CREATIVE_MODE_TAB);
	private static <T> Registry<T> add(ResourceKey<Registry<T>> k) { return add(new MappedRegistry<>(k)); }
	private static <T> Registry<T> add(Registry<T> r) { return Registry.register(REGISTRY, r.key().location(), r); }
}
