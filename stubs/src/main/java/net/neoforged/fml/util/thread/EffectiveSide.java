// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml.util.thread;
import net.neoforged.fml.LogicalSide;
public final class EffectiveSide {
	public static LogicalSide get() { return "SERVER".equals(Thread.currentThread().getThreadGroup().getName()) ? LogicalSide.SERVER : LogicalSide.CLIENT; }
}
