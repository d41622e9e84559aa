// Stand-in for Minecraft 1.21.1 (plain). A state's model is read from the classpath: the blockstate's variant, the model it
// names, that model's parents and textures; a missing one fails. The host's own (minecraft) models are not stood in.
package net.minecraft.client.renderer.block;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
public class BlockModelShaper {
	private final Map<BlockState, BakedModel> models = new HashMap<>();
	/**
	 * Returns an empty model after checking that its blockstate, model chain and textures exist,
	 * throwing if one is missing; Minecraft returns the baked model, or its missing model.
	 */
	public BakedModel getBlockModel(BlockState s) { return models.computeIfAbsent(s, k -> { load(k); return new BakedModel() {}; }); }
	private static void load(BlockState s) {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(s.getBlock());
		Set<String> values = new HashSet<>();
		s.getValues().forEach((p, v) -> values.add(p.getName() + "=" + name(p, v)));
		var variant = read(id, "blockstates/", ".json").getAsJsonObject("variants").entrySet().stream().filter(e -> e.getKey().isEmpty() || values.containsAll(List.of(e.getKey().split(",")))).findFirst();
		JsonElement model = variant.orElseThrow(() -> new IllegalStateException("No variant for " + s)).getValue().getAsJsonObject().get("model");
		while (model != null && !(id = ResourceLocation.parse(model.getAsString())).getNamespace().equals("minecraft")) {
			JsonObject json = read(id, "models/", ".json");
			if (json.has("textures")) for (var t : json.getAsJsonObject("textures").entrySet())
				if (!t.getValue().getAsString().startsWith("#")) read(ResourceLocation.parse(t.getValue().getAsString()), "textures/", ".png");
			model = json.get("parent");
		}
	}
	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.getName((T) v); }
	private static JsonObject read(ResourceLocation id, String folder, String ext) {
		String path = "/assets/" + id.getNamespace() + "/" + folder + id.getPath() + ext;
		try (InputStream in = BlockModelShaper.class.getResourceAsStream(path)) {
			if (in == null) throw new IOException();
			// A texture is only checked to be there.
			return ext.equals(".json") ? JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject() : null;
		} catch (IOException | JsonParseException e) { throw new IllegalStateException("Missing " + path, e); }
	}
}
