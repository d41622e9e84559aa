// Stand-in for Mojang DataFixerUpper (plain).
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
	private final R v;
	private final Supplier<String> e;
	private DataResult(R v, Supplier<String> e) { this.v = v; this.e = e; }
	public static <R> DataResult<R> success(R v) { return new DataResult<>(v, null); }
	/**
	 * An error here never keeps a partial value, unlike DataFixerUpper's DataResult.
	 */
	public static <R> DataResult<R> error(Supplier<String> e) { return new DataResult<>(null, e); }
	public Optional<R> result() { return e == null ? Optional.ofNullable(v) : Optional.empty(); }
	public R getOrThrow() { if (e != null) throw new IllegalStateException(e.get()); return v; }
	public Optional<R> resultOrPartial() { return result(); }
	public Optional<R> resultOrPartial(Consumer<String> onError) { if (e != null) onError.accept(e.get()); return result(); }
}
