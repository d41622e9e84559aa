// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.nbt;

public interface NumericTag extends Tag { Number getAsNumber(); }
