// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.util;

public enum Unit { INSTANCE }
