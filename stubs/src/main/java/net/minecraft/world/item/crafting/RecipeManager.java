// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.item.crafting;
import com.google.gson.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class RecipeManager {
	public static Recipe<?> fromJson(ResourceLocation id,JsonObject json){
		String type=json.get("type").getAsString();
		RecipeSerializer<?> s=BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(type));
		if(s == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
		return s.fromJson(id,json);
	}
}
