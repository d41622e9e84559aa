// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.chat;

import com.google.gson.*;
import net.minecraft.core.HolderLookup;

public interface Component extends FormattedText {
	String getString();
	static MutableComponent literal(String text) { return new MutableComponent(text, null); }
	/**
	 * Drops args, which Minecraft's translatable keeps.
	 */
	static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key); }
	static MutableComponent empty() { return literal(""); }
	class Serializer {
		public static String toJson(Component c, HolderLookup.Provider registries) { return write((MutableComponent) c).toString(); }
		public static MutableComponent fromJson(String json, HolderLookup.Provider registries) { var e = JsonParser.parseString(json); return e.isJsonNull() ? null : read(e); }
		private static JsonObject write(MutableComponent m) {
			var o = new JsonObject();
			var s = m.style;
			if (m.key == null) o.addProperty("text", m.text); else o.addProperty("translate", m.key);
			if (s.color != null) o.addProperty("color", s.color.serialize());
			if (s.bold != null) o.addProperty("bold", s.bold);
			if (s.italic != null) o.addProperty("italic", s.italic);
			var a = new JsonArray();
			m.siblings.forEach(x -> a.add(write((MutableComponent) x)));
			if (!a.isEmpty()) o.add("extra", a);
			return o;
		}
		private static MutableComponent read(JsonElement e) {
			if (e.isJsonPrimitive()) return literal(e.getAsString());
			// A JSON array fails here, where Minecraft reads it as a component with the rest
			// appended.
			var o = e.getAsJsonObject();
			var m = o.has("translate") ? translatable(o.get("translate").getAsString()) : literal(o.has("text") ? o.get("text").getAsString() : "");
			m.style = new Style(o.has("color") ? TextColor.parse(o.get("color").getAsString()) : null, o.has("bold") ? o.get("bold").getAsBoolean() : null, o.has("italic") ? o.get("italic").getAsBoolean() : null);
			if (o.has("extra")) o.getAsJsonArray("extra").forEach(x -> m.append(read(x)));
			return m;
		}
	}
}
