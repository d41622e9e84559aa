// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
public enum CraftingBookCategory {MISC}
