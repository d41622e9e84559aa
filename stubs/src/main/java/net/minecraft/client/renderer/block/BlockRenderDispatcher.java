// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.renderer.block;
public class BlockRenderDispatcher {
	private final BlockModelShaper shaper = new BlockModelShaper();
	public BlockModelShaper getBlockModelShaper() { return shaper; }
}
