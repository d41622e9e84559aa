package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.flag.FeatureFlags;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.common.crafting.EnderRecipe;
import dallelin.enderchests.common.misc.StackHelper;

class CraftingTest extends HostTest
{
	/** The shipped chest recipe takes its code from the wool and makes a public chest; a missing ingredient fails. */
	@Test
	void chestRecipeTakesCodeFromWool() throws Exception
	{
		EnderRecipe recipe;
		try (Reader json = new InputStreamReader(getClass().getResourceAsStream("/data/enderchests/recipe/ender_chest.json")))
		{
			recipe = (EnderRecipe) RecipeManager.fromJson(ResourceLocation.parse("enderchests:ender_chest"), JsonParser.parseReader(json).getAsJsonObject());
		}
		TransientCraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
		for (int i = 0; i < 9; i++) grid.setItem(i, new ItemStack(i == 1 ? item("minecraft:red_wool") : i == 4 ? Items.ENDER_EYE : Items.OBSIDIAN));
		assertTrue(recipe.matches(grid, level));
		ItemStack red = recipe.assemble(grid, server.registryAccess());
		assertSame(Roster.Items.ENDERCHEST.get(), red.getItem());
		assertEquals("EEE", StackHelper.getCode(red));
		assertEquals("all", StackHelper.getOwnerID(red));
		grid.setItem(1, new ItemStack(item("minecraft:white_wool")));
		assertEquals("000", StackHelper.getCode(recipe.assemble(grid, server.registryAccess())));
		grid.setItem(4, ItemStack.EMPTY);
		assertFalse(recipe.matches(grid, level));
	}

	/** The creative tab lists the chest in each base code, then the bag in each, then the pouch. */
	@Test
	void creativeTabListsChestsBagsAndPouch()
	{
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("enderchests:default"));
		tab.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, server.registryAccess()));
		List<ItemStack> items = List.copyOf(tab.getDisplayItems());
		assertEquals(33, items.size());
		for (int i = 0; i < 32; i++)
		{
			assertSame(i < 16 ? Roster.Items.ENDERCHEST.get() : Roster.Items.ENDERBAG.get(), items.get(i).getItem());
			assertEquals(StackHelper.BASE_CODES[i % 16], StackHelper.getCode(items.get(i)));
		}
		assertSame(Roster.Items.ENDERPOUCH.get(), items.get(32).getItem());
	}
}
