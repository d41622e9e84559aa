package dallelin.enderchests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ConfigTest extends HostTest
{
	/** Colours in every prefix are read with alpha, a bad one falls back, and inverted chest sizes are swapped in the file. */
	@Test
	void configFilesAreProcessed()
	{
		config("enderchests-client.toml", "color_values.white", "#FF8000");
		config("enderchests-client.toml", "color_values.orange", "0x00ff00");
		config("enderchests-client.toml", "color_values.magenta", "0b101");
		config("enderchests-client.toml", "color_values.light_blue", "0o17");
		config("enderchests-client.toml", "color_values.yellow", "zz");
		assertArrayEquals(new int[] { 0xFFFF8000, 0xFF00FF00, 0xFF000005, 0xFF00000F, 0xFFC4B82E }, Arrays.copyOf(Configs.PROCESSED.colorValues, 5));
		config("enderchests.toml", "capacity_settings.chest_size_min", 27);
		config("enderchests.toml", "capacity_settings.chest_size_max", 9);
		assertEquals(9, BootTest.read("enderchests.toml", "capacity_settings.chest_size_min"));
		assertEquals(27, BootTest.read("enderchests.toml", "capacity_settings.chest_size_max"));
		assertEquals(9, Configs.PROCESSED.chestSizeMin.get());
		assertEquals(27, Configs.PROCESSED.chestSizeMax.get());
	}

	/** Upgrade lists resolve tags and item ids, skip blanks and malformed ids, fall back when nothing resolves, and leave empty lists empty. */
	@Test
	void upgradeListsResolveWithFallbacks()
	{
		config("enderchests.toml", "upgrade_items.convert_to_team", List.of("", "tag|c:gems/diamond"));
		config("enderchests.toml", "upgrade_items.small_capacity", List.of("Minecraft:Leather", "tag|Bad Tag", "minecraft:leather"));
		config("enderchests.toml", "upgrade_items.large_capacity", List.of("minecraft:nothing", "tag|c:nothing", ""));
		assertEquals(Set.of(Items.DIAMOND), Configs.PROCESSED.listTeam);
		assertEquals(Set.of(Items.LEATHER), Configs.PROCESSED.listSmallCap_Multi);
		assertEquals(Set.of(Items.ENDER_EYE), Configs.PROCESSED.listLargeCap_Multi);
		assertTrue(Configs.PROCESSED.listSmallCap_Single.isEmpty());
		assertTrue(Configs.PROCESSED.listAllUpgrades.contains(Items.LEATHER));
	}
}
