// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core.common;

public final class ColorHelper
{
	public static Integer colorFromString(String text, Integer fallback)
	{
		if (text == null) return fallback;
		String s = text.trim().toLowerCase();
		int radix = 10, skip = 0;
		if (s.startsWith("0x")) { radix = 16; skip = 2; }
		else if (s.startsWith("#")) { radix = 16; skip = 1; }
		else if (s.startsWith("0o")) { radix = 8; skip = 2; }
		else if (s.startsWith("0b")) { radix = 2; skip = 2; }
		else if (s.startsWith("0d")) skip = 2;
		else if (s.length() > 1 && s.startsWith("0")) { radix = 8; skip = 1; }
		try { return Integer.parseUnsignedInt(s.substring(skip), radix); }
		catch (NumberFormatException e) { return fallback; }
	}

	public static int colorFromString(String text, String defaultText, int fallback)
	{
		Integer color = colorFromString(text, (Integer) null);
		if (color == null) color = colorFromString(defaultText, (Integer) null);
		return color == null ? fallback : color;
	}
}
