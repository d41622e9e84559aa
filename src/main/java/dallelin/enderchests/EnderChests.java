/*
 * Holds the mod id, name and logger, plus two helpers that put a path under the mod's namespace;
 * for example, "chest" gives the location or the string "enderchests:chest". It also holds two
 * mutable hooks whose defaults do nothing, and ModMain replaces the capability hook at start-up.
 */
package dallelin.enderchests;

import com.mojang.datafixers.util.Pair;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dallelin.enderchests.common.item.IOpenable;

public final class EnderChests
{
	public static final String MOD_ID = "enderchests";

	public static final String MOD_NAME = "EnderChests";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

	public static final Function<String, ResourceLocation> RESOURCE = (path) -> ResourceLocation.fromNamespaceAndPath(MOD_ID, path);

	public static final Function<String, String> IDSTRING = (path) -> String.format("%s:%s", MOD_ID, path);

	public static Consumer<BlockEntity> CAPABILITY_DEVALID_INATOR = (be) -> {};

	/**
	 * By default, returns null for every entity and type.
	 */
	public static BiFunction<LivingEntity, IOpenable.Type, Pair<String, ItemStack>> CURIO_SCANNER = (e, t) -> null;
}
