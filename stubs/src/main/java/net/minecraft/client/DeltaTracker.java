// Stand-in for Minecraft 1.21.1 (plain): the frame's tick timing, which no caller reads.
package net.minecraft.client;
public interface DeltaTracker { DeltaTracker ZERO = new DeltaTracker() {}; }
