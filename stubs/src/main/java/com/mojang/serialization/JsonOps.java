// Stand-in for Mojang DataFixerUpper (plain).
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.stream.*;

public class JsonOps implements DynamicOps<JsonElement> {
	/**
	 * Only this uncompressed instance exists; DataFixerUpper's JsonOps also offers COMPRESSED.
	 */
	public static final JsonOps INSTANCE = new JsonOps();
	public JsonElement createString(String v) { return new JsonPrimitive(v); }
	public DataResult<String> getStringValue(JsonElement t) { return t instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + t); }
	public JsonElement createInt(int v) { return new JsonPrimitive(v); }
	public DataResult<Number> getNumberValue(JsonElement t) { return t instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + t); }
	public JsonElement createMap(Map<String, JsonElement> m) { var o = new JsonObject(); m.forEach(o::add); return o; }
	public DataResult<Map<String, JsonElement>> getMap(JsonElement t) { return t instanceof JsonObject o ? DataResult.success(o.asMap()) : DataResult.error(() -> "Not a map: " + t); }
	public JsonElement createList(Stream<JsonElement> s) { var a = new JsonArray(); s.forEach(a::add); return a; }
	public DataResult<Stream<JsonElement>> getStream(JsonElement t) { return t instanceof JsonArray a ? DataResult.success(a.asList().stream()) : DataResult.error(() -> "Not a list: " + t); }
}
