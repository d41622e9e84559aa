package dallelin.enderchests.common.block;

import com.google.common.base.Strings;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import dallelin.core.SideExecutor;
import dallelin.core.client.ColorHandler;
import dallelin.core.common.DyeHelper;
import dallelin.core.common.Helpers;
import dallelin.core.common.IColored;
import dallelin.core.platform.Services;
import dallelin.enderchests.Configs;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.inventory.ContainerProviders;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.ChestInfoHelper;
import dallelin.enderchests.common.tileentity.TileEntityEnderChest;

/**
 * The chest block. It faces any of the six directions, its lid at the facing end, and a placed
 * chest is STATIC: the renderer draws the moving part from the model of STATIC false.
 */
public class BlockEnderChest extends Block implements EntityBlock, IColored
{
	public static final BooleanProperty STATIC = BooleanProperty.create("static");
	public static final DirectionProperty FACING = BlockStateProperties.FACING;

	/**
	 * Per facing, the parts in the order getRingHit reads them: [0] the body, [1] to [3] the rings
	 * of code digits 0 to 2 (top, middle, bottom), [4] the lid.
	 */
	public static final Map<Direction, VoxelShape[]> SHAPES = new EnumMap<>(Direction.class);
	private static final Map<Direction, VoxelShape> OUTLINES = new EnumMap<>(Direction.class);

	static
	{
		List<Map<Direction, VoxelShape>> parts = List.of(HitBoxHelper.getBody(), HitBoxHelper.getRing_Top(), HitBoxHelper.getRing_Middle(), HitBoxHelper.getRing_Bottom(), HitBoxHelper.getLid());

		for (Direction facing : Direction.values())
		{
			VoxelShape[] shapes = parts.stream().map(part -> part.get(facing)).toArray(VoxelShape[]::new);
			SHAPES.put(facing, shapes);
			OUTLINES.put(facing, Shapes.or(shapes[0], shapes));
		}
	}

	public BlockEnderChest()
	{
		super(Properties.of().strength(22.5F, 600.0F));
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.UP).setValue(STATIC, true));
		SideExecutor.runOnClient(() -> () -> ColorHandler.colorize(this));
	}

	@Override
	public int getColorFor(Data data, int index)
	{
		// Tint indices 1 to 3 colour the rings with the digits of the placed chest's code, as the
		// item does.
		if (index > 0 && index < 4 && data.level != null && data.level.getBlockEntity(data.pos) instanceof TileEntityEnderChest tile)
		{
			return Configs.PROCESSED.colorValues[Integer.parseInt("" + tile.getCode().charAt(index - 1), 16)];
		}

		return -1;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.add(FACING, STATIC);
	}

	public static Direction getFacing(BlockState state)
	{
		return state.getValue(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context)
	{
		// The lid points out of the face clicked, so a chest set on the ground stands upright.
		return this.defaultBlockState().setValue(FACING, context.getClickedFace());
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context)
	{
		return OUTLINES.get(getFacing(state));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
	{
		return new TileEntityEnderChest(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level world, BlockState state, BlockEntityType<T> type)
	{
		return type == Roster.Tiles.ENDERCHEST.get() ? (level, pos, blockState, tile) -> TileEntityEnderChest.tick(level, pos, blockState, (TileEntityEnderChest) tile) : null;
	}

	@Override
	public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int id, int param)
	{
		// Event 1 carries the number of players using the chest, for the lid.
		BlockEntity tile = world.getBlockEntity(pos);
		return tile != null && tile.triggerEvent(id, param);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState state, Level world, BlockPos pos, Player player, BlockHitResult hit)
	{
		if (!world.isClientSide() && world.getBlockEntity(pos) instanceof TileEntityEnderChest tile)
		{
			if (tile.hasError()) ChestInfoHelper.sendError(player, "enderchests.chest.corrupted");
			else if (tile.canUse(player))
			{
				Services.COMMON.openMenu(player, new ContainerProviders.EnderChest(tile));
				ChestInfoHelper.sendCapacityInfo(player, tile);
			}
		}

		return InteractionResult.sidedSuccess(world.isClientSide());
	}

	/**
	 * Applies the upgrade or dye that a sneaking player holds. The server decides; the result is
	 * SUCCESS only when the item was applied, and an applied item is used up outside creative.
	 */
	public InteractionResult onBlockActivated(BlockState state, Level world, BlockPos pos, Player player, ItemStack heldItem)
	{
		if (world.isClientSide()) return InteractionResult.SUCCESS;
		if (!(world.getBlockEntity(pos) instanceof TileEntityEnderChest tile)) return InteractionResult.PASS;

		Item item = heldItem.getItem();
		DyeColor dye = DyeHelper.getDyeColor(item);
		boolean applied = false;

		if (dye != null) applied = tile.doColorRing(dye, player);
		else if (!tile.canEdit(player)) return InteractionResult.PASS;
		else if (Configs.PROCESSED.listPersonal.contains(item))
		{
			applied = Configs.ACCESS_SETTINGS.allowPersonalChests.get() && !player.getUUID().toString().equals(tile.getOwnerID());
			if (applied) tile.setOwner(player, heldItem.copyWithCount(1));
		}
		else if (Configs.PROCESSED.listTeam.contains(item))
		{
			String team = Helpers.getPlayerTeamID(player);
			applied = Configs.ACCESS_SETTINGS.allowTeamChests.get() && !Strings.isNullOrEmpty(team) && !("#" + team).equalsIgnoreCase(tile.getOwnerID());
			if (applied) tile.setOwner("#" + team, heldItem.copyWithCount(1));
		}
		else
		{
			boolean single = Configs.PROCESSED.listSmallCap_Single.contains(item) || Configs.PROCESSED.listLargeCap_Single.contains(item);
			int slots = Configs.PROCESSED.listSmallCap_Multi.contains(item) || Configs.PROCESSED.listSmallCap_Single.contains(item) ? 3
					: Configs.PROCESSED.listLargeCap_Multi.contains(item) || Configs.PROCESSED.listLargeCap_Single.contains(item) ? 9 : 0;
			int capacity = ChestHelper.getCapacity(world, tile.getOwnerID(), tile.getCode());
			int max = Configs.PROCESSED.chestSizeMax.get();

			// A single-use item counts only on a chest that has not had it before.
			applied = slots > 0 && capacity < max && (!single || tile.applyItem(heldItem));
			if (applied) ChestHelper.setCapacity(world, tile.getOwnerID(), tile.getCode(), (byte) Math.min(capacity + slots, max));
		}

		if (applied)
		{
			tile.setChanged();
			if (!player.getAbilities().instabuild) heldItem.shrink(1);
		}

		return applied ? InteractionResult.SUCCESS : InteractionResult.PASS;
	}

	@Override
	public boolean onDestroyedByPlayer(BlockState state, Level world, BlockPos pos, Player player, boolean willHarvest, FluidState fluid)
	{
		// The edit lock also keeps other players from breaking a personal or team chest.
		if (world.getBlockEntity(pos) instanceof TileEntityEnderChest tile && !tile.canEdit(player)) return false;
		return super.onDestroyedByPlayer(state, world, pos, player, willHarvest, fluid);
	}

	@Override
	public void playerDestroy(Level world, Player player, BlockPos pos, BlockState state, BlockEntity tile, ItemStack tool)
	{
		super.playerDestroy(world, player, pos, state, tile, tool);

		// The dropped chest carries the network, so placing it again restores the link.
		ItemStack stack = new ItemStack(this);
		if (tile != null) stack.applyComponents(tile.collectComponents());
		popResource(world, pos, stack);
	}

	@Override
	public boolean hasAnalogOutputSignal(BlockState state)
	{
		return true;
	}

	@Override
	public int getAnalogOutputSignal(BlockState state, Level world, BlockPos pos)
	{
		return world.getBlockEntity(pos) instanceof TileEntityEnderChest tile ? AbstractContainerMenu.getRedstoneSignalFromContainer(tile.getInventory()) : 0;
	}
}
