// Stand-in for NeoForge 21.1 / FML 4 (plain): only what the mod and the host start call.
package net.neoforged.fml.util;
import java.lang.reflect.Field;
public class ObfuscationReflectionHelper {
	public static <T> Field findField(Class<? super T> clazz, String fieldName) {
		try { Field f = clazz.getDeclaredField(fieldName); f.setAccessible(true); return f; }
		catch (NoSuchFieldException e) { throw new RuntimeException(e); }
	}
}
