// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.inventory;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.flag.*;
import net.neoforged.neoforge.network.*;
public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> GENERIC_9x3=Registry.register(BuiltInRegistries.MENU,"generic_9x3",new MenuType<>(ChestMenu::threeRows,FeatureFlags.DEFAULT_FLAGS));
	MenuSupplier<T> constructor;
	/**
	 * The feature flags are dropped here, while Minecraft keeps them as the type's required
	 * features.
	 */
	public MenuType(MenuSupplier<T> c,FeatureFlagSet f){constructor=c;}
	public T create(int id,Inventory inv){return constructor.create(id,inv);}
	public T create(int id,Inventory inv,RegistryFriendlyByteBuf buf){return constructor instanceof IContainerFactory<T> f ? f.create(id,inv,buf) : constructor.create(id,inv);}
	public interface MenuSupplier<T extends AbstractContainerMenu> {T create(int id,Inventory inv);}
}
