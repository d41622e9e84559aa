// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.renderer.blockentity;
import java.util.*;
import net.minecraft.world.level.block.entity.*;
public class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> p) { PROVIDERS.put(type, p); }
	public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> createEntityRenderers(BlockEntityRendererProvider.Context ctx) {
		var map = new HashMap<BlockEntityType<?>, BlockEntityRenderer<?>>();
		// Creation errors pass through unwrapped; Minecraft rethrows them naming the type.
		PROVIDERS.forEach((t, p) -> map.put(t, p.create(ctx)));
		return map;
	}
}
