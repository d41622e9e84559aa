// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.server;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.scores.*;
public class MinecraftServer {
	Path worldDir;
	Queue<Runnable> tasks=new ConcurrentLinkedQueue<>();
	Thread serverThread=Thread.currentThread();
	int reentrantCount;
	public final Map<ResourceKey<Level>,ServerLevel> levels=new LinkedHashMap<>();
	Scoreboard scoreboard=new Scoreboard();
	RegistryAccess.Frozen registries=RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);
	PlayerList playerList=new PlayerList(this);
	RecipeManager recipes=new RecipeManager(registries);
	public MinecraftServer(Path dir){worldDir=dir;}
	public Path getWorldPath(LevelResource r){return worldDir.resolve(r.getId()).normalize();}
	// As the real event loop: run at once on the server thread outside a running task, else queued for the tick.
	public void execute(Runnable r){if(reentrantCount != 0 || Thread.currentThread() != serverThread) tasks.add(r); else r.run();}
	/**
	 * Runs each queued task, then ticks only the overworld, while Minecraft ticks all loaded
	 * levels.
	 */
	public void tick(){for(Runnable r;(r=tasks.poll()) != null;){reentrantCount++;try{r.run();}finally{reentrantCount--;}}overworld().tick();}
	public ServerLevel overworld(){return levels.get(Level.OVERWORLD);}
	public ServerLevel getLevel(ResourceKey<Level> k){return levels.get(k);}
	public RegistryAccess.Frozen registryAccess(){return registries;}
	public PlayerList getPlayerList(){return playerList;}
	public RecipeManager getRecipeManager(){return recipes;}
	public Scoreboard getScoreboard(){return scoreboard;}
}
