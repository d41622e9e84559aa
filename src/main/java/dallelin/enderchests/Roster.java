/*
 * Declares every block, block entity type, item, recipe type, recipe serializer and menu type
 * through deferred registers, and attaches them to the mod bus in setup. Each entry is a supplier
 * that runs only when its registry event fires. That is why cross-references, such as the block
 * entity type and the block item, call Blocks.ENDERCHEST.get() inside their lambdas rather than at
 * class load. The two menu types rebuild a ContainerEnderChest on the client from the data the
 * server sends on opening. registerScreenFactories binds both of them to the same screen.
 */
package dallelin.enderchests;

import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import dallelin.core.common.inventory.InventoryInternal;
import dallelin.enderchests.client.gui.GuiEnderChest;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.component.EnderNetwork;
import dallelin.enderchests.common.crafting.EnderRecipe;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.item.ItemBlockEnderChest;
import dallelin.enderchests.common.item.ItemEnderBag;
import dallelin.enderchests.common.item.ItemEnderPouch;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

public class Roster
{
	/**
	 * Reading each nested class's REGISTRY runs that class's static initialiser first. Its entries
	 * are therefore declared before the register is attached, and each register must be attached
	 * exactly once.
	 */
	static void setup(IEventBus eventBus)
	{
		DataComponents.REGISTRY.register(eventBus);
		Blocks.REGISTRY.register(eventBus);
		Tiles.REGISTRY.register(eventBus);
		Items.REGISTRY.register(eventBus);
		Recipes.REGISTRY.register(eventBus);
		RecipeSerializers.REGISTRY.register(eventBus);
		Containers.REGISTRY.register(eventBus);

		CreativeTabs.init(eventBus);
	}

	static void process()
	{}

	// DATA COMPONENTS
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static class DataComponents
	{
		private static final DeferredRegister<DataComponentType<?>> REGISTRY = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, EnderChests.MOD_ID);

		public static final DeferredHolder<DataComponentType<?>, DataComponentType<EnderNetwork>> NETWORK = REGISTRY.register("network",
				() -> DataComponentType.<EnderNetwork>builder().persistent(EnderNetwork.CODEC).networkSynchronized(EnderNetwork.STREAM_CODEC).build());
	}

	// BLOCKS
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static class Blocks
	{
		private static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(Registries.BLOCK, EnderChests.MOD_ID);

		public static final DeferredHolder<Block, Block> ENDERCHEST = REGISTRY.register("ender_chest", BlockEnderChest::new);
	}

	// TILE ENTITIES
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static class Tiles
	{
		private static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, EnderChests.MOD_ID);

		/**
		 * The type is tied to the chest block only. The block is fetched inside the supplier
		 * because blocks register before block entity types.
		 */
		public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TileEntityEnderChest>> ENDERCHEST = REGISTRY.register("ender_chest.tile",
				() -> BlockEntityType.Builder.of(TileEntityEnderChest::new, Blocks.ENDERCHEST.get()).build(null));
	}

	// ITEMS
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static class Items
	{
		static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, EnderChests.MOD_ID);

		/**
		 * Each item builds its own fresh properties from stackable(), so no two items share one
		 * mutable builder.
		 */
		public static final DeferredHolder<Item, BlockItem> ENDERCHEST = REGISTRY.register("ender_chest", () -> new ItemBlockEnderChest(Blocks.ENDERCHEST.get(), stackable()));
		public static final DeferredHolder<Item, Item> ENDERBAG = REGISTRY.register("ender_bag", () -> new ItemEnderBag(stackable()));
		public static final DeferredHolder<Item, Item> ENDERPOUCH = REGISTRY.register("ender_pouch", () -> new ItemEnderPouch(stackable()));

		private static Item.Properties stackable()
		{
			return new Item.Properties();
		}

		private static Item.Properties singleton()
		{
			return stackable().stacksTo(1);
		}
	}

	// RECIPES
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static class Recipes
	{
		private static final DeferredRegister<RecipeType<?>> REGISTRY = DeferredRegister.create(Registries.RECIPE_TYPE, EnderChests.MOD_ID);

		/**
		 * The id matches the serializer's name, "crafting" under the mod namespace.
		 */
		public static final DeferredHolder<RecipeType<?>, RecipeType<EnderRecipe>> CRAFTING = REGISTRY.register("crafting", () -> RecipeType.simple(EnderChests.RESOURCE.apply("crafting")));
	}

	// RECIPE SERIALIZERS
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static class RecipeSerializers
	{
		private static final DeferredRegister<RecipeSerializer<?>> REGISTRY = DeferredRegister.create(Registries.RECIPE_SERIALIZER, EnderChests.MOD_ID);

		public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<EnderRecipe>> CRAFTING = REGISTRY.register("crafting", EnderRecipe.Serializer::new);
	}

	// CONTAINERS
	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static class Containers
	{
		private static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, EnderChests.MOD_ID);

		/**
		 * Reads three values from the opening data in a fixed order. The first two select the
		 * chest through ChestHelper.getChest, and the third goes to the container. The server must
		 * write them in exactly this order.
		 */
		public static final DeferredHolder<MenuType<?>, MenuType<ContainerEnderChest>> ENDER_BAG = REGISTRY.register("ender_bag", () -> IMenuTypeExtension.create((windowId, invPlayer, data) -> {
			Level world = invPlayer.player.level();
			InventoryInternal chest = null;

			try {
				// Any exception during lookup is swallowed and leaves chest null. The factory then
				// returns null instead of a menu.
				chest = ChestHelper.getChest(world, data.readUtf(), data.readUtf());
			} catch (Exception ignored) {}

			// The third value is read only when a chest was found.
			return (chest != null) ? new ContainerEnderChest(windowId, invPlayer, chest, data.readUtf()) : null;
		}));

		public static final DeferredHolder<MenuType<?>, MenuType<ContainerEnderChest>> ENDER_CHEST = REGISTRY.register("ender_chest", () -> IMenuTypeExtension.create((windowId, invPlayer, data) -> {
			// The position comes from the opening data. If the client has no TileEntityEnderChest
			// at that spot, the factory returns null.
			BlockPos pos = data.readBlockPos();
			Level world = invPlayer.player.level();
			BlockEntity tile = world.getBlockEntity(pos);

			return (tile instanceof TileEntityEnderChest chestTile) ? new ContainerEnderChest(windowId, invPlayer, chestTile) : null;
		}));
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	@OnlyIn(Dist.CLIENT)
	public static void registerScreenFactories(RegisterMenuScreensEvent event)
	{
		// EnderChestsClient's listener of RegisterMenuScreensEvent, posted after the menu types exist. Both
		// menu types open the same screen class, built by its constructor.
		event.register(Containers.ENDER_BAG.get(), GuiEnderChest::new);
		event.register(Containers.ENDER_CHEST.get(), GuiEnderChest::new);
	}
}
