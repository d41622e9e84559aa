// Replacement for the maker's core library dallelin.core, written from its callers.
package dallelin.core;

import java.util.function.Supplier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.util.thread.EffectiveSide;

public final class SideExecutor
{
	public static void runOnClient(Supplier<Runnable> task) { if (FMLEnvironment.dist == Dist.CLIENT) task.get().run(); }
	public static <T> T executeOn(Supplier<Supplier<T>> client, Supplier<Supplier<T>> server) { return (FMLEnvironment.dist == Dist.CLIENT && EffectiveSide.get().isClient() ? client : server).get().get(); }
}
