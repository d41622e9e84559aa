// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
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
	public static Ingredient fromJson(JsonElement json){
		JsonObject o=json.getAsJsonObject();
		if(o.has("tag")) return of(TagKey.create(Registries.ITEM,ResourceLocation.parse(o.get("tag").getAsString())));
		String id=o.get("item").getAsString();
		return of(BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(id)).orElseThrow(()->new JsonSyntaxException("Unknown item '" + id + "'")));
	}
	public void toNetwork(FriendlyByteBuf b){ItemStack[] s=getItems();b.writeVarInt(s.length);for(ItemStack i : s) b.writeResourceLocation(BuiltInRegistries.ITEM.getKey(i.getItem()));}
	public static Ingredient fromNetwork(FriendlyByteBuf b){Item[] a=new Item[b.readVarInt()];for(int i=0;i < a.length;i++) a[i]=BuiltInRegistries.ITEM.get(b.readResourceLocation());return of(a);}
}
