// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.client;

import dallelin.core.common.IColored;

public final class ColorHandler
{
	public static void colorize(IColored object) { RegistryHelperClient.COLORED.add(object); }
}
