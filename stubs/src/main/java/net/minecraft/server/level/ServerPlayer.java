// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.server.level;
import com.mojang.authlib.*;
import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerPlayerGameMode gameMode=new ServerPlayerGameMode(this);
	public Player clientTwin;
	int containerCounter;
	public ServerPlayer(MinecraftServer s,ServerLevel l,GameProfile g){super(l,BlockPos.ZERO,0,g);server=s;}
	/**
	 * Never checks stillValid, while Minecraft's tick closes a menu whose stillValid turns false.
	 */
	public void tick(){super.tick();containerMenu.broadcastChanges();}
	public OptionalInt openMenu(MenuProvider p){return openMenu(p,(Consumer<RegistryFriendlyByteBuf>)null);}
	public OptionalInt openMenu(MenuProvider p,Consumer<RegistryFriendlyByteBuf> extraDataWriter){
		if(p == null) return OptionalInt.empty();
		if(containerMenu != inventoryMenu) closeContainer();
		containerCounter=containerCounter % 100 + 1;
		AbstractContainerMenu m=p.createMenu(containerCounter,getInventory(),this);
		if(m == null) return OptionalInt.empty();
		containerMenu=m;
		// Only data slot changes reach the client twin, and slot and carried stacks are not synced
		// as in Minecraft.
		m.setSynchronizer((menu,id,v)->{if(clientTwin != null && clientTwin.containerMenu.containerId == menu.containerId) clientTwin.containerMenu.setData(id,v);});
		if(clientTwin != null && extraDataWriter == null) MenuScreens.create(m.getType(),Minecraft.getInstance(),m.containerId,p.getDisplayName()); // ClientboundOpenScreenPacket
		else if(clientTwin != null){RegistryFriendlyByteBuf buf=new RegistryFriendlyByteBuf(Unpooled.buffer(),registryAccess());extraDataWriter.accept(buf);createMenuScreen(p.getDisplayName(),m.getType(),m.containerId,buf);} // AdvancedOpenScreenPayload
		m.broadcastChanges();
		return OptionalInt.of(m.containerId);
	}
	// NeoForge's client handling of the AdvancedOpenScreenPayload that carries the extra data.
	private static <T extends AbstractContainerMenu> void createMenuScreen(Component name,MenuType<T> type,int id,RegistryFriendlyByteBuf buf){
		Minecraft mc=Minecraft.getInstance();
		MenuScreens.getScreenFactory(type).ifPresent(f->{var s=f.create(type.create(id,mc.player.getInventory(),buf),mc.player.getInventory(),name);mc.player.containerMenu=s.getMenu();mc.setScreen(s);});
	}
	public void closeContainer(){
		containerMenu.removed(this);
		super.closeContainer();
		if(clientTwin != null){clientTwin.containerMenu.removed(clientTwin);clientTwin.closeContainer();Minecraft.getInstance().setScreen(null);}
	}
}
