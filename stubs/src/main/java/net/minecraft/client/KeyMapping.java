// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client;
import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
public class KeyMapping {
	private static final Map<String, KeyMapping> ALL = new HashMap<>();
	private final String name;
	private InputConstants.Key key;
	private int clickCount;
	public KeyMapping(String name, int keyCode, String category) { this.name = name; key = InputConstants.Type.KEYSYM.getOrCreate(keyCode); ALL.put(name, this); }
	/**
	 * Matches each mapping by its current key, so setKey takes effect at once; the game looks the
	 * key up in a map that resetMapping rebuilds.
	 */
	public static void click(InputConstants.Key k) { for (KeyMapping m : ALL.values()) if (m.key == k) m.clickCount++; }
	public void setKey(InputConstants.Key k) { key = k; }
	public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }
	public boolean same(KeyMapping o) { return key == o.key; }
	public String getName() { return name; }
}
