// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY=of();
	List<Item> items;
	TagKey<Item> tag;
	public static Ingredient of(ItemLike... i){Ingredient r=new Ingredient();r.items=Stream.of(i).map(ItemLike::asItem).toList();return r;}
	public static Ingredient of(TagKey<Item> t){Ingredient r=of();r.tag=t;return r;}
	public boolean isEmpty(){return items.isEmpty() && tag == null;}
	public ItemStack[] getItems(){return (tag == null ? items.stream() : StreamSupport.stream(BuiltInRegistries.ITEM.getTagOrEmpty(tag).spliterator(),false).map(Holder::value)).map(ItemStack::new).toArray(ItemStack[]::new);}
	public boolean test(ItemStack s){return s != null && (isEmpty() ? s.isEmpty() : tag != null ? s.is(tag) : items.contains(s.getItem()));}
	public static final Codec<Ingredient> CODEC_NONEMPTY=new Codec<>(){
		// Only the first item is written and only a single object is read, while Minecraft uses a
		// list for an ingredient with several items.
		public <T> T write(DynamicOps<T> o,Ingredient i){return o.createMap(Map.of(i.tag != null ? "tag" : "item",i.tag != null ? ResourceLocation.CODEC.write(o,i.tag.location()) : BuiltInRegistries.ITEM.byNameCodec().write(o,i.items.get(0))));}
		public <T> Ingredient read(DynamicOps<T> o,T t){Map<String,T> m=o.getMap(t).getOrThrow();return m.containsKey("tag") ? of(TagKey.create(Registries.ITEM,ResourceLocation.CODEC.read(o,m.get("tag")))) : of(BuiltInRegistries.ITEM.byNameCodec().read(o,m.get("item")));}
	};
	public static final StreamCodec<RegistryFriendlyByteBuf,Ingredient> CONTENTS_STREAM_CODEC=StreamCodec.of((b,i)->{ItemStack[] s=i.getItems();b.writeVarInt(s.length);for(ItemStack x : s) b.writeResourceLocation(BuiltInRegistries.ITEM.getKey(x.getItem()));},
		b->{Item[] a=new Item[b.readVarInt()];for(int i=0;i < a.length;i++) a[i]=BuiltInRegistries.ITEM.get(b.readResourceLocation());return of(a);});
}
