// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.resources;

import com.mojang.serialization.*;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Forwards only these methods; the game's DelegatingOps also forwards the rest, such as empty and
 * createBoolean.
 */
public abstract class DelegatingOps<T> implements DynamicOps<T> {
	protected final DynamicOps<T> delegate;
	protected DelegatingOps(DynamicOps<T> delegate) { this.delegate = delegate; }
	public T createString(String v) { return delegate.createString(v); }
	public DataResult<String> getStringValue(T t) { return delegate.getStringValue(t); }
	public T createInt(int v) { return delegate.createInt(v); }
	public DataResult<Number> getNumberValue(T t) { return delegate.getNumberValue(t); }
	public T createMap(Map<String, T> m) { return delegate.createMap(m); }
	public DataResult<Map<String, T>> getMap(T t) { return delegate.getMap(t); }
	public T createList(Stream<T> s) { return delegate.createList(s); }
	public DataResult<Stream<T>> getStream(T t) { return delegate.getStream(t); }
}
