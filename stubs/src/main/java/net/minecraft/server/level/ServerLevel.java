// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.scores.*;
public class ServerLevel extends Level {
	MinecraftServer server;
	public Level clientTwin;
	Set<BlockPos> changed=new LinkedHashSet<>();
	List<Runnable> clientEvents=new ArrayList<>();
	/**
	 * Always registers itself as the overworld.
	 */
	public ServerLevel(MinecraftServer s){super(false);server=s;s.levels.put(OVERWORLD,this);}
	public MinecraftServer getServer(){return server;}
	public RegistryAccess registryAccess(){return server.registryAccess();}
	public Scoreboard getScoreboard(){return server.getScoreboard();}
	public void sendBlockUpdated(BlockPos p,BlockState old,BlockState s,int flags){changed.add(p);}
	public void blockEvent(BlockPos p,Block b,int id,int param){BlockState s=getBlockState(p);if(s.is(b) && s.triggerEvent(this,p,id,param) && clientTwin != null) clientEvents.add(()->clientTwin.blockEvent(p,b,id,param));}
	public void tick(){
		super.tick();
		// Changed blocks are copied straight to the client twin here, while Minecraft sends them
		// to players as packets.
		if(clientTwin != null) for(BlockPos p : changed){
			clientTwin.setBlock(p,getBlockState(p),3);
			BlockEntity be=getBlockEntity(p),c=clientTwin.getBlockEntity(p);
			if(be != null && c != null) c.handleUpdateTag(be.getUpdateTag(registryAccess()),registryAccess());
		}
		changed.clear();
		clientEvents.forEach(Runnable::run);
		clientEvents.clear();
	}
}
