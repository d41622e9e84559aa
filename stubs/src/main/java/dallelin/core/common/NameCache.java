// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

import java.util.HashMap;
import java.util.Map;

public final class NameCache
{
	static final Map<String, String> NAMES = new HashMap<>();

	public static void addPlayerNameIfMissing(String id, String name) { NAMES.putIfAbsent(id, name); }
}
