package dallelin.enderchests;

import com.electronwill.nightconfig.core.file.FileConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.stream.IntStream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.fml.loading.HostStart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import dallelin.enderchests.common.misc.StackHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

/**
 * Boots the mod once in the stand-in host, as the start does, and gives each test a fresh world
 * with the host's local player. Config edits go through the files and are undone after the test.
 */
public abstract class HostTest
{
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;
	private boolean configChanged;

	@BeforeAll
	static void boot() throws Exception
	{
		HostStart.boot(Path.of("target", "host-run"));
	}

	@BeforeEach
	void startWorld(@TempDir Path world)
	{
		server = HostStart.startServer(world);
		level = server.overworld();
		player = HostStart.player;
	}

	@AfterEach
	void stopWorld() throws Exception
	{
		if (HostStart.server != null) HostStart.stopServer();
		if (configChanged)
		{
			Files.deleteIfExists(FMLPaths.CONFIGDIR.get().resolve("enderchests.toml"));
			Files.deleteIfExists(FMLPaths.CONFIGDIR.get().resolve("enderchests-client.toml"));
			HostStart.reloadConfigs();
		}
	}

	/** Edits a value in a config file as a user would, then has the host reload the files. */
	protected void config(String file, String path, Object value)
	{
		try (FileConfig config = FileConfig.builder(FMLPaths.CONFIGDIR.get().resolve(file)).sync().build())
		{
			config.load();
			config.set(path, value);
			config.save();
		}
		configChanged = true;
		HostStart.reloadConfigs();
	}

	protected static Item item(String id)
	{
		return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
	}

	protected ServerPlayer newPlayer(String name)
	{
		return new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
	}

	protected static ItemStack chest(String code, String owner)
	{
		return StackHelper.create(Roster.Items.ENDERCHEST.get(), code, owner);
	}

	protected static ItemStack bag(String code, String owner)
	{
		return StackHelper.create(Roster.Items.ENDERBAG.get(), code, owner);
	}

	/** Holds the stack in the main hand and right-clicks the face of the block at pos. */
	protected InteractionResult useOn(ServerPlayer who, ItemStack held, BlockPos pos, Direction face)
	{
		who.getInventory().setItem(who.getInventory().selected, held);
		Vec3 hit = new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5, pos.getZ() + 0.5 + face.getStepZ() * 0.5);
		return who.gameMode.useItemOn(who, level, held, InteractionHand.MAIN_HAND, new BlockHitResult(hit, face, pos, false));
	}

	/** Places a chest item upright on a stone block below pos, as a player does, and lets it load. */
	protected TileEntityEnderChest place(ServerPlayer who, BlockPos pos, ItemStack chest)
	{
		BlockPos below = pos.relative(Direction.DOWN);
		level.setBlock(below, Blocks.STONE.defaultBlockState(), 3);
		useOn(who, chest, below, Direction.UP);
		HostStart.tick(1);
		return (TileEntityEnderChest) level.getBlockEntity(pos);
	}

	/** Puts the player's eyes at eye and turns them to look at target. */
	protected static void aim(Player who, Vec3 eye, Vec3 target)
	{
		Vec3 d = target.add(eye.scale(-1));
		double horizontal = Math.sqrt(d.x * d.x + d.z * d.z);
		who.setPos(eye.x, eye.y - 1.62, eye.z);
		who.setYRot((float) -Math.toDegrees(Math.atan2(d.x, d.z)));
		who.setXRot((float) -Math.toDegrees(Math.atan2(d.y, horizontal)));
	}

	/** Looks from the north side at ring 0, 1 or 2 (top, middle, bottom) of an upright chest. */
	protected static void aimAtRing(Player who, BlockPos pos, int ring)
	{
		double y = pos.getY() + (12.2 - 1.2 * ring) / 16.0;
		aim(who, new Vec3(pos.getX() + 0.5, y, pos.getZ() - 1.5), new Vec3(pos.getX() + 0.5, y, pos.getZ() + 0.5));
	}

	/** The client's block colours for tint indexes 1 to 3 (the rings) of the chest at pos. */
	protected static int[] ringColors(BlockPos pos)
	{
		ClientLevel client = Minecraft.getInstance().level;
		return IntStream.rangeClosed(1, 3).map(i -> Minecraft.getInstance().getBlockColors().getColor(client.getBlockState(pos), client, pos, i)).toArray();
	}
}
