package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.flag.FeatureFlags;

import org.junit.jupiter.api.Test;

import dallelin.enderchests.common.misc.StackHelper;

class CraftingTest extends HostTest
{
	/** The server's recipes, loaded from the shipped files, take the code from the wool: a public chest, a bag; a missing ingredient fails. */
	@Test
	void chestRecipeTakesCodeFromWool()
	{
		ItemStack[] grid = new ItemStack[9];
		for (int i = 0; i < 9; i++) grid[i] = new ItemStack(i == 1 ? item("minecraft:red_wool") : i == 4 ? Items.ENDER_EYE : Items.OBSIDIAN);
		ItemStack red = craft(grid).orElseThrow();
		assertSame(Roster.Items.ENDERCHEST.get(), red.getItem());
		assertEquals("EEE", StackHelper.getCode(red));
		assertEquals("all", StackHelper.getOwnerID(red));
		grid[1] = new ItemStack(item("minecraft:white_wool"));
		assertEquals("000", StackHelper.getCode(craft(grid).orElseThrow()));
		grid[4] = ItemStack.EMPTY;
		assertTrue(craft(grid).isEmpty());
		for (int i = 0; i < 9; i++) grid[i] = new ItemStack(i == 1 ? item("minecraft:lime_wool") : i == 4 ? Items.ENDER_PEARL : Items.LEATHER);
		ItemStack bag = craft(grid).orElseThrow();
		assertSame(Roster.Items.ENDERBAG.get(), bag.getItem());
		assertEquals("555", StackHelper.getCode(bag));
	}

	/** Crafts a 3 x 3 grid as a crafting table does, through the recipe the server finds for it. */
	private Optional<ItemStack> craft(ItemStack... grid)
	{
		CraftingInput input = CraftingInput.of(3, 3, List.of(grid));
		return server.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level).map(recipe -> recipe.value().assemble(input, server.registryAccess()));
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
