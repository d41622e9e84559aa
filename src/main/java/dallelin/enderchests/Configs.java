/*
 * Declares the mod's configuration options as groups of ConfigObject entries (feature toggles, a
 * GUI style choice, upgrade item lists, chest size limits and sixteen colour strings) and turns
 * their raw values into ready-to-use data in PROCESSED. process_client packs the colour strings
 * into opaque ARGB ints. process_common puts the two chest size values in order and then calls
 * processTagLists, which resolves each upgrade list into a set of items and gathers every resolved
 * item into one combined set. Tag resolution runs only while CAN_PROCESS_TAGS is true, so the item
 * sets keep their last contents until it is.
 */
package dallelin.enderchests;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import dallelin.core.common.ColorHelper;
import dallelin.core.common.TagHelper;
import dallelin.core.common.setup.ConfigObject;

public final class Configs
{
	public static final Menu_General GENERAL = new Menu_General();
	public static final Menu_GUI GUI_STYLE = new Menu_GUI();
	static final Menu_Upgrade UPGRADE_ITEMS = new Menu_Upgrade();
	static final Menu_Settings UPGRADE_SETTINGS = new Menu_Settings();
	public static final Menu_Access ACCESS_SETTINGS = new Menu_Access();
	static final Menu_Color COLOR_VALUES = new Menu_Color();
	public static final Menu_Integration INTEGRATION = new Menu_Integration();

	/**
	 * Derived values shared with the rest of the mod; the process methods refill its fields in
	 * place rather than replacing them, except for the two size suppliers.
	 */
	public static final Processed PROCESSED = new Processed();

	public static class Menu_General
	{
		public final ConfigObject<Boolean> inWorldRecoloring = ConfigObject.of("in_world_coloring", true);
		public final ConfigObject<Boolean> fullStackLinking = ConfigObject.of("full_stack_linking", true);
	}

	public static class Menu_GUI
	{
		public final String ID = "gui_style";
		public final String COMMENT = "Select A GUI Style";

		public ConfigObject<STYLE> enderchest = ConfigObject.of("ender_chest", STYLE.DEFAULT);

		public static enum STYLE
		{
			DEFAULT,
			VANILLA;
		}
	}

	static class Menu_Upgrade
	{
		public final String ID = "upgrade_items";
		public final String COMMENT = "List Entry Format <modId>:<item> or tag|<tagId>";

		final ConfigObject<List<? extends String>> convertToPersonal = ConfigObject.of("convert_to_personal", getListOf("tag|c:gems/diamond"), validator);
		final ConfigObject<List<? extends String>> convertToTeam = ConfigObject.of("convert_to_team", getListOf("tag|c:gems/emerald"), validator);
		final ConfigObject<List<? extends String>> sCapacity_multi = ConfigObject.of("small_capacity", getListOf("tag|c:ender_pearls"), validator);
		final ConfigObject<List<? extends String>> lCapacity_multi = ConfigObject.of("large_capacity", getListOf("minecraft:ender_eye"), validator);
		final ConfigObject<List<? extends String>> sCapacity_single = ConfigObject.of("small_capacity_singleuse", getListOf(), validator);
		final ConfigObject<List<? extends String>> lCapacity_single = ConfigObject.of("large_capacity_singleuse", getListOf(), validator);

		/**
		 * Returns the shared empty list when no value is given and an immutable copy otherwise, so
		 * a default cannot be changed through the returned list.
		 */
		private static List<String> getListOf(String... values) { return values.length == 0 ? Collections.emptyList() : ImmutableList.copyOf(values); }

		/**
		 * Accepts a blank entry, or one that splits on ':' into exactly two pieces:
		 * "minecraft:ender_eye" and "tag|c:gems/diamond" both give two, "diamond" gives one and
		 * "a:b:c" gives three. Because split drops trailing empty pieces, "minecraft:" gives one
		 * piece and is rejected.
		 */
		private static final Predicate<Object> validator = (obj) ->
		{
			if (!(obj instanceof String string)) return false;
			return Strings.isNullOrEmpty(string) || string.split(":").length == 2;
		};
	}

	static class Menu_Settings
	{
		public final String ID = "capacity_settings";
		public final String COMMENT = "Adjust Available Storage";

		final ConfigObject<Integer> chestSizeMin = ConfigObject.of("chest_size_min", 9, 9, 27);
		final ConfigObject<Integer> chestSizeMax = ConfigObject.of("chest_size_max", 27, 9, 54);
	}

	public static class Menu_Access
	{
		public final String ID = "access_settings";
		public final String COMMENT = "Configure Usability and Interactions";

		public final ConfigObject<Boolean> allowEnderPouch = ConfigObject.of("ender_pouch", true);

		public final ConfigObject<Boolean> allowPublicChests = ConfigObject.of("public_chests", true);
		public final ConfigObject<Boolean> allowPersonalChests = ConfigObject.of("personal_chests", true);
		public final ConfigObject<Boolean> allowTeamChests = ConfigObject.of("team_chests", true);

		public final ConfigObject<Boolean> allowPublicBags = ConfigObject.of("public_bags", true);
		public final ConfigObject<Boolean> allowPersonalBags = ConfigObject.of("personal_bags", true);
		public final ConfigObject<Boolean> allowTeamBags = ConfigObject.of("team_bags", true);

		public final ConfigObject<Boolean> enableAutomationPublic = ConfigObject.of("public_automation", true);
		public final ConfigObject<Boolean> enableAutomationPersonal = ConfigObject.of("personal_automation", true);
		public final ConfigObject<Boolean> enableAutomationTeam = ConfigObject.of("team_automation", true);

		public final ConfigObject<Boolean> lockPersonalEdit = ConfigObject.of("personal_edit_lock", true);
		public final ConfigObject<Boolean> lockTeamEdit = ConfigObject.of("team_edit_lock", true);
		public final ConfigObject<Boolean> lockPersonalLink = ConfigObject.of("personal_link_lock", true);
		public final ConfigObject<Boolean> lockTeamLink = ConfigObject.of("team_link_lock", true);
		public final ConfigObject<Boolean> lockPersonalUse = ConfigObject.of("personal_use_lock", false);
		public final ConfigObject<Boolean> lockTeamUse = ConfigObject.of("team_use_lock", false);
	}

	static class Menu_Color
	{
		public final String ID = "color_values";
		public final String COMMENT = "Input Prefixes; Decimal[0d, none], Hex[0x, #], Octal[0o, 0], Binary[0b]";

		final ConfigObject<String> white = ConfigObject.of("white", "0xFFFFFF", validator, "", "color.white");
		final ConfigObject<String> orange = ConfigObject.of("orange", "0xDD854B", validator, "", "color.orange");
		final ConfigObject<String> magenta = ConfigObject.of("magenta", "0xBD61C5", validator, "", "color.magenta");
		final ConfigObject<String> light_blue = ConfigObject.of("light_blue", "0x7E99D0", validator, "", "color.light_blue");
		final ConfigObject<String> yellow = ConfigObject.of("yellow", "0xC4B82E", validator, "", "color.yellow");
		final ConfigObject<String> lime = ConfigObject.of("lime", "0x49BD3D", validator, "", "color.lime");
		final ConfigObject<String> pink = ConfigObject.of("pink", "0xD89AAA", validator, "", "color.pink");
		final ConfigObject<String> gray = ConfigObject.of("gray", "0x464646", validator, "", "color.gray");
		final ConfigObject<String> light_gray = ConfigObject.of("light_gray", "0xA9AFAF", validator, "", "color.light_gray");
		final ConfigObject<String> cyan = ConfigObject.of("cyan", "0x337895", validator, "", "color.cyan");
		final ConfigObject<String> purple = ConfigObject.of("purple", "0x8946C2", validator, "", "color.purple");
		final ConfigObject<String> blue = ConfigObject.of("blue", "0x323E9A", validator, "", "color.blue");
		final ConfigObject<String> brown = ConfigObject.of("brown", "0x563822", validator, "", "color.brown");
		final ConfigObject<String> green = ConfigObject.of("green", "0x3A4E1E", validator, "", "color.green");
		final ConfigObject<String> red = ConfigObject.of("red", "0xA53A35", validator, "", "color.red");
		final ConfigObject<String> black = ConfigObject.of("black", "0x262626", validator, "", "color.black");

		/**
		 * An entry is accepted only when it is non-empty and the helper returns a non-null colour
		 * for it; null is passed as the helper's fallback, so a null result marks a string it
		 * could not read.
		 */
		private static final Predicate<Object> validator = (obj) ->
		{
			if (!(obj instanceof String string)) return false;
			return !Strings.isNullOrEmpty(string) && ColorHelper.colorFromString(string, (Integer) null) != null;
		};
	}

	public static class Menu_Integration
	{
		public final String ID = "integration";
		public final String COMMENT = "Control which mod integrations are enabled";

		public final ConfigObject<Boolean> enableCurios = ConfigObject.of("curios_trinkets", true);
	}

	public static class Processed
	{
		/**
		 * These start out pointing straight at the config entries. process_common may point them
		 * at the opposite entries when the stored values stay inverted, so only these suppliers
		 * give the ordered pair.
		 */
		public Supplier<Integer> chestSizeMin = UPGRADE_SETTINGS.chestSizeMin;
		public Supplier<Integer> chestSizeMax = UPGRADE_SETTINGS.chestSizeMax;

		/**
		 * Indexed by dye colour id, from 0 for white through 15 for black, as process_client fills
		 * it.
		 */
		public final int[] colorValues = new int[16];
		public final Set<Item> listPersonal = new HashSet<>();
		public final Set<Item> listTeam = new HashSet<>();
		public final Set<Item> listSmallCap_Multi = new HashSet<>();
		public final Set<Item> listLargeCap_Multi = new HashSet<>();
		public final Set<Item> listSmallCap_Single = new HashSet<>();
		public final Set<Item> listLargeCap_Single = new HashSet<>();
		/**
		 * Union of the six sets above, rebuilt by processTagLists and process.
		 */
		public final Set<Item> listAllUpgrades = new HashSet<>();
	}

	/**
	 * The helper gets the current string, with the entry's default and -1 as further arguments.
	 * ORing the result with 0xFF000000 sets its top byte, so a value read as 0xDD854B becomes
	 * 0xFFDD854B.
	 */
	private static int getColor(ConfigObject<String> configObject)
	{ return 0xFF000000 | ColorHelper.colorFromString(configObject.get(), configObject.getDefault(), -1); }

	/**
	 * Only rewrites colorValues and depends neither on CAN_PROCESS_TAGS nor on the item registry.
	 */
	static void process_client()
	{
		PROCESSED.colorValues[0] = getColor(COLOR_VALUES.white);
		PROCESSED.colorValues[1] = getColor(COLOR_VALUES.orange);
		PROCESSED.colorValues[2] = getColor(COLOR_VALUES.magenta);
		PROCESSED.colorValues[3] = getColor(COLOR_VALUES.light_blue);
		PROCESSED.colorValues[4] = getColor(COLOR_VALUES.yellow);
		PROCESSED.colorValues[5] = getColor(COLOR_VALUES.lime);
		PROCESSED.colorValues[6] = getColor(COLOR_VALUES.pink);
		PROCESSED.colorValues[7] = getColor(COLOR_VALUES.gray);
		PROCESSED.colorValues[8] = getColor(COLOR_VALUES.light_gray);
		PROCESSED.colorValues[9] = getColor(COLOR_VALUES.cyan);
		PROCESSED.colorValues[10] = getColor(COLOR_VALUES.purple);
		PROCESSED.colorValues[11] = getColor(COLOR_VALUES.blue);
		PROCESSED.colorValues[12] = getColor(COLOR_VALUES.brown);
		PROCESSED.colorValues[13] = getColor(COLOR_VALUES.green);
		PROCESSED.colorValues[14] = getColor(COLOR_VALUES.red);
		PROCESSED.colorValues[15] = getColor(COLOR_VALUES.black);
	}

	/**
	 * Gate for processTagLists; while it is false, the item sets keep their previous contents.
	 * ModMain's server-stopped handler sets it back to false.
	 */
	public static boolean CAN_PROCESS_TAGS = false;

	static void process_common()
	{
		int chestSizeMin = UPGRADE_SETTINGS.chestSizeMin.get();
		int chestSizeMax = UPGRADE_SETTINGS.chestSizeMax.get();
		// The two sizes are separate entries, so a file can hold them inverted. For min 27 and max
		// 18, the entries are written back as 18 and 27 before the recheck below.
		if (chestSizeMin > chestSizeMax)
		{
			EnderChests.LOGGER.error("Config File Error: [chestSizeMin > chestSizeMax]; will attempt to correct");
			UPGRADE_SETTINGS.chestSizeMin.update(chestSizeMax);
			UPGRADE_SETTINGS.chestSizeMax.update(chestSizeMin);
		}

		// Re-checks after update(): if the stored values are still inverted, only the runtime
		// suppliers are swapped. The config values stay as they are, and a later load that is in
		// order sets the suppliers back.
		if (UPGRADE_SETTINGS.chestSizeMin.get() > UPGRADE_SETTINGS.chestSizeMax.get())
		{
			EnderChests.LOGGER.warn("Invalid Config Values Loaded: [chestSizeMin > chestSizeMax]; swapping runtime values");
			PROCESSED.chestSizeMin = UPGRADE_SETTINGS.chestSizeMax;
			PROCESSED.chestSizeMax = UPGRADE_SETTINGS.chestSizeMin;
		}
		else
		{
			PROCESSED.chestSizeMin = UPGRADE_SETTINGS.chestSizeMin;
			PROCESSED.chestSizeMax = UPGRADE_SETTINGS.chestSizeMax;
		}

		processTagLists();
	}

	public static void processTagLists()
	{
		if (CAN_PROCESS_TAGS)
		{
			// The union must be emptied first because each process call only adds to it; without
			// this step, items dropped from the config would stay in it across reloads.
			PROCESSED.listAllUpgrades.clear();

			// The first four lists fall back to diamond, emerald, ender pearl and ender eye when
			// nothing resolves; the two single-use lists pass null and only log.
			process(UPGRADE_ITEMS.convertToPersonal.get(), PROCESSED.listPersonal, "upgrade_items.convertToPersonal", Items.DIAMOND);
			process(UPGRADE_ITEMS.convertToTeam.get(), PROCESSED.listTeam, "upgrade_items.convertToTeam", Items.EMERALD);
			process(UPGRADE_ITEMS.sCapacity_multi.get(), PROCESSED.listSmallCap_Multi, "upgrade_items.small_capacity", Items.ENDER_PEARL);
			process(UPGRADE_ITEMS.lCapacity_multi.get(), PROCESSED.listLargeCap_Multi, "upgrade_items.large_capacity", Items.ENDER_EYE);
			process(UPGRADE_ITEMS.sCapacity_single.get(), PROCESSED.listSmallCap_Single, "upgrade_items.small_capacity_singleuse", null);
			process(UPGRADE_ITEMS.lCapacity_single.get(), PROCESSED.listLargeCap_Single, "upgrade_items.large_capacity_singleuse", null);
		}
	}

	/**
	 * Rebuilds one target set from its config entries and then adds the result to listAllUpgrades.
	 * Each name resolves either as an item tag through TagHelper or as a registry id.
	 */
	private static void process(List<? extends String> names, Set<Item> list, String option, Item fallback)
	{
		list.clear();

		for (String name : names)
		{
			// Blank entries are skipped here, since the upgrade validator lets them through.
			if (Strings.isNullOrEmpty(name)) continue;

			boolean isTag = false;
			// The prefix check ignores case, but the rest of the name keeps its case:
			// "TAG|c:ender_pearls" becomes the tag id "c:ender_pearls" once the four prefix
			// characters are cut.
			if (name.toLowerCase().startsWith("tag|"))
			{
				isTag = true;
				name = name.substring(4);
			}

			// Tag members are added one by one. A plain id goes through tryParse, and addToList
			// filters whatever the registry lookup gives back.
			if (isTag)
				TagHelper.ITEMS.getCollection(name).forEach((item) -> addToList(item, list));
			else
				addToList(BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(name)), list);
		}

		// The fallback applies only when the config held entries but none resolved. An empty list
		// stays empty, while a list holding only blank strings counts as non-empty and does get
		// the fallback.
		if (list.isEmpty() && !names.isEmpty()) // Shouldn't be empty because entry was Non-empty, so most likely error else where
		{
			if (fallback != null)
			{
				list.add(fallback);
				EnderChests.LOGGER.error("ConfigError: No resolvable item in '{}', defaulting to '{}'", option, fallback);
			}
			else EnderChests.LOGGER.error("ConfigError: No resolvable item in '{}'", option);
		}

		// Runs after any fallback has been added, so the fallback item also counts as an upgrade
		// in the union.
		PROCESSED.listAllUpgrades.addAll(list);
	}

	private static void addToList(Item item, Set<Item> list)
	{
		// Null and air results are never added, so unresolved or malformed names leave the set
		// unchanged.
		if (list != null && item != null && item != Items.AIR) list.add(item);
	}
}
