// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.entity.player;
import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.extensions.*;
public abstract class Player extends LivingEntity implements IPlayerExtension {
	Inventory inventory=new Inventory(this);
	protected PlayerEnderChestContainer enderChestInventory=new PlayerEnderChestContainer();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	Abilities abilities=new Abilities();
	GameProfile gameProfile;
	public final List<Component> messages=new ArrayList<>();
	public Player(Level l,BlockPos pos,float yRot,GameProfile g){
		super(l);
		gameProfile=g;
		uuid=g.getId();
		setPos(pos.getX(),pos.getY(),pos.getZ());
		setYRot(yRot);
		containerMenu=inventoryMenu=new InventoryMenu(inventory,!l.isClientSide,this);
		l.players().add(this);
	}
	public Inventory getInventory(){return inventory;}
	public PlayerEnderChestContainer getEnderChestInventory(){return enderChestInventory;}
	public Abilities getAbilities(){return abilities;}
	public GameProfile getGameProfile(){return gameProfile;}
	public String getScoreboardName(){return gameProfile.getName();}
	public boolean isSecondaryUseActive(){return isShiftKeyDown();}
	/**
	 * The off hand is always empty here, while Minecraft's player has a real off-hand slot.
	 */
	public ItemStack getItemInHand(InteractionHand h){return h == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY;}
	/**
	 * Setting the off hand is ignored.
	 */
	public void setItemInHand(InteractionHand h,ItemStack s){if(h == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected,s);}
	public OptionalInt openMenu(MenuProvider m){return OptionalInt.empty();}
	public void closeContainer(){containerMenu=inventoryMenu;}
	public void displayClientMessage(Component c,boolean actionBar){messages.add(c);}
	/**
	 * Awards nothing.
	 */
	public void awardStat(ResourceLocation s){}
	/**
	 * Fixed at 4.5, where Minecraft reads the block interaction range attribute.
	 */
	public double blockInteractionRange(){return 4.5;}
	public SoundSource getSoundSource(){return SoundSource.PLAYERS;}
	public ItemEntity drop(ItemStack s,boolean thrower){ItemEntity e=new ItemEntity(level(),getX(),getY() + 1.32,getZ(),s);level().addFreshEntity(e);return e;}
	public void tick(){inventory.tick();}
}
