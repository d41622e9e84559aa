// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

public class NbtAccounter {
	public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
