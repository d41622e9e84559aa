// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.renderer.block;
import java.util.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
public class BlockModelShaper {
	private final Map<BlockState, BakedModel> models = new HashMap<>();
	public BakedModel getBlockModel(BlockState s) { return models.computeIfAbsent(s, k -> new BakedModel() {}); }
}
