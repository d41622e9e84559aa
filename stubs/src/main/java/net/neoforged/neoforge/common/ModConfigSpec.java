// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.google.common.base.Preconditions;
import java.util.*;
import java.util.function.*;
import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> sections;
	private ILoadedConfig loaded;
	private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sections) { this.values = values; this.sections = sections; values.forEach(v -> v.spec = this); }
	public boolean isLoaded() { return loaded != null; }
	/**
	 * Only the defined values are checked, whereas NeoForge also counts keys the spec does not
	 * define as incorrect.
	 */
	public boolean isCorrect(UnmodifiableCommentedConfig c) { return values.stream().allMatch(v -> v.test.test(c.get(v.path))); }
	/**
	 * Out-of-spec values are rewritten, but keys the spec does not define stay in the file,
	 * whereas NeoForge removes them.
	 */
	public void correct(CommentedConfig c) {
		for (ConfigValue<?> v : values) {
			Object o = c.get(v.path);
			if (!v.test.test(o)) c.set(v.path, v.fix.apply(o));
			if (v.comment != null) c.setComment(v.path, v.comment);
		}
		sections.forEach((p, s) -> c.setComment(p, s));
	}
	public void acceptConfig(ILoadedConfig config) { loaded = config; }
	public void save() { loaded.save(); }

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> sections = new LinkedHashMap<>();
		private final List<String> current = new ArrayList<>();
		private String comment;
		public Builder comment(String... comment) { this.comment = String.join("\n", comment); return this; }
		/**
		 * The key is discarded, whereas NeoForge keeps it to label the entry on the config screen.
		 */
		public Builder translation(String key) { return this; }
		public Builder push(String path) { current.addAll(Arrays.asList(path.split("\\."))); if (comment != null) sections.put(List.copyOf(current), comment); comment = null; return this; }
		public Builder pop() { current.removeLast(); return this; }
		private <V extends ConfigValue<?>> V add(V v) { values.add(v); comment = null; return v; }
		private List<String> path(String p) { List<String> l = new ArrayList<>(current); l.addAll(Arrays.asList(p.split("\\."))); return l; }
		private String note(String extra) { return comment == null ? extra : comment + "\n" + extra; }
		public BooleanValue define(String path, boolean def) { return add(new BooleanValue(path(path), def, comment)); }
		public <T> ConfigValue<T> define(String path, T def, Predicate<Object> validator) { return add(new ConfigValue<>(path(path), def, comment, validator, o -> def)); }
		public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V def) {
			return add(new EnumValue<>(path(path), def, note("Allowed Values: " + String.join(", ", Arrays.stream(def.getDeclaringClass().getEnumConstants()).map(Enum::name).toList()))));
		}
		public IntValue defineInRange(String path, int def, int min, int max) { return add(new IntValue(path(path), def, note("Range: " + min + " ~ " + max), min, max)); }
		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> def, Supplier<T> newElement, Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(path(path), def, comment, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator),
				o -> o instanceof List<?> l ? new ArrayList<>(l.stream().filter(elementValidator).toList()) : new ArrayList<>(def)));
		}
		public ModConfigSpec build() { return new ModConfigSpec(values, sections); }
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T def;
		private final String comment;
		private final Predicate<Object> test;
		private final UnaryOperator<Object> fix;
		private ModConfigSpec spec;
		ConfigValue(List<String> path, T def, String comment, Predicate<Object> test, UnaryOperator<Object> fix) { this.path = path; this.def = def; this.comment = comment; this.test = test; this.fix = fix; }
		public List<String> getPath() { return new ArrayList<>(path); }
		public T getDefault() { return def; }
		private CommentedConfig config() { Preconditions.checkState(spec != null && spec.isLoaded(), "Cannot get config value before config is loaded."); return spec.loaded.config(); }
		/**
		 * This reads the loaded config on every call, whereas NeoForge caches the value until the
		 * config reloads.
		 */
		public T get() { return convert(config().get(path)); }
		@SuppressWarnings("unchecked") T convert(Object o) { return (T) o; }
		public void set(T value) { config().set(path, value); }
		public void save() { config(); spec.save(); }
	}
	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean def, String comment) { super(path, def, comment, o -> o instanceof Boolean, o -> def); }
	}
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, int def, String comment, int min, int max) { super(path, def, comment, o -> o instanceof Integer i && i >= min && i <= max, o -> o instanceof Number n ? Math.clamp(n.longValue(), min, max) : def); }
		Integer convert(Object o) { return ((Number) o).intValue(); }
	}
	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
		EnumValue(List<String> path, T def, String comment) { super(path, def, comment, o -> def.getDeclaringClass().isInstance(o) || Arrays.stream(def.getDeclaringClass().getEnumConstants()).anyMatch(e -> e.name().equals(o)), o -> def); }
		T convert(Object o) { return o instanceof String s ? Enum.valueOf(getDefault().getDeclaringClass(), s) : getDefault().getDeclaringClass().cast(o); }
	}
}
