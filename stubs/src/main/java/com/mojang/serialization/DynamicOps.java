// Stand-in for Mojang DataFixerUpper (plain).
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

/**
 * Covers only strings, numbers, maps, lists.
 */
public interface DynamicOps<T> {
	T createString(String v);
	DataResult<String> getStringValue(T t);
	T createInt(int v);
	DataResult<Number> getNumberValue(T t);
	T createMap(Map<String, T> m);
	DataResult<Map<String, T>> getMap(T t);
	T createList(Stream<T> s);
	DataResult<Stream<T>> getStream(T t);
}
