/*
 * Block entity for a chest whose inventory is looked up by an owner ID and a three-character code,
 * both held with an optional personal item in an EnderNetwork value. The network is saved to NBT
 * and to item data components, and older NBT layouts without a "network" key are migrated on load.
 * A static tick recounts nearby viewers on a staggered schedule and animates the lid, while open
 * and close callbacks adjust the viewer count and broadcast it through block event 1. Access
 * checks choose configuration flags by public, team or personal ownership. Changing the owner or
 * code clears the location registered under the old key before replacing the network, then
 * registers the new key; load and unload hooks do the same.
 */
package dallelin.enderchests.common.tileentity;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

import dallelin.core.common.Helpers;
import dallelin.core.common.NameCache;
import dallelin.core.common.inventory.IContainerCallback;
import dallelin.core.common.inventory.InventoryInternal;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.tileentity.IInventoryHolder;
import dallelin.core.common.tileentity.ILoadStateAware;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.enderchests.Configs;
import dallelin.enderchests.EnderChests;
import dallelin.enderchests.Roster;
import dallelin.enderchests.common.block.BlockEnderChest;
import dallelin.enderchests.common.component.EnderNetwork;
import dallelin.enderchests.common.inventory.ContainerEnderChest;
import dallelin.enderchests.common.misc.ChestHelper;
import dallelin.enderchests.common.misc.ChestInfoHelper;
import dallelin.enderchests.common.misc.LocationManager;
import dallelin.enderchests.common.misc.StackHelper;

public class TileEntityEnderChest extends TileEntityBase implements LidBlockEntity, IRGB16_Tile, IContainerCallback, IInventoryHolder, ILoadStateAware
{
	/**
	 * Replaced as a whole value on every owner or code change, so location registration must be
	 * cleared before assignment and set again after it.
	 */
	private EnderNetwork network = EnderNetwork.DEFAULT;
	private float lidAngle;
	private float prevLidAngle;
	/**
	 * Viewer count; the server changes it on open and close, clients receive it through
	 * triggerEvent, and tick recounts it on the server.
	 */
	private int numPlayersUsing;
	/**
	 * Used only together with the block coordinates to stagger the viewer recount between chests.
	 */
	private int ticksSinceSync;
	/**
	 * Registry keys of upgrade items already applied; saved only when non-empty.
	 */
	private final List<String> usedUpgrades = new ArrayList<>();

	public TileEntityEnderChest(BlockPos pos, BlockState state)
	{
		super(Roster.Tiles.ENDERCHEST.get(), pos, state);
	}

	///////////////////
	// Standard Data //
	///////////////////

	public void buildNBT(CompoundTag nbtTag, HolderLookup.Provider provider)
	{
		// getOrThrow means a failed encode throws instead of saving without the network.
		nbtTag.put("network", EnderNetwork.CODEC.encodeStart(provider.createSerializationContext(NbtOps.INSTANCE), network).getOrThrow());

		// When nothing is written here, processNBT leaves the existing list untouched rather than
		// clearing it.
		if (!usedUpgrades.isEmpty())
		{
			ListTag listNBT = new ListTag();
			for (String upgrade : usedUpgrades) listNBT.add(StringTag.valueOf(upgrade));
			nbtTag.put("used_upgrades", listNBT);
		}
	}

	public void processNBT(CompoundTag nbtTag, HolderLookup.Provider provider)
	{
		if (!nbtTag.contains("network"))
		{
			// A missing "network" key marks the older layout, which stores owner, code and
			// personal item under separate keys.
			migrate(nbtTag, provider); // we're on an old version, migrate the data
		}
		else
		{
			// If parsing fails, no value is present, so the current network (DEFAULT on a fresh
			// entity) stays in place.
			EnderNetwork.CODEC.parse(provider.createSerializationContext(NbtOps.INSTANCE), nbtTag.get("network")).resultOrPartial().ifPresent(enderNetwork -> this.network = enderNetwork);
		}

		if (nbtTag.contains("used_upgrades", Tag.TAG_LIST))
		{
			this.usedUpgrades.clear();
			// Entries are read as strings; a list holding another element type reads as empty,
			// leaving the list cleared.
			ListTag listNBT = nbtTag.getList("used_upgrades", Tag.TAG_STRING);
			listNBT.listIterator().forEachRemaining(entry -> this.usedUpgrades.add(entry.getAsString()));
		}
	}

	/**
	 * The code is applied first so the owner step can reuse it through this.network.code();
	 * setCode's location calls do nothing while level is null.
	 */
	private void migrate(CompoundTag nbtTag, HolderLookup.Provider provider)
	{
		if (nbtTag.contains("code", Tag.TAG_STRING)) this.setCode(nbtTag.getString("code"));

		String owner = null;
		// "owner.id" is tried first and "owner_id" only if the first key is absent or fails
		// isValidOwnerID; with no valid owner, only the code is migrated.
		if (nbtTag.contains("owner.id", Tag.TAG_STRING))
		{
			owner = nbtTag.getString("owner.id");
			owner = StackHelper.isValidOwnerID(owner) ? owner : null;
		}

		if (owner == null && nbtTag.contains("owner_id", Tag.TAG_STRING))
		{
			owner = nbtTag.getString("owner_id");
			owner = StackHelper.isValidOwnerID(owner) ? owner : null;
		}

		if (owner != null)
		{
			ItemStack stack = ItemStack.EMPTY;

			if (nbtTag.contains("upgrade.access", Tag.TAG_COMPOUND))
			{
				stack = ItemStack.parseOptional(provider, nbtTag.getCompound("upgrade.access"));
				// Access upgrade stacks are reduced to a single item before they become the
				// personal item.
				if (!stack.isEmpty() && stack.getCount() != 1) stack.setCount(1);
			}
			else if (nbtTag.contains("personal", Tag.TAG_STRING))
			{
				String id = nbtTag.getString("personal");
				// A malformed item ID makes parse throw; the exception is swallowed and the stack
				// stays empty.
				if (!Strings.isNullOrEmpty(id)) try
				{
					stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
				}
				catch (Exception ex){}
			}

			this.network = new EnderNetwork(owner, this.network.code(), stack);
		}
	}

	@Override
	public void processNBT_SaveOnly(CompoundTag nbtTag, HolderLookup.Provider provider)
	{
		super.processNBT_SaveOnly(nbtTag, provider);

		// Copies the owner's name into the name cache, but only when both the ID and the name keys
		// are present.
		if (nbtTag.contains("owner.id", Tag.TAG_STRING) && nbtTag.contains("owner", Tag.TAG_STRING))
			NameCache.addPlayerNameIfMissing(nbtTag.getString("owner.id"), nbtTag.getString("owner"));
	}

	////////////////////
	// Component Data //
	////////////////////

	@Override
	protected void collectImplicitComponents(DataComponentMap.Builder components)
	{
		super.collectImplicitComponents(components);

		// Carries the network onto the item, so a broken and re-placed chest keeps its owner, code
		// and personal item.
		components.set(Roster.DataComponents.NETWORK.get(), network);
	}

	@Override
	protected void applyImplicitComponents(DataComponentInput components)
	{
		super.applyImplicitComponents(components);

		// Without the component, the network resets to DEFAULT instead of keeping its previous
		// value.
		this.network = components.getOrDefault(Roster.DataComponents.NETWORK.get(), EnderNetwork.DEFAULT);
	}

	//////////////
	// Upgrades //
	//////////////

	/**
	 * Add upgrade provided the upgrade hasn't already been applied
	 * <br>Used to prevent stacking identical upgrades
	 * @param stack - ItemStack to apply
	 * @return - True if the upgrade was applied
	 */
	public boolean applyItem(ItemStack stack)
	{
		// Duplicates are detected by item registry key alone, so two stacks of the same item count
		// as one upgrade whatever data they carry.
		String key = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
		if (usedUpgrades.contains(key)) return false;
		usedUpgrades.add(key);
		return true;
	}

	////////////////////////
	// Chest Lid Handling //
	////////////////////////

	public float getOpenNess(float partialTick)
	{
		// Interpolates between the last two tick angles; with prev 0.3, current 0.375 and
		// partialTick 0.5 the result is 0.3375.
		return Mth.lerp(partialTick, prevLidAngle, lidAngle);
	}

	public static void tick(final Level world, final BlockPos pos, final BlockState state, final TileEntityEnderChest tile)
	{
		final int x = pos.getX();
		final int y = pos.getY();
		final int z = pos.getZ();

		++tile.ticksSinceSync;

		// Adding the coordinates staggers recounts between chests: at (10, 64, -3) the sum is 71,
		// so the recount runs when ticksSinceSync is 129, 329 and so on. A count of zero is never
		// recounted.
		if (!world.isClientSide() && tile.numPlayersUsing != 0 && (tile.ticksSinceSync + x + y + z) % 200 == 0)
		{
			tile.numPlayersUsing = 0;

			// The box spans five blocks beyond the block on each side, and only players whose open
			// menu belongs to this tile are counted.
			for (final Player player : world.getEntitiesOfClass(Player.class, new AABB(x - 5.0F, y - 5.0F, z - 5.0F, x + 1 + 5.0F, y + 1 + 5.0F, z + 1 + 5.0F)))
				if (player.containerMenu instanceof ContainerEnderChest menu && menu.isParentTile(tile)) ++tile.numPlayersUsing;
		}

		// Stored before the angle changes so getOpenNess can interpolate across this tick.
		tile.prevLidAngle = tile.lidAngle;

		// The open sound plays only on the tick when someone is using the chest and the lid is
		// still fully shut.
		if (tile.numPlayersUsing > 0 && tile.lidAngle == 0.0F)
			world.playSound(null, x + 0.5, y + 0.5, z + 0.5, SoundEvents.CHEST_OPEN, SoundSource.BLOCKS, 0.5F, world.random.nextFloat() * 0.1F + 0.9F);

		if ((tile.numPlayersUsing == 0 && tile.lidAngle > 0.0F) || (tile.numPlayersUsing > 0 && tile.lidAngle < 1.0F))
		{
			final float oldAngle = tile.lidAngle;

			// Steps 0.075 per tick; from 0 the lid reaches 0.975 after 13 ticks and is clamped to
			// 1.0 on the 14th.
			if (tile.numPlayersUsing > 0) tile.lidAngle += 0.075F;
			else tile.lidAngle -= 0.075F;

			if (tile.lidAngle > 1.0F) tile.lidAngle = 1.0F;

			// The close sound fires once, on the tick the angle crosses below 0.5, for example
			// 0.525 going to 0.45.
			if (tile.lidAngle < 0.5F && oldAngle >= 0.5F) world.playSound(null, x + 0.5, y + 0.5, z + 0.5, SoundEvents.CHEST_CLOSE, SoundSource.BLOCKS, 0.5F, world.random.nextFloat() * 0.1F + 0.9F);

			if (tile.lidAngle < 0.0F) tile.lidAngle = 0.0F;
		}
	}

	public float getLidAngle(float partialTicks)
	{
		return Mth.lerp(partialTicks, this.prevLidAngle, this.lidAngle);
	}

	public int getLidOffsetIndex()
	{
		// Buckets the angle into 0 to 10; an angle of 0.375 rounds to 38, which becomes 3 under
		// integer division.
		return Math.round(lidAngle * 100) / 10;
	}

	@Override
	public boolean triggerEvent(int id, int value)
	{
		// Event 1 carries the viewer count sent by onContainerOpen and onContainerClosed through
		// level.blockEvent.
		if (id == 1)
		{
			numPlayersUsing = value;
			return true;
		}

		return super.triggerEvent(id, value);
	}

	public boolean isOpen()
	{
		return numPlayersUsing > 0;
	}

	/////////////////////////
	// Capabilities Update //
	/////////////////////////

	@Override
	public void setBlockState(BlockState state)
	{
		super.setBlockState(state);
		// A new block state can change the facing and shapes, so cached capabilities are dropped.
		invalidateCaps();
	}

	public void invalidateCaps()
	{
		EnderChests.CAPABILITY_DEVALID_INATOR.accept(this);
	}

	//////////////////
	// Info Methods //
	//////////////////

	public boolean canBeAutomated()
	{
		// Public is checked first; team IDs start with "#", and every other owner ID falls through
		// to the personal setting.
		return isPublic() ? Configs.ACCESS_SETTINGS.enableAutomationPublic.get() : isTeam() ? Configs.ACCESS_SETTINGS.enableAutomationTeam.get() : Configs.ACCESS_SETTINGS.enableAutomationPersonal.get();
	}

	@Override
	public InventoryInternal getInventory()
	{
		// Resolved on every call from the owner ID ("all" when public) and the formatted code, so
		// chests sharing both share an inventory.
		return ChestHelper.getChest(this.level, this.getOwnerID(), this.getCode());
	}

	public boolean canInteractWith(BlockEntity owner, Container inventory, Player player, boolean original)
	{
		// Denied once the tile is unloaded or replaced at its position; 64 is eight blocks
		// squared.
		return this.level == null ? false
				: this.level.getBlockEntity(this.worldPosition) != this ? false
				: player.distanceToSqr(this.worldPosition.getX() + 0.5D, this.worldPosition.getY() + 0.5D, this.worldPosition.getZ() + 0.5D) <= 64.0D;
	}

	public void onContainerOpen(BlockEntity owner, Container inventory, Player player)
	{
		// A negative count is reset before counting; spectators never change the count, so the lid
		// stays shut for them.
		if (this.numPlayersUsing < 0) this.numPlayersUsing = 0;
		if (!player.isSpectator())
		{
			++this.numPlayersUsing;

			if (this.level != null)
			{
				this.level.blockEvent(this.worldPosition, this.getBlockState().getBlock(), 1, this.numPlayersUsing);
				this.level.updateNeighborsAt(this.worldPosition, this.getBlockState().getBlock());
			}
		}
	}

	public void onContainerClosed(BlockEntity owner, Container inventory, Player player)
	{
		if (!player.isSpectator())
		{
			// There is no floor here; the next onContainerOpen resets a negative count to zero
			// before adding the new viewer.
			--this.numPlayersUsing;

			if (this.level != null)
			{
				this.level.blockEvent(this.worldPosition, this.getBlockState().getBlock(), 1, this.numPlayersUsing);
				this.level.updateNeighborsAt(this.worldPosition, this.getBlockState().getBlock());
			}
		}
	}

	public boolean canEdit(Player player)
	{
		return canEdit(player, true);
	}

	public boolean canEdit(Player player, boolean notify)
	{
		// Creative players skip every check. Team chests compare "#team" IDs without regard to
		// case; personal chests need an exact UUID match; public chests are always editable.
		boolean canEdit = true;
		String msg = "";

		if (!player.getAbilities().instabuild)
		{
			if (this.isTeam())
			{
				canEdit = !Configs.ACCESS_SETTINGS.lockTeamEdit.get() || this.network.id().equalsIgnoreCase(getPlayerTeam(player));
				msg = "team.denied";
			}
			else if (!this.isPublic())
			{
				canEdit = !Configs.ACCESS_SETTINGS.lockPersonalEdit.get() || (!Strings.isNullOrEmpty(this.network.id()) && this.network.id().equals(player.getUUID().toString()));
				msg = "private.denied";
			}
		}

		// Only canEdit can suppress the message; canUse and canLink always send theirs.
		if (notify && !canEdit && !Strings.isNullOrEmpty(msg)) ChestInfoHelper.sendError(player, "enderchests.chest." + msg);

		return canEdit;
	}

	/**
	 * Unlike editing, use of public chests depends on allowPublicChests; the message key has the
	 * same "enderchests.chest." prefix.
	 */
	public boolean canUse(final Player player)
	{
		boolean canUse = true;
		String msg = "";

		if (!player.getAbilities().instabuild)
		{
			if (this.isTeam())
			{
				canUse = !Configs.ACCESS_SETTINGS.lockTeamUse.get() || this.network.id().equalsIgnoreCase(getPlayerTeam(player));
				msg = "team.denied";
			}
			else if (this.isPublic())
			{
				canUse = Configs.ACCESS_SETTINGS.allowPublicChests.get();
				msg = "public.disabled";
			}
			else
			{
				canUse = !Configs.ACCESS_SETTINGS.lockPersonalUse.get() || (!Strings.isNullOrEmpty(this.network.id()) && this.network.id().equals(player.getUUID().toString()));
				msg = "private.denied";
			}
		}

		if (!canUse && !Strings.isNullOrEmpty(msg)) ChestInfoHelper.sendError(player, "enderchests.chest." + msg);

		return canUse;
	}

	/**
	 * Public chests can always be linked; team and personal linking first need their bag setting,
	 * and msg already carries the "chest." or "bag." part of the key.
	 */
	public boolean canLink(final Player player)
	{
		boolean canLink = true;
		String msg = "";

		if (!player.getAbilities().instabuild)
		{
			if (isTeam())
			{
				if (Configs.ACCESS_SETTINGS.allowTeamBags.get())
				{
					canLink = !Configs.ACCESS_SETTINGS.lockTeamLink.get() || this.network.id().equalsIgnoreCase(getPlayerTeam(player));
					msg = "chest.team.denied";
				}
				else
				{
					canLink = false;
					msg = "bag.team.disabled";
				}
			}
			else if (!isPublic())
			{
				if (Configs.ACCESS_SETTINGS.allowPersonalBags.get())
				{
					canLink = !Configs.ACCESS_SETTINGS.lockPersonalLink.get() || (!Strings.isNullOrEmpty(this.network.id()) && this.network.id().equals(player.getUUID().toString()));
					msg = "chest.private.denied";
				}
				else
				{
					canLink = false;
					msg = "bag.private.disabled";
				}
			}
		}

		if (!canLink && !Strings.isNullOrEmpty(msg)) ChestInfoHelper.sendError(player, "enderchests." + msg);

		return canLink;
	}

	private String getPlayerTeam(final Player player)
	{
		String team = Helpers.getPlayerTeamID(player);
		// A player without a team maps to "#none", so a chest owned by "#none" matches every
		// teamless player.
		return "#" + (Strings.isNullOrEmpty(team) ? "none" : team);
	}

	public String getOwnerID()
	{
		// An empty ID maps to "all", which isPublic also treats as public.
		return !Strings.isNullOrEmpty(this.network.id()) ? this.network.id() : "all";
	}

	public String getOwnerName()
	{
		return ChestInfoHelper.getDisplayNameFromOwnerID(this.network.id());
	}

	public void setOwner(final Player player, final ItemStack stack)
	{
		clearMyLocation();
		this.network = new EnderNetwork(player.getUUID().toString(), this.network.code(), stack);
		setMyLocation();
	}

	public void setOwner(final String ownerID, final ItemStack stack)
	{
		// Invalid IDs are ignored without changing or re-registering anything.
		if (StackHelper.isValidOwnerID(ownerID))
		{
			clearMyLocation();
			this.network = new EnderNetwork(ownerID, this.network.code(), stack);
			setMyLocation();
		}
	}

	public ItemStack getPersonalItem()
	{
		if (!this.network.stack().isEmpty())
		{
			// Forces the stored stack itself to a count of one before returning it.
			if (this.network.stack().getCount() != 1) this.network.stack().setCount(1);
			return this.network.stack();
		}

		return ItemStack.EMPTY;
	}

	public boolean isPublic()
	{
		return Strings.isNullOrEmpty(this.network.id()) || this.network.id().equalsIgnoreCase("all");
	}

	public boolean isTeam()
	{
		return this.network.id() != null && this.network.id().startsWith("#");
	}

	public String getCode()
	{
		// The stored code is formatted on every read, and setCode formats it again before storing.
		return StackHelper.formatCode(this.network.code());
	}

	public void setCode(final String code)
	{
		clearMyLocation(); //remove the location registered under the old code
		this.network = new EnderNetwork(this.network.id(), StackHelper.formatCode(code), this.network.stack());
		setMyLocation(); //register the location under the new code
		invalidateCaps();
	}

	/** Does this chest have a bad owner ID, and is not public */
	public boolean hasError()
	{
		return !isPublic() && Strings.isNullOrEmpty(this.network.id());
	}

	////////////////////////
	// IRGB16_Tile Method //
	////////////////////////

	/** Returns the color of the ring the player is looking at. If no ring is hit, returns null. */
	public RGB16 getRGB16(final Player player)
	{
		if (player == null) return null;

		// Ring indices 0 to 2 select the code character; any other value means no ring was hit.
		int ring = getRingHit(player);

		if (ring >= 0 && ring <= 2)
		{
			// Each code character is a hex digit used as a dye ID; a character 'E' gives ID 14.
			final int value = Integer.parseInt("" + getCode().charAt(ring), 16);
			return new RGB16(DyeColor.byId(value).getName());
		}

		return null;
	}

	public boolean setRGB16(final short rgbIndex, final Player player)
	{
		// Converts the palette index to a simple color, then to a dye, and applies it to the ring
		// being looked at.
		return doColorRing(DyeColor.byId(RGB16Helper.getSimpleColor(rgbIndex)), player);
	}

	/** Sets the color of the ring the player is looking at. Returns TRUE if the new color is different than the old color and applied to the code */
	public boolean doColorRing(final DyeColor color, final Player player)
	{
		// Recoloring needs a player, edit rights (a denial sends a message) and the
		// inWorldRecoloring setting.
		if (player != null && canEdit(player) && Configs.GENERAL.inWorldRecoloring.get())
		{
			final int ring = getRingHit(player);

			if (ring >= 0 && ring <= 2)
			{
				// The dye ID becomes one uppercase hex digit, for example 11 becomes 'B'.
				final char charColor = Integer.toHexString(color.getId()).toUpperCase().charAt(0);
				final char[] charCode = getCode().toCharArray();

				if (charCode[ring] != charColor)
				{
					charCode[ring] = charColor;
					// setCode re-registers the location under the new code and invalidates
					// capabilities; syncTile then pushes the change to clients.
					setCode("" + charCode[0] + charCode[1] + charCode[2]);
					Helpers.syncTile(this);
					return true;
				}
			}
		}

		return false;
	}

	/** Get the index of the ring hit, or -1 if no ring is hit */
	private int getRingHit(final Player player)
	{
		final VoxelShape[] shapes = BlockEnderChest.SHAPES.get(this.getBlockState().getValue(BlockEnderChest.FACING));
		// The sub-shape index is reduced by one, so hits on indices 1 to 3 become rings 0 to 2 and
		// anything else falls outside that range.
		return Helpers.getSubShapeHit(player, this.worldPosition, shapes) - 1;
	}

	///////////////////////
	// Location Tracking //
	///////////////////////

	private void setMyLocation()
	{
		// Registration happens only on the server, keyed by owner ID and formatted code.
		if (this.level != null && !this.level.isClientSide()) LocationManager.set(this.getOwnerID(), this.getCode(), this);
	}

	private void clearMyLocation()
	{
		if (this.level != null && !this.level.isClientSide()) LocationManager.clear(this.getOwnerID(), this.getCode(), this);
	}

	/**
	 * Registers the location on load; unloading clears it and drops cached capabilities.
	 */
	public void nowLoaded()
	{
		this.setMyLocation();
	}

	public void nowUnloaded()
	{
		this.clearMyLocation();
		this.invalidateCaps();
	}
}
