/*
 * Builds the mod's client and common configuration specs from the entry descriptors held in
 * Configs, registers each as its own TOML file, and feeds load and reload events back into
 * Configs. The constructor hands each descriptor's wrap method a lambda that defines the matching
 * builder entry, and groups entries into named sections with paired push and pop calls. Both event
 * listeners share one dispatch step that picks the processing routine by the config's type. Every
 * entry has to be defined before build is called, because the built spec is fixed from that point
 * on.
 */
package dallelin.enderchests;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

final class ConfigLoader
{
	
	/**
	 * All definition and registration happens here. Listeners added at the end only see events
	 * fired after this constructor returns.
	 */
	ConfigLoader(ModContainer modContainer, IEventBus modEventBus)
	{
		// Entries are split by side: the GUI style and colour values go to the client builder and
		// the rest to the common one, and each builder becomes its own spec and file.
		final ModConfigSpec.Builder client_builder = new ModConfigSpec.Builder();
		final ModConfigSpec.Builder common_builder = new ModConfigSpec.Builder();
		
		// Casting the default to a primitive boolean selects the boolean overload of define, so
		// the entry is typed as a boolean value rather than as a generic object entry.
		Configs.GENERAL.inWorldRecoloring.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.GENERAL.fullStackLinking.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		
		// push opens a TOML table named by the section ID and carrying its comment. Every define
		// until the matching pop lands inside that table, so push and pop must stay paired or
		// later keys nest under the wrong section.
		client_builder.comment(Configs.GUI_STYLE.COMMENT).push(Configs.GUI_STYLE.ID);
		// defineEnum limits the stored value to the constants of the default's enum type.
		Configs.GUI_STYLE.enderchest.wrap(config -> client_builder.defineEnum(config.getKey(), config.getDefault()));
		client_builder.pop();
		
		// Gives the placeholder text that a newly added list element starts with when one of the
		// lists below is edited through a config screen.
		final Supplier<String> newEntry = () -> "<modId>:<item> or tag|<tagId>";
		common_builder.comment(Configs.UPGRADE_ITEMS.COMMENT).push(Configs.UPGRADE_ITEMS.ID);
		// Lists may be empty, and each entry is checked by the entry's own validator.
		Configs.UPGRADE_ITEMS.convertToPersonal.wrap(config -> common_builder.defineListAllowEmpty(config.getKey(), config.getDefault(), newEntry, config.validator()));
		Configs.UPGRADE_ITEMS.convertToTeam.wrap(config -> common_builder.defineListAllowEmpty(config.getKey(), config.getDefault(), newEntry, config.validator()));
		Configs.UPGRADE_ITEMS.sCapacity_multi.wrap(config -> common_builder.defineListAllowEmpty(config.getKey(), config.getDefault(), newEntry, config.validator()));
		Configs.UPGRADE_ITEMS.lCapacity_multi.wrap(config -> common_builder.defineListAllowEmpty(config.getKey(), config.getDefault(), newEntry, config.validator()));
		Configs.UPGRADE_ITEMS.sCapacity_single.wrap(config -> common_builder.defineListAllowEmpty(config.getKey(), config.getDefault(), newEntry, config.validator()));
		Configs.UPGRADE_ITEMS.lCapacity_single.wrap(config -> common_builder.defineListAllowEmpty(config.getKey(), config.getDefault(), newEntry, config.validator()));
		common_builder.pop();
		
		common_builder.comment(Configs.UPGRADE_SETTINGS.COMMENT).push(Configs.UPGRADE_SETTINGS.ID);
		// Only the two capacity bounds pass an updater, which lets the wrapper write a corrected
		// value back to the file.
		Configs.UPGRADE_SETTINGS.chestSizeMin.wrap(config -> common_builder.defineInRange(config.getKey(), config.getDefault(), config.min(), config.max()), this::updater);
		Configs.UPGRADE_SETTINGS.chestSizeMax.wrap(config -> common_builder.defineInRange(config.getKey(), config.getDefault(), config.min(), config.max()), this::updater);
		common_builder.pop();
		
		common_builder.comment(Configs.ACCESS_SETTINGS.COMMENT).push(Configs.ACCESS_SETTINGS.ID);
		// These access, automation and lock switches all share one section and the same boolean
		// overload as the general entries.
		Configs.ACCESS_SETTINGS.allowEnderPouch.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.allowPublicChests.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.allowPersonalChests.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.allowTeamChests.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.allowPublicBags.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.allowPersonalBags.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.allowTeamBags.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		
		Configs.ACCESS_SETTINGS.enableAutomationPublic.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.enableAutomationPersonal.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.enableAutomationTeam.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		
		Configs.ACCESS_SETTINGS.lockPersonalEdit.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.lockTeamEdit.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.lockPersonalLink.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.lockTeamLink.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.lockPersonalUse.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		Configs.ACCESS_SETTINGS.lockTeamUse.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		common_builder.pop();
		
		client_builder.comment(Configs.COLOR_VALUES.COMMENT).push(Configs.COLOR_VALUES.ID);
		// translation sets the display key for the very next define only, so it has to stay
		// chained directly before define, as in each colour line. The descriptor's validator
		// decides which stored values are accepted.
		Configs.COLOR_VALUES.white.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.orange.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.magenta.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.light_blue.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.yellow.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.lime.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.pink.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.gray.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.light_gray.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.cyan.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.purple.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.blue.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.brown.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.green.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.red.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		Configs.COLOR_VALUES.black.wrap(config -> client_builder.translation(config.langKey()).define(config.getKey(), config.getDefault(), config.validator()));
		client_builder.pop();
		
		client_builder.comment(Configs.INTEGRATION.COMMENT).push(Configs.INTEGRATION.ID);
		Configs.INTEGRATION.enableCurios.wrap(config -> common_builder.define(config.getKey(), (boolean) config.getDefault()));
		client_builder.pop();
		
		// build turns each builder into a fixed spec. The type chooses when it loads, since CLIENT
		// configs are only loaded on the client side, and the file name sets the file it is stored
		// in.
		modContainer.registerConfig(ModConfig.Type.CLIENT, client_builder.build(), "enderchests-client.toml");
		modContainer.registerConfig(ModConfig.Type.COMMON, common_builder.build(), "enderchests.toml");
		// addListener infers the event class from each method's parameter type, so onLoad receives
		// only Loading events and onReLoad only Reloading events.
		modEventBus.addListener(this::onLoad);
		modEventBus.addListener(this::onReLoad);
	}
	
	// Writes a corrected value back to the config and saves it; failures are ignored
	private <T> void updater(ModConfigSpec.ConfigValue<T> config, T value)
	{
		// set and save share one try block. If set succeeds but save throws, the new value is held
		// in memory but is not written to the file.
		try
		{
			config.set(value);
			config.save();
		}
		catch (Exception e) {};
	}
	
	/**
	 * Each event carries a single ModConfig, so loading the client file runs only process_client
	 * and loading the common file runs only process_common. Any other type matches neither branch
	 * and is ignored.
	 */
	private void process(ModConfig config)
	{
		if (config.getType() == ModConfig.Type.CLIENT) Configs.process_client();
		if (config.getType() == ModConfig.Type.COMMON) Configs.process_common();
	}
	
	/**
	 * The first load and every later reload take the same path through process, so values are
	 * handled the same way both times.
	 */
	private void onLoad(final ModConfigEvent.Loading event) { process(event.getConfig()); }
	private void onReLoad(final ModConfigEvent.Reloading event) { process(event.getConfig()); }
}
