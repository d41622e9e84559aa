// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraft.world.scores.*;
import net.neoforged.neoforge.capabilities.*;
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD=ResourceKey.create(Registries.DIMENSION,ResourceLocation.withDefaultNamespace("overworld"));
	public final boolean isClientSide;
	public final RandomSource random=RandomSource.create();
	Map<BlockPos,BlockState> states=new HashMap<>();
	Map<BlockPos,BlockEntity> blockEntities=new HashMap<>();
	List<BlockEntity> fresh=new ArrayList<>();
	List<Player> players=new ArrayList<>();
	List<Entity> entities=new ArrayList<>();
	public final List<String> events=new ArrayList<>();
	Scoreboard scoreboard=new Scoreboard();
	TickRateManager tickRateManager=new TickRateManager();
	protected Level(boolean client){isClientSide=client;}
	public boolean isClientSide(){return isClientSide;}
	public abstract RegistryAccess registryAccess();
	public Scoreboard getScoreboard(){return scoreboard;}
	public TickRateManager tickRateManager(){return tickRateManager;}
	public List<Player> players(){return players;}
	public BlockState getBlockState(BlockPos p){return states.getOrDefault(p,Blocks.AIR.defaultBlockState());}
	public BlockEntity getBlockEntity(BlockPos p){return blockEntities.get(p);}
	/**
	 * The flags are not acted on here, so no neighbour updates, onPlace or onRemove calls happen,
	 * which Minecraft makes according to them.
	 */
	public boolean setBlock(BlockPos p,BlockState s,int flags){
		BlockState old=getBlockState(p);
		if(old == s) return false;
		if(s.isAir()) states.remove(p);else states.put(p,s);
		BlockEntity be=blockEntities.get(p);
		if(be != null && !old.is(s.getBlock())){blockEntities.remove(p).setRemoved();be=null;}
		if(be != null) be.setBlockState(s);
		else if(s.getBlock() instanceof EntityBlock eb && (be=eb.newBlockEntity(p,s)) != null){be.setLevel(this);blockEntities.put(p,be);fresh.add(be);}
		sendBlockUpdated(p,old,s,flags);
		return true;
	}
	public void sendBlockUpdated(BlockPos p,BlockState old,BlockState s,int flags){}
	public void blockEvent(BlockPos p,Block b,int id,int param){BlockState s=getBlockState(p);if(s.is(b)) s.triggerEvent(this,p,id,param);}
	public void blockUpdated(BlockPos p,Block b){updateNeighborsAt(p,b);}
	/**
	 * This only records the position, while Minecraft notifies the six neighbours.
	 */
	public void updateNeighborsAt(BlockPos p,Block b){events.add("neighbors " + p);}
	public void updateNeighbourForOutputSignal(BlockPos p,Block b){BlockState s=getBlockState(p);events.add("signal " + p + " " + (s.hasAnalogOutputSignal() ? s.getAnalogOutputSignal(this,p) : 0));}
	/**
	 * This is always true here, while Minecraft checks that the chunk is loaded.
	 */
	public boolean hasChunkAt(BlockPos p){return true;}
	public void invalidateCapabilities(BlockPos p){events.add("invalidate " + p);}
	public <T,C> T getCapability(BlockCapability<T,C> cap,BlockPos p,C ctx){return cap.getCapability(this,p,getBlockState(p),getBlockEntity(p),ctx);}
	/**
	 * This only records the sound's id in events, while Minecraft plays it to nearby players.
	 */
	public void playSound(Player p,double x,double y,double z,SoundEvent s,SoundSource c,float v,float pitch){events.add("sound " + s.getLocation());}
	public boolean addFreshEntity(Entity e){return entities.add(e);}
	/**
	 * Each entity's position point is tested against the box here, while Minecraft tests its
	 * bounding box for overlap.
	 */
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c,AABB box){List<Entity> all=new ArrayList<>(players);all.addAll(entities);return all.stream().filter(e->c.isInstance(e) && box.contains(e.position())).map(c::cast).toList();}
	public BlockHitResult clip(ClipContext ctx){
		Vec3 from=ctx.getFrom(),to=ctx.getTo();
		BlockHitResult best=null;
		for(var e : states.entrySet()){
			BlockHitResult h=e.getValue().getShape(this,e.getKey(),CollisionContext.empty()).clip(from,to,e.getKey());
			if(h != null && (best == null || h.getLocation().distanceToSqr(from) < best.getLocation().distanceToSqr(from))) best=h;
		}
		return best != null ? best : BlockHitResult.miss(to,Direction.UP,BlockPos.containing(to.x,to.y,to.z));
	}
	public void tick(){
		List<BlockEntity> f=List.copyOf(fresh);
		fresh.clear();
		f.stream().filter(b->!b.isRemoved()).forEach(BlockEntity::onLoad);
		for(BlockEntity be : List.copyOf(blockEntities.values())){
			BlockEntityTicker<BlockEntity> t=be.getBlockState().getBlock() instanceof EntityBlock eb ? eb.getTicker(this,be.getBlockState(),(BlockEntityType<BlockEntity>) be.getType()) : null;
			if(t != null && !be.isRemoved()) t.tick(this,be.getBlockPos(),be.getBlockState(),be);
		}
		List.copyOf(players).forEach(Player::tick);
	}
}
