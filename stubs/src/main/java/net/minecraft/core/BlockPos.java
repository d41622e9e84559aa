// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);
	public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos relative(Direction d) { return new BlockPos(x + d.getStepX(), y + d.getStepY(), z + d.getStepZ()); }
	public BlockPos immutable() { return this; }
	/**
	 * Prints [x, y, z], unlike Minecraft, whose BlockPos prints BlockPos{x=..., y=..., z=...}.
	 */
	public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
