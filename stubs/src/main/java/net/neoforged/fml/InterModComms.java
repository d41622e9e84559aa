// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml;
import java.util.*;
import java.util.function.*;
import java.util.stream.Stream;
public class InterModComms {
	public record IMCMessage(String senderModId, String modId, String method, Supplier<?> messageSupplier) {}
	private static final List<IMCMessage> QUEUE = new ArrayList<>();
	/**
	 * The sender is always the booted container, not FML's active mod context.
	 */
	public static boolean sendTo(String modId, String method, Supplier<?> thing) { return ModList.get().isLoaded(modId) && QUEUE.add(new IMCMessage(net.neoforged.fml.loading.HostStart.container.getModId(), modId, method, thing)); }
	public static Stream<IMCMessage> getMessages(String modId, Predicate<String> methodMatcher) {
		List<IMCMessage> l = QUEUE.stream().filter(m -> m.modId().equals(modId) && methodMatcher.test(m.method())).toList();
		QUEUE.removeAll(l);
		return l.stream();
	}
}
