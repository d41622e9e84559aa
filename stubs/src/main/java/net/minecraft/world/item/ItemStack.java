// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.capabilities.*;
public final class ItemStack implements DataComponentHolder {
	public static final ItemStack EMPTY=new ItemStack(null,0,new PatchedDataComponentMap(DataComponentMap.EMPTY));
	/**
	 * Any integer is accepted as the count here, while Minecraft limits it to 1 through 99.
	 */
	public static final Codec<ItemStack> CODEC=RecordCodecBuilder.create(i->i.group(BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),Codec.INT.optionalFieldOf("count",1).forGetter(ItemStack::getCount),
		DataComponentPatch.CODEC.optionalFieldOf("components",DataComponentPatch.EMPTY).forGetter(s->s.components.asPatch())).apply(i,ItemStack::new));
	public static final Codec<ItemStack> OPTIONAL_CODEC=new Codec<>(){
		public <T> T write(DynamicOps<T> o,ItemStack s){return s.isEmpty() ? o.createMap(Map.of()) : CODEC.write(o,s);}
		public <T> ItemStack read(DynamicOps<T> o,T t){return o.getMap(t).getOrThrow().isEmpty() ? EMPTY : CODEC.read(o,t);}
	};
	public static final StreamCodec<RegistryFriendlyByteBuf,ItemStack> OPTIONAL_STREAM_CODEC=StreamCodec.of((b,s)->{
		b.writeVarInt(s.getCount());
		// The item is written as its registry name here, while Minecraft writes its numeric
		// registry id.
		if(!s.isEmpty()){b.writeResourceLocation(BuiltInRegistries.ITEM.getKey(s.item));DataComponentPatch.STREAM_CODEC.encode(b,s.components.asPatch());}
	},b->{int n=b.readVarInt();return n <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(b.readResourceLocation()),n,DataComponentPatch.STREAM_CODEC.decode(b));});
	private final Item item;
	private int count;
	private final PatchedDataComponentMap components;
	public ItemStack(ItemLike item){this(item,1);}
	public ItemStack(ItemLike item,int count){this(item.asItem(),count,new PatchedDataComponentMap(DataComponentMap.EMPTY));}
	private ItemStack(Item item,int count,DataComponentPatch patch){this(item,count,PatchedDataComponentMap.fromPatch(DataComponentMap.EMPTY,patch));item.verifyComponentsAfterLoad(this);}
	private ItemStack(Item item,int count,PatchedDataComponentMap components){this.item=item;this.count=count;this.components=components;}
	/**
	 * Parse errors go to standard error here rather than to Minecraft's logger.
	 */
	public static ItemStack parseOptional(HolderLookup.Provider p,CompoundTag tag){return tag.isEmpty() ? EMPTY : CODEC.parse(p.createSerializationContext(NbtOps.INSTANCE),tag).resultOrPartial(System.err::println).orElse(EMPTY);}
	public Tag save(HolderLookup.Provider p){if(isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");return CODEC.encodeStart(p.createSerializationContext(NbtOps.INSTANCE),this).getOrThrow();}
	public Tag save(HolderLookup.Provider p,Tag prefix){CompoundTag t=(CompoundTag) save(p),r=(CompoundTag) prefix;t.getAllKeys().forEach(k->r.put(k,t.get(k)));return r;}
	public Tag saveOptional(HolderLookup.Provider p){return isEmpty() ? new CompoundTag() : save(p);}
	public boolean isEmpty(){return item == null || item == Items.AIR || count <= 0;}
	public Item getItem(){return isEmpty() ? Items.AIR : item;}
	public boolean is(Item i){return getItem() == i;}
	public boolean is(TagKey<Item> tag){return BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);}
	public int getCount(){return isEmpty() ? 0 : count;}
	public void setCount(int n){count=n;}
	public void grow(int n){count += n;}
	public void shrink(int n){count -= n;}
	/**
	 * This reads the item's own limit, so a max-stack-size component set on the stack has no
	 * effect here, unlike in Minecraft.
	 */
	public int getMaxStackSize(){return getItem().maxStackSize;}
	public ItemStack copy(){return isEmpty() ? EMPTY : new ItemStack(item,count,components.copy());}
	public ItemStack copyWithCount(int n){ItemStack s=copy();if(!s.isEmpty()) s.count=n;return s;}
	public ItemStack split(int n){int i=Math.min(n,getCount());ItemStack r=copyWithCount(i);shrink(i);return r;}
	public DataComponentMap getComponents(){return components;}
	public <T> T set(DataComponentType<? super T> type,T value){return components.set(type,value);}
	public <T> T remove(DataComponentType<? extends T> type){return components.remove(type);}
	public void applyComponents(DataComponentMap m){components.setAll(m);}
	public static boolean isSameItem(ItemStack a,ItemStack b){return a.is(b.getItem());}
	public static boolean isSameItemSameComponents(ItemStack a,ItemStack b){return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));}
	public static boolean matches(ItemStack a,ItemStack b){return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a,b);}
	public static int hashItemAndComponents(ItemStack s){return s == null ? 0 : 31 * s.getItem().hashCode() + s.components.hashCode();}
	public InteractionResultHolder<ItemStack> use(Level level,Player player,InteractionHand hand){return getItem().use(level,player,hand);}
	public InteractionResult useOn(UseOnContext ctx){return getItem().useOn(ctx);}
	public void inventoryTick(Level level,Entity entity,int slot,boolean selected){if(!isEmpty()) item.inventoryTick(this,level,entity,slot,selected);}
	/**
	 * The amount is ignored here and no crafted-item statistic is awarded, while Minecraft records
	 * that statistic before calling the item.
	 */
	public void onCraftedBy(Level level,Player player,int amount){getItem().onCraftedBy(this,level,player);}
	public <T> T getCapability(ItemCapability<T,Void> cap){return cap.getCapability(this,null);}
}
