// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.network.chat;

public interface FormattedText { String getString(); }
