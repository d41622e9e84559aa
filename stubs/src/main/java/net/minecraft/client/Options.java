// Stand-in for Minecraft 1.21.1 (plain): the key mappings the controls screen lists and saves.
package net.minecraft.client;
public class Options {
	public KeyMapping[] keyMappings = new KeyMapping[0];
	Options() {}
}
