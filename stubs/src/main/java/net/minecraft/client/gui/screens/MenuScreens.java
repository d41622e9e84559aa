// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.neoforged.fml.loading.HostStart;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
	public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft mc, int id, Component title) {
		// A menu type with no screen factory is silently skipped here; Minecraft logs a warning
		// instead.
		getScreenFactory(type).ifPresent(f -> {
			Inventory inv = mc.player.getInventory();
			var screen = f.create(type.create(id, inv), inv, title);
			mc.player.containerMenu = screen.getMenu();
			mc.setScreen(screen);
		});
	}
	public static <T extends AbstractContainerMenu> Optional<ScreenConstructor<T, ?>> getScreenFactory(MenuType<T> type) { return Optional.ofNullable((ScreenConstructor<T, ?>) SCREENS.get(type)); }
	private static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> f) {
		if (SCREENS.put(type, f) != null) throw new IllegalStateException("Duplicate " + type);
	}
	// Posted on the mod bus (here the start's) once the menu types exist.
	public static void init() {
		var map = new HashMap<MenuType<?>, ScreenConstructor<?, ?>>();
		HostStart.modBus.post(new RegisterMenuScreensEvent(map));
		SCREENS.putAll(map);
	}
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> { U create(T menu, Inventory inv, Component title); }
}
