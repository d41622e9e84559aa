/*
 * Builds two Forge config specs from nested menu classes: a client spec for GUI style and band
 * colors, and a common spec for general options, upgrade item lists, capacity range, access rules
 * and integration. Each menu's constructor registers its entries on the builder it is given, and
 * the static fields keep the returned value handles for later reads. When a config loads or
 * reloads, the handlers copy the client colors into Values.colorValues. For the common config they
 * repair an inverted capacity range and, once CAN_PROCESS_TAGS is true, turn the upgrade strings
 * into the item lists held in Values.
 */
package dallelin.enderchests;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.core.common.TagHelper;

public class Configuration
{
	/**
	 * BUILDER_CLIENT collects the GUI and color menus; BUILDER_COMMON collects all the other
	 * menus.
	 */
	private static final ForgeConfigSpec.Builder BUILDER_CLIENT;
	private static final ForgeConfigSpec.Builder BUILDER_COMMON;

	public static final Menu_General GENERAL;
	public static final Menu_GUI GUI_STYLE;
	private static final Menu_Upgrade UPGRADE_ITEMS;
	public static final Menu_Settings UPGRADE_SETTINGS;
	public static final Menu_Access ACCESS_SETTINGS;
	private static final Menu_Color COLOR_VALUES;
	public static final Menu_Integration INTEGRATION;

	/**
	 * Every menu must register its entries before build() runs. The static block runs before the
	 * spec initializers below because Java runs static initializers in textual order.
	 */
	static
	{
		BUILDER_CLIENT = new ForgeConfigSpec.Builder();
		BUILDER_COMMON = new ForgeConfigSpec.Builder();

		GENERAL = new Menu_General(BUILDER_COMMON);
		GUI_STYLE = new Menu_GUI(BUILDER_CLIENT);
		UPGRADE_ITEMS = new Menu_Upgrade(BUILDER_COMMON);
		UPGRADE_SETTINGS = new Menu_Settings(BUILDER_COMMON);
		ACCESS_SETTINGS = new Menu_Access(BUILDER_COMMON);
		COLOR_VALUES = new Menu_Color(BUILDER_CLIENT);
		INTEGRATION = new Menu_Integration(BUILDER_COMMON);
	}

	/**
	 * Built after the static block, so each spec contains every entry the menus defined. Moving
	 * these above the block would call build() on a builder that is still null.
	 */
	static final ForgeConfigSpec SPEC_CLIENT = BUILDER_CLIENT.build();
	static final ForgeConfigSpec SPEC_COMMON = BUILDER_COMMON.build();

	public static class Menu_General
	{
		public ForgeConfigSpec.BooleanValue enableInWorldRecoloring;
		public ForgeConfigSpec.BooleanValue fullStackLinking;

		Menu_General(ForgeConfigSpec.Builder builder)
		{
			enableInWorldRecoloring = builder.comment("With this disabled chests are essentially locked to the crafted color as dyes will no longer work").define("enable_in_world_coloring", true);
			fullStackLinking = builder.comment("When linking stacked bags:", "True = all of them will be linked", "False = one at a time will be linked").define("full_stack_linking", true);
		}
	}

	public static class Menu_GUI
	{
		public enum STYLE {DEFAULT, VANILLA}

		public ForgeConfigSpec.EnumValue<STYLE> enderchest;

		Menu_GUI(ForgeConfigSpec.Builder builder)
		{
			// push opens the "gui_style" section, and the matching pop closes it. A missing pop
			// would nest every later menu's keys inside this section.
			builder.comment("Select A GUI Style").push("gui_style");

			enderchest = builder.defineEnum("EnderChest", STYLE.DEFAULT);

			builder.pop();
		}
	}

	private static class Menu_Upgrade
	{
		/**
		 * Each entry is an item id such as "minecraft:ender_pearl", or a tag written with a "tag|"
		 * prefix. The values stay raw strings here and are resolved into Values lists by
		 * processTagLists.
		 */
		ForgeConfigSpec.ConfigValue<List<? extends String>> personal;
		ForgeConfigSpec.ConfigValue<List<? extends String>> team;
		ForgeConfigSpec.ConfigValue<List<? extends String>> sCapacity_multi;
		ForgeConfigSpec.ConfigValue<List<? extends String>> lCapacity_multi;
		ForgeConfigSpec.ConfigValue<List<? extends String>> sCapacity_single;
		ForgeConfigSpec.ConfigValue<List<? extends String>> lCapacity_single;

		Menu_Upgrade(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Item used to upgrade the EnderChests").push("upgrade_item_tags");

			// Defaults are wrapped by getListOf in a fresh ArrayList; the two single-use lists
			// start empty.
			personal = builder.comment("Items used to make the chests personal").defineList("personal", getListOf("tag|forge:gems/diamond"), validator);
			team = builder.comment("Items used to make the chests team chests").defineList("team", getListOf("tag|forge:gems/emerald"), validator);
			sCapacity_multi = builder.comment("Items that upgrade storage capacity by 3").defineList("small_capacity", getListOf("minecraft:ender_pearl"), validator);
			lCapacity_multi = builder.comment("Items that upgrade storage capacity by 9").defineList("large_capacity", getListOf("minecraft:ender_eye"), validator);
			sCapacity_single = builder.comment("Items that upgrade storage capacity by 3", "Each item can only be use once per chest").defineList("small_capacity_singleuse", new ArrayList<String>(), validator);
			lCapacity_single = builder.comment("Items that upgrade storage capacity by 9", "Each item can only be use once per chest").defineList("large_capacity_singleuse", new ArrayList<String>(), validator);

			builder.pop();
		}

		/**
		 * Returns a new ArrayList holding the given values in order.
		 */
		private List<String> getListOf(String... values)
		{
			return new ArrayList<>(Arrays.asList(values));
		}

		/**
		 * Rejects non-strings, including null. It accepts an empty string, or a string that
		 * split(":") cuts into exactly two parts: "tag|forge:gems/diamond" gives ["tag|forge",
		 * "gems/diamond"] and passes, while "minecraft" or "a:b:c" fail.
		 */
		private Predicate<Object> validator = object ->
		{
			if (object instanceof String)
			{
				String string = (String) object;

				return Strings.isNullOrEmpty(string) || string.split(":").length == 2;
			}
			else return false;
		};
	}

	public static class Menu_Settings
	{
		public ForgeConfigSpec.IntValue chestSizeMin;
		public ForgeConfigSpec.IntValue chestSizeMax;

		Menu_Settings(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Adjust how many inventory slots are available").push("capacity_settings");

			// The min range is 9–27 and the max range is 9–54. The ranges overlap, so min can
			// exceed max, and process() corrects that afterwards.
			chestSizeMin = builder.comment("Minimum capacity an EnderChest holds").defineInRange("chest_size_min", 9, 9, 27);
			chestSizeMax = builder.comment("Maximum capacity an EnderChest holds").defineInRange("chest_size_max", 27, 9, 54);

			builder.pop();
		}
	}

	public static class Menu_Access
	{
		public ForgeConfigSpec.BooleanValue allowEnderPouch;
		public ForgeConfigSpec.BooleanValue allowPublicChests;
		public ForgeConfigSpec.BooleanValue allowPersonalChests;
		public ForgeConfigSpec.BooleanValue allowTeamChests;
		public ForgeConfigSpec.BooleanValue allowPublicBags;
		public ForgeConfigSpec.BooleanValue allowPersonalBags;
		public ForgeConfigSpec.BooleanValue allowTeamBags;
		public ForgeConfigSpec.BooleanValue enableAutomationPublic;
		public ForgeConfigSpec.BooleanValue enableAutomationPersonal;
		public ForgeConfigSpec.BooleanValue enableAutomationTeam;
		public ForgeConfigSpec.BooleanValue lockPersonalEdit;
		public ForgeConfigSpec.BooleanValue lockTeamEdit;
		public ForgeConfigSpec.BooleanValue lockPersonalLink;
		public ForgeConfigSpec.BooleanValue lockTeamLink;
		public ForgeConfigSpec.BooleanValue lockPersonalUse;
		public ForgeConfigSpec.BooleanValue lockTeamUse;

		Menu_Access(ForgeConfigSpec.Builder builder)
		{
			// No comment is set before this push, so the section carries only its entry comments.
			builder.push("access_settings");

			allowEnderPouch = builder.comment("When enabled these bags access a players vanilla EnderChest, if disabled they will only be a crafting ingredient").define("ender_pouch", true);
			allowPublicChests = builder.comment("Enables the usage of public chests, if disabled chests must be upgraded before use").define("public_chests", true);
			allowPersonalChests = builder.comment("Enables the creation of personal chests, if disabled chests can not set personal.", "Does not effect chests that are already set as personal").define("personal_chests", true);
			allowTeamChests = builder.comment("Enables the creation of team chests, if disabled chests can not be set team.", "Does not effect chests that are already set as team").define("team_chests", true);
			allowPublicBags = builder.comment("Enables the usage of public bags, if disabled bags must be linked to an upgraded chest before use").define("public_bags", true);
			allowPersonalBags = builder.comment("Enables the linking of bags to personal chests.", "Does not effect bags that are already linked to personal chests").define("personal_bags", true);
			allowTeamBags = builder.comment("Enables the linking of bags to team chests.", "Does not effect bags that are already linked to team chests").define("team_bags", true);
			enableAutomationPublic = builder.comment("Public chests can be used with automation.").define("public_automation", true);
			enableAutomationPersonal = builder.comment("Personal chests can be used with automation.").define("personal_automation", true);
			enableAutomationTeam = builder.comment("Team chests can be used with automation.").define("team_automation", true);
			lockPersonalEdit = builder.comment("While true a Personal chest can only be edited (upgrade, move, etc) by the owner").define("personal_edit_lock", true);
			lockTeamEdit = builder.comment("While true a Team chest can only be edited (upgrade, move, etc) by a team member").define("team_edit_lock", true);
			lockPersonalLink = builder.comment("While true only the owner can link a bag to their chests").define("personal_link_lock", true);
			lockTeamLink = builder.comment("While true only a team member can link a bag to team chests").define("team_link_lock", true);
			lockPersonalUse = builder.comment("While true only the owner can use the chest").define("personal_use_lock", false);
			lockTeamUse = builder.comment("While true only a team member can use the chest").define("team_use_lock", false);

			builder.pop();
		}
	}

	private static class Menu_Color
	{
		/**
		 * Each value is a decimal color. process_client copies it into Values.colorValues at the
		 * index matching this field order, from white at 0 to black at 15.
		 */
		ForgeConfigSpec.IntValue white;
		ForgeConfigSpec.IntValue orange;
		ForgeConfigSpec.IntValue magenta;
		ForgeConfigSpec.IntValue light_blue;
		ForgeConfigSpec.IntValue yellow;
		ForgeConfigSpec.IntValue lime;
		ForgeConfigSpec.IntValue pink;
		ForgeConfigSpec.IntValue gray;
		ForgeConfigSpec.IntValue light_gray;
		ForgeConfigSpec.IntValue cyan;
		ForgeConfigSpec.IntValue purple;
		ForgeConfigSpec.IntValue blue;
		ForgeConfigSpec.IntValue brown;
		ForgeConfigSpec.IntValue green;
		ForgeConfigSpec.IntValue red;
		ForgeConfigSpec.IntValue black;

		Menu_Color(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Color Values for Bands,", "Format: Decimal Values (0 to 16,777,215)", "You can use this website to get the decimal value of any color:", "http://www.colorhexa.com", "Or by using the Color Mixer from this website:", "http://www.mathsisfun.com/hexadecimal-decimal-colors.html").push("color_values");

			// The upper bound 16777215 equals 0xFFFFFF, so every color must fit in 24 bits.
			white = builder.defineInRange("white", 16777215, 0, 16777215);
			orange = builder.defineInRange("orange", 14517579, 0, 16777215);
			magenta = builder.defineInRange("magenta", 12411333, 0, 16777215);
			light_blue = builder.defineInRange("light_blue", 8296912, 0, 16777215);
			yellow = builder.defineInRange("yellow", 12892206, 0, 16777215);
			lime = builder.defineInRange("lime", 4832573, 0, 16777215);
			pink = builder.defineInRange("pink", 14195370, 0, 16777215);
			gray = builder.defineInRange("gray", 4605510, 0, 16777215);
			light_gray = builder.defineInRange("light_gray", 11120559, 0, 16777215);
			cyan = builder.defineInRange("cyan", 3373205, 0, 16777215);
			purple = builder.defineInRange("purple", 8996546, 0, 16777215);
			blue = builder.defineInRange("blue", 3292826, 0, 16777215);
			brown = builder.defineInRange("brown", 5650466, 0, 16777215);
			green = builder.defineInRange("green", 3821086, 0, 16777215);
			red = builder.defineInRange("red", 10828341, 0, 16777215);
			black = builder.defineInRange("black", 2500134, 0, 16777215);

			builder.pop();
		}
	}

	public static class Menu_Integration
	{
		public ForgeConfigSpec.BooleanValue enableCurios;

		Menu_Integration(ForgeConfigSpec.Builder builder)
		{
			builder.comment("Mod integration can be disabled to solve compatibility issues, remove unwanted/unneeded features, etc.").push("integration");

			enableCurios = builder.comment("EnderBag and EnderPouch will function while equipped as a Curio").define("curios", true);

			builder.pop();
		}
	}

	/**
	 * On load, a client config refreshes the color array. A common config is validated, and it is
	 * written back to disk only when process reports that it changed a value.
	 */
	@SubscribeEvent
	public static void onLoad(final ModConfigEvent.Loading configEvent)
	{
		final ModConfig config = configEvent.getConfig();

		if (config.getType() == ModConfig.Type.CLIENT) process_client();
		if (config.getType() == ModConfig.Type.COMMON) if (process(config.getConfigData())) config.save();
	}

	/**
	 * Reloading runs the same steps as loading, so edits made while the game runs take effect the
	 * same way.
	 */
	@SubscribeEvent
	public static void onReLoad(final ModConfigEvent.Reloading configEvent)
	{
		final ModConfig config = configEvent.getConfig();

		if (config.getType() == ModConfig.Type.CLIENT) process_client();
		if (config.getType() == ModConfig.Type.COMMON) if (process(config.getConfigData())) config.save();
	}

	/**
	 * The index order must match the colorValues layout that readers of Values expect. Writing in
	 * place keeps the same array object across reloads.
	 */
	private static void process_client()
	{
		Values.colorValues[0] = COLOR_VALUES.white.get();
		Values.colorValues[1] = COLOR_VALUES.orange.get();
		Values.colorValues[2] = COLOR_VALUES.magenta.get();
		Values.colorValues[3] = COLOR_VALUES.light_blue.get();
		Values.colorValues[4] = COLOR_VALUES.yellow.get();
		Values.colorValues[5] = COLOR_VALUES.lime.get();
		Values.colorValues[6] = COLOR_VALUES.pink.get();
		Values.colorValues[7] = COLOR_VALUES.gray.get();
		Values.colorValues[8] = COLOR_VALUES.light_gray.get();
		Values.colorValues[9] = COLOR_VALUES.cyan.get();
		Values.colorValues[10] = COLOR_VALUES.purple.get();
		Values.colorValues[11] = COLOR_VALUES.blue.get();
		Values.colorValues[12] = COLOR_VALUES.brown.get();
		Values.colorValues[13] = COLOR_VALUES.green.get();
		Values.colorValues[14] = COLOR_VALUES.red.get();
		Values.colorValues[15] = COLOR_VALUES.black.get();
	}

	/**
	 * Returns true only when it wrote a corrected value into config, which tells the caller to
	 * save. Tag resolution here changes only the Values lists, not the file, so it never sets
	 * save.
	 */
	private static boolean process(CommentedConfig config)
	{
		boolean save = false;

		//Chest Sizing
		{
			int chestMin = UPGRADE_SETTINGS.chestSizeMin.get(), chestMax = UPGRADE_SETTINGS.chestSizeMax.get();

			// For example, min 27 and max 20 become min 20 and max 27. Because min is at most 27,
			// both swapped values stay within their own allowed ranges.
			if (chestMin > chestMax)
			{
				// Keys are dotted paths of section name and entry name, matching the push names
				// used in Menu_Settings.
				config.set("capacity_settings.chest_size_min", chestMax);
				config.set("capacity_settings.chest_size_max", chestMin);
				save = true;
			}
		}

		// Process Tags, if they are ready
		if (CAN_PROCESS_TAGS) processTagLists();

		return save;
	}

	/**
	 * While false, loading the common config skips item resolution, and the Values item lists keep
	 * their current contents.
	 */
	public static boolean CAN_PROCESS_TAGS = false;

	/**
	 * Each call rebuilds one Values list from its configured strings. The first four have a
	 * fallback item for when nothing resolves; the two single-use lists pass null and may stay
	 * empty.
	 */
	public static void processTagLists()
	{
		process(UPGRADE_ITEMS.personal.get(), Values.listPersonal, "upgrade_items.personal", Items.f_42415_);
		process(UPGRADE_ITEMS.team.get(), Values.listTeam, "upgrade_items.team", Items.f_42616_);
		process(UPGRADE_ITEMS.sCapacity_multi.get(), Values.listSmallCap_Multi, "upgrade_items.small_capacity", Items.f_42584_);
		process(UPGRADE_ITEMS.lCapacity_multi.get(), Values.listLargeCap_Multi, "upgrade_items.large_capacity", Items.f_42545_);
		process(UPGRADE_ITEMS.sCapacity_single.get(), Values.listSmallCap_Single, "upgrade_items.small_capacity_singleuse", null);
		process(UPGRADE_ITEMS.lCapacity_single.get(), Values.listLargeCap_Single, "upgrade_items.large_capacity_singleuse", null);
	}

	/**
	 * The option argument is used only in the error messages.
	 */
	private static void process(List<? extends String> names, ArrayList<Item> list, String option, Item fallback)
	{
		// Cleared first so that a reload drops items that were removed from the config instead of
		// adding to the old list.
		list.clear();

		for (String name : names)
		{
			if (Strings.isNullOrEmpty(name)) continue;

			boolean isTag = false;

			// The prefix check ignores case, so "TAG|" also counts. substring(4) removes exactly
			// those four characters and leaves the rest of the name as written.
			if (name.toLowerCase().startsWith("tag|"))
			{
				isTag = true;
				name = name.substring(4);
			}

			// A tag adds every item TagHelper returns for it. A plain name is looked up only when
			// tryParse accepts it as a resource location, and addToList drops a null result.
			if (isTag) TagHelper.getItems(name).forEach(i -> addToList(i, list));
			else if (ResourceLocation.tryParse(name) != null) addToList(ForgeRegistries.ITEMS.getValue(new ResourceLocation(name)), list);
		}

		// The fallback applies only when entries were configured but none resolved. A list holding
		// only empty strings counts as configured, while an empty configured list just leaves the
		// Values list empty with no error.
		if (list.isEmpty() && !names.isEmpty())
		{
			if (fallback != null)
			{
				list.add(fallback);
				EnderChests.LOGGER.error("ConfigError: No resolvable item in '{}', defaulting to '{}'", option, fallback);
			}
			else EnderChests.LOGGER.error("ConfigError: No resolvable item in '{}'", option);
		}
	}

	/**
	 * Skips null items and items already present, so overlapping tags and ids add each item only
	 * once. contains is a linear scan.
	 */
	private static void addToList(Item item, ArrayList<Item> list)
	{
		if (list != null && item != null && !list.contains(item)) list.add(item);
	}
}
