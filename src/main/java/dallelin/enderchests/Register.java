/*
 * Registers the mod's block, block entity type, items and creative tab, recipe serializer and two
 * menu types on the mod event bus, keeping the results in static fields of Values for later
 * handlers to read. The handlers share that state, so the block must be stored before the block
 * entity type and item handlers read it, and the tab before the item properties are built. Both
 * menus rebuild their contents on the receiving side from the extra data buffer, returning null
 * when the target cannot be found. A client-only method binds both menus to the same screen class.
 */
package dallelin.enderchests;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.IForgeRegistry;

import dallelin.core.common.MyCreativeTab;
import dallelin.core.common.RegistryHelper;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.enderchests.client.gui.GuiEnderChest;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.crafting.EnderRecipe;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.item.ItemBlockEnderChest;
import dallelin.enderchests.common.item.ItemEnderBag;
import dallelin.enderchests.common.item.ItemEnderPouch;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

@Mod.EventBusSubscriber(modid = "enderchests", bus = Mod.EventBusSubscriber.Bus.MOD)
class Register
{
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event)
	{
		IForgeRegistry<Block> registry = event.getRegistry();
		
		Values.blockEnderChest = RegistryHelper.register(registry, new BlockEnderChest(), "enderchests:ender_chest");
	}
	
	@SubscribeEvent
	public static void registerTileEntities(RegistryEvent.Register<BlockEntityType<?>> event)
	{
		IForgeRegistry<BlockEntityType<?>> registry = event.getRegistry();
		
		// Reads Values.blockEnderChest, so it relies on registerBlocks having already stored the
		// block; the block array lists the block this type is tied to.
		Values.tileEnderChest = RegistryHelper.register(registry, TileEntityEnderChest::new, "enderchests:ender_chest.tile", new Block[]{Values.blockEnderChest});
	}
	
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event)
	{
		IForgeRegistry<Item> registry = event.getRegistry();
		
		// The tab must exist before stackable() or singleton() is called, because both pass
		// Values.tabEnderChests into the item properties.
		Values.tabEnderChests = new MyCreativeTab("EnderChests");
		
		RegistryHelper.register(registry, new ItemBlockEnderChest(Values.blockEnderChest, stackable()));
		
		Values.itemEnderBag = RegistryHelper.register(registry, new ItemEnderBag(singleton()), "enderchests:ender_bag");
		
		RegistryHelper.register(registry, new ItemEnderPouch(singleton()), "enderchests:ender_pouch");
		
		// Runs last so the icon's ItemStack is built from the block already stored by
		// registerBlocks.
		setTabIcon();
	}
	
	private static Item.Properties stackable()
	{
		return new Item.Properties().m_41491_(Values.tabEnderChests);
	}
	
	private static Item.Properties singleton()
	{
		// Starts from stackable(), so items built this way also carry the same creative tab.
		return stackable().m_41487_(1);
	}
	
	private static void setTabIcon()
	{
		Values.tabEnderChests.setIcon(new ItemStack(Values.blockEnderChest));
	}
	
	@SubscribeEvent
	public static void registerRecipes(RegistryEvent.Register<RecipeSerializer<?>> e)
	{
		IForgeRegistry<RecipeSerializer<?>> registry = e.getRegistry();
		registry.register(new EnderRecipe.Serializer().setRegistryName("enderchests:crafting"));
	}
	
	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> e)
	{
		IForgeRegistry<MenuType<?>> registry = e.getRegistry();
		
		// The client side of the bag menu reads three values from the buffer, two for the chest
		// lookup and one for the container, so the sender must write them in that same order.
		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			Level world = inv.f_35978_.m_20193_();
			InventoryInternal ii = null;
			// a chest that cannot be resolved leaves the menu unopened
			try { ii = ChestHelper.getChest(world, data.m_130277_(), data.m_130277_()); } catch (Exception e2) { }
			// The third read happens only after a successful lookup; when ii is null the buffer is
			// left partly unread and null is returned.
			return ii != null ? new ContainerEnderChest(windowId, inv, ii, data.m_130277_()) : null;
		}).setRegistryName("enderchests:ender_bag"));
		
		registry.register(IForgeContainerType.create((windowId, inv, data) -> {
			// Only a position is read; the menu opens when the block entity there is a
			// TileEntityEnderChest, otherwise null is returned.
			BlockPos pos = data.m_130135_();
			Level world = inv.f_35978_.m_20193_();
			BlockEntity te = world.m_7702_(pos);
			return te instanceof TileEntityEnderChest ? new ContainerEnderChest(windowId, inv, (TileEntityEnderChest)te) : null;
		}).setRegistryName("enderchests:ender_chest"));
	}
	
	@OnlyIn(Dist.CLIENT)
	static void registerScreenFactories()
	{
		// Both menu types share GuiEnderChest, so the bag and the placed chest show the same
		// screen.
		MenuScreens.m_96206_(Values.Container.ENDER_BAG, GuiEnderChest::new);
		MenuScreens.m_96206_(Values.Container.ENDER_CHEST, GuiEnderChest::new);
	}
}
