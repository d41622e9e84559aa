/*
 * Checks that booting the host registers every kind of entry the mod adds, and writes both config
 * files with their default values. The values are read back from disk.
 */
package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.file.FileConfig;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class BootTest extends HostTest
{
	/** The host boot registers every entry of the mod and writes both config files with their defaults. */
	@Test
	void bootRegistersAllAndWritesDefaultConfigs()
	{
		has(BuiltInRegistries.BLOCK, "ender_chest");
		has(BuiltInRegistries.ITEM, "ender_chest", "ender_bag", "ender_pouch");
		has(BuiltInRegistries.BLOCK_ENTITY_TYPE, "ender_chest.tile");
		has(BuiltInRegistries.MENU, "ender_chest", "ender_bag");
		has(BuiltInRegistries.RECIPE_TYPE, "crafting");
		has(BuiltInRegistries.RECIPE_SERIALIZER, "crafting");
		has(BuiltInRegistries.DATA_COMPONENT_TYPE, "network");
		has(BuiltInRegistries.CREATIVE_MODE_TAB, "default");
		// By default a network holds between 9 and 27 slots.
		assertEquals(9, read("enderchests.toml", "capacity_settings.chest_size_min"));
		assertEquals(27, read("enderchests.toml", "capacity_settings.chest_size_max"));
		// Upgrade lists are stored as strings, here a tag entry with a "tag|" prefix.
		assertEquals(List.of("tag|c:gems/diamond"), read("enderchests.toml", "upgrade_items.convert_to_personal"));
		assertEquals("DEFAULT", read("enderchests-client.toml", "gui_style.ender_chest"));
		// Colours are kept as hex strings.
		assertEquals("0xA53A35", read("enderchests-client.toml", "color_values.red"));
	}

	private static void has(Registry<?> registry, String... ids)
	{
		// Each id is looked up in the mod's namespace and is used as the failure message.
		for (String id : ids) assertTrue(registry.getOptional(ResourceLocation.fromNamespaceAndPath(EnderChests.MOD_ID, id)).isPresent(), id);
	}

	static Object read(String file, String path)
	{
		// A missing file fails with its own name before any load is tried.
		assertTrue(Files.exists(FMLPaths.CONFIGDIR.get().resolve(file)), file);
		try (FileConfig config = FileConfig.builder(FMLPaths.CONFIGDIR.get().resolve(file)).sync().build())
		{
			config.load();
			// Returns the value at the dotted path from a fresh load of the file, or null when the
			// path is absent.
			return config.get(path);
		}
	}
}
