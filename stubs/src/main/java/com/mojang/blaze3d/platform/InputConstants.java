// Stand-in for Minecraft 1.21.1 (plain).
package com.mojang.blaze3d.platform;
import java.util.*;
public class InputConstants {
	public static final Key UNKNOWN = Type.KEYSYM.getOrCreate(-1);
	public enum Type { KEYSYM; private final Map<Integer, Key> keys = new HashMap<>(); public Key getOrCreate(int k) { return keys.computeIfAbsent(k, c -> new Key()); } }
	/**
	 * Keeps no key value, unlike Minecraft's.
	 */
	public static final class Key {}
}
