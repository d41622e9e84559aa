// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common.setup;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

public class ConfigObject<T> implements Supplier<T>
{
	private final String key, langKey;
	private final T def, min, max;
	private final Predicate<Object> validator;
	private ConfigValue<T> value;
	private BiConsumer<ConfigValue<T>, T> updater;

	private ConfigObject(String key, T def, T min, T max, Predicate<Object> validator, String langKey)
	{ this.key = key; this.def = def; this.min = min; this.max = max; this.validator = validator; this.langKey = langKey; }

	public static <T> ConfigObject<T> of(String key, T def) { return of(key, def, null, null); }
	public static <T> ConfigObject<T> of(String key, T def, T min, T max) { return new ConfigObject<>(key, def, min, max, o -> true, null); }
	public static <T> ConfigObject<T> of(String key, T def, Predicate<Object> validator) { return of(key, def, validator, "", null); }
	public static <T> ConfigObject<T> of(String key, T def, Predicate<Object> validator, String comment, String langKey) { return new ConfigObject<>(key, def, null, null, validator, langKey); }

	public String getKey() { return key; }
	public T getDefault() { return def; }
	public T min() { return min; }
	public T max() { return max; }
	public Predicate<Object> validator() { return validator; }
	public String langKey() { return langKey; }

	public void wrap(Function<ConfigObject<T>, ? extends ConfigValue<T>> builder) { value = builder.apply(this); }
	public void wrap(Function<ConfigObject<T>, ? extends ConfigValue<T>> builder, BiConsumer<ConfigValue<T>, T> updater) { wrap(builder); this.updater = updater; }
	public void update(T v) { if (updater != null) updater.accept(value, v); }

	public T get()
	{
		try { return value == null ? def : value.get(); }
		catch (IllegalStateException notLoaded) { return def; }
	}
}
