// Stand-in for the NeoForge 21.1 / FML 4 host start (plain): boots the mod and runs world sessions for the start and the tests.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.*;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.*;
import com.mojang.serialization.JsonOps;
import java.io.*;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class HostStart {
	public static IEventBus modBus;
	public static ModContainer container;
	public static MinecraftServer server;
	public static ServerPlayer player;
	private static Path modRoot;

	public static void boot(Path runDir) throws Exception {
		if (modBus != null) return;
		FMLPaths.loadAbsolutePaths(runDir);
		Bootstrap.bootStrap();
		new Minecraft();
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		var toml = HostStart.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		String modId = TomlFormat.instance().createParser().parse(toml).<List<Config>>get("mods").get(0).get("modId");
		// Marks a fixed set of extra mod ids as loaded whether or not those mods are present, so
		// isLoaded and sendTo succeed for them, whereas real FML reports only the mods it found.
		ModList.get().loaded.addAll(List.of("minecraft", "neoforge", modId, "curios", "jade", "theoneprobe"));
		container = new ModContainer(modId, modBus);
		List<Class<?>> mods = new ArrayList<>();
		Path root = modRoot = Path.of(toml.toURI()).getParent().getParent();
		try (var files = Files.walk(root)) {
			for (Path p : files.filter(f -> f.toString().endsWith(".class")).sorted().toList())
				if (new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) {
					Class<?> c = Class.forName(root.relativize(p).toString().replace(".class", "").replace(File.separatorChar, '.'));
					Mod m = c.getAnnotation(Mod.class);
					if (m != null && m.value().equals(modId) && Arrays.asList(m.dist()).contains(FMLEnvironment.dist)) mods.add(c);
				}
		}
		mods.sort(Comparator.comparingInt(c -> -c.getAnnotation(Mod.class).dist().length));
		for (Class<?> c : mods) {
			Constructor<?> k = c.getConstructors()[0];
			k.newInstance(Arrays.stream(k.getParameterTypes()).map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : t == Dist.class ? FMLEnvironment.dist : null).toArray());
		}
		List<Registry<?>> registries = new ArrayList<>(List.of(BuiltInRegistries.DATA_COMPONENT_TYPE, BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM));
		for (var id : BuiltInRegistries.REGISTRY.keySet()) if (!registries.contains(BuiltInRegistries.REGISTRY.get(id))) registries.add(BuiltInRegistries.REGISTRY.get(id));
		for (Registry<?> r : registries) modBus.post(new RegisterEvent(r.key(), r));
		for (ModConfig c : container.configs) loadConfig(c, ModConfigEvent.Loading::new);
		// Posts the setup events one after another on the calling thread, and client setup always
		// runs because the environment is fixed to the client, whereas FML dispatches these events
		// to mods in parallel.
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		for (String e : List.of("RegisterKeyMappingsEvent", "EntityRenderersEvent$RegisterRenderers"))
			modBus.post((Event) Class.forName("net.neoforged.neoforge.client.event." + e).getConstructor().newInstance());
		MenuScreens.init();
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new InterModEnqueueEvent());
		modBus.post(new InterModProcessEvent());
	}

	public static void reloadConfigs() { for (ModConfig c : container.configs) loadConfig(c, ModConfigEvent.Reloading::new); }

	private static void loadConfig(ModConfig c, Function<ModConfig, ModConfigEvent> event) {
		Path file = FMLPaths.CONFIGDIR.get().resolve(c.getFileName());
		CommentedConfig config = TomlFormat.newConfig(LinkedHashMap::new);
		TomlFormat.instance().createParser().parse(file, config, ParsingMode.REPLACE, FileNotFoundAction.READ_NOTHING);
		if (!c.getSpec().isCorrect(config)) { c.getSpec().correct(config); write(config, file); }
		c.getSpec().acceptConfig(new LoadedConfig(config, file, c));
		c.container.getEventBus().post(event.apply(c));
	}

	private static void write(CommentedConfig config, Path file) {
		try { Files.createDirectories(file.getParent()); }
		catch (IOException e) { throw new UncheckedIOException(e); }
		TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
	}

	private record LoadedConfig(CommentedConfig config, Path path, ModConfig modConfig) implements IConfigSpec.ILoadedConfig {
		public void save() { write(config, path); modConfig.container.getEventBus().post(new ModConfigEvent.Reloading(modConfig)); }
	}

	public static MinecraftServer startServer(Path worldDir) {
		server = new MinecraftServer(worldDir);
		loadRecipes(server);
		ServerLifecycleHooks.handleServerAboutToStart(server);
		ServerLevel level = new ServerLevel(server);
		NeoForge.EVENT_BUS.post(new LevelEvent.Load(level));
		Bootstrap.bindTags();
		NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(server.registryAccess(), false, true));
		Minecraft mc = Minecraft.getInstance();
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
		level.clientTwin = mc.level = new ClientLevel(server.registryAccess());
		player = new ServerPlayer(server, level, profile);
		LocalPlayer local = new LocalPlayer(mc.level, profile);
		player.clientTwin = mc.player = local;
		local.serverTwin = player;
		return server;
	}

	// The server's data: the mod's data/<namespace>/recipe/**.json, decoded through the serializer that its "type" names.
	private static void loadRecipes(MinecraftServer server) {
		Path data = modRoot.resolve("data");
		List<RecipeHolder<?>> recipes = new ArrayList<>();
		try (var files = Files.walk(data)) {
			for (Path rel : files.map(data::relativize).filter(f -> f.getNameCount() > 2 && f.getName(1).toString().equals("recipe") && f.toString().endsWith(".json")).toList())
				try (Reader r = Files.newBufferedReader(data.resolve(rel))) {
					String path = rel.subpath(2, rel.getNameCount()).toString().replace(File.separatorChar, '/');
					ResourceLocation id = ResourceLocation.fromNamespaceAndPath(rel.getName(0).toString(), path.substring(0, path.length() - 5));
					recipes.add(new RecipeHolder<>(id, Recipe.CODEC.parse(server.registryAccess().createSerializationContext(JsonOps.INSTANCE), JsonParser.parseReader(r)).getOrThrow()));
				}
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
		server.getRecipeManager().replaceRecipes(recipes);
	}

	/**
	 * Runs the server tick and the client tick alternately on the calling thread, not on separate
	 * threads.
	 */
	public static void tick(int ticks) { for (int i = 0; i < ticks; i++) { server.tick(); Minecraft.getInstance().tick(); } }

	// The level renderer's block outline: posts the highlight event for the block the local player looks at (null for none).
	public static RenderHighlightEvent.Block renderHighlight() {
		LocalPlayer p = Minecraft.getInstance().player;
		Vec3 e = p.getEyePosition();
		BlockHitResult h = p.level().clip(new ClipContext(e, e.add(p.getViewVector(1).scale(p.blockInteractionRange())), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, p));
		if (h.getType() != HitResult.Type.BLOCK) return null;
		// Posts the event with a null level renderer, a camera placed at the eye and empty vertex
		// consumers, so handlers run but draw nothing.
		return NeoForge.EVENT_BUS.post(new RenderHighlightEvent.Block(null, new Camera() { { setPosition(e); } }, h, DeltaTracker.ZERO, new PoseStack(), t -> new VertexConsumer() {}));
	}

	/**
	 * Only posts the save event for the overworld and writes no level data itself.
	 */
	public static void saveAll() { NeoForge.EVENT_BUS.post(new LevelEvent.Save(server.overworld())); }

	public static void stopServer() {
		ServerLifecycleHooks.handleServerStopped(server);
		Minecraft.getInstance().level = null;
		Minecraft.getInstance().player = null;
		server = null;
		player = null;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		Path run = Path.of(args[0]);
		boot(run);
		for (var id : BuiltInRegistries.REGISTRY.keySet()) System.out.println("Registered in " + id + ": " + BuiltInRegistries.REGISTRY.get(id).keySet());
		startServer(run.resolve("world"));
		System.out.println("World session on " + run.resolve("world") + ": recipes loaded (" + server.getRecipeManager().getRecipes().size() + "), server about to start, overworld loaded, tags updated");
		tick(1);
		saveAll();
		System.out.println("Level saved");
		stopServer();
		System.out.println("Server stopped");
	}
}
