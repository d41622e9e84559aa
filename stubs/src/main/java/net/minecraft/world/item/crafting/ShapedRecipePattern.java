// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
public final class ShapedRecipePattern {
	public static final MapCodec<ShapedRecipePattern> MAP_CODEC=Data.MAP_CODEC.xmap(ShapedRecipePattern::unpack,p->p.data.orElseThrow());
	public static final StreamCodec<RegistryFriendlyByteBuf,ShapedRecipePattern> STREAM_CODEC=StreamCodec.of((b,p)->{
		b.writeVarInt(p.width).writeVarInt(p.height);
		for(Ingredient i : p.ingredients) Ingredient.CONTENTS_STREAM_CODEC.encode(b,i);
	},b->{
		int w=b.readVarInt(),h=b.readVarInt();
		NonNullList<Ingredient> l=NonNullList.withSize(w * h,Ingredient.EMPTY);
		for(int i=0;i < l.size();i++) l.set(i,Ingredient.CONTENTS_STREAM_CODEC.decode(b));
		return new ShapedRecipePattern(w,h,l,Optional.empty());
	});
	private final int width,height;
	private final NonNullList<Ingredient> ingredients;
	private final Optional<Data> data;
	public ShapedRecipePattern(int width,int height,NonNullList<Ingredient> ingredients,Optional<Data> data){this.width=width;this.height=height;this.ingredients=ingredients;this.data=data;}
	/**
	 * No pattern checks run here, while Minecraft rejects uneven rows, more than three rows or
	 * columns, and unused or undefined key symbols.
	 */
	private static ShapedRecipePattern unpack(Data d){
		int w=d.pattern().get(0).length(),h=d.pattern().size();
		NonNullList<Ingredient> l=NonNullList.withSize(w * h,Ingredient.EMPTY);
		for(int i=0;i < l.size();i++){char c=d.pattern().get(i / w).charAt(i % w);if(c != ' ') l.set(i,d.key().get(c));}
		return new ShapedRecipePattern(w,h,l,Optional.of(d));
	}
	public boolean matches(CraftingInput input){return input.width() == width && input.height() == height && (matches(input,false) || matches(input,true));}
	private boolean matches(CraftingInput input,boolean mirrored){
		for(int y=0;y < height;y++) for(int x=0;x < width;x++) if(!ingredients.get((mirrored ? width - 1 - x : x) + y * width).test(input.getItem(x,y))) return false;
		return true;
	}
	public record Data(Map<Character,Ingredient> key,List<String> pattern) {
		public static final MapCodec<Data> MAP_CODEC=RecordCodecBuilder.mapCodec(i->i.group(Codec.unboundedMap(Codec.STRING.xmap(s->s.charAt(0),String::valueOf),Ingredient.CODEC_NONEMPTY).fieldOf("key").forGetter(Data::key),
			Codec.STRING.listOf().fieldOf("pattern").forGetter(Data::pattern)).apply(i,Data::new));
	}
}
