// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.core;

import java.util.*;

/**
 * Has no remove, so remove and clear throw here, unlike Minecraft's NonNullList.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> l;
	protected NonNullList(List<E> l) { this.l = l; }
	public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }
	public static <E> NonNullList<E> withSize(int n, E def) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(n, Objects.requireNonNull(def)))); }
	public E get(int i) { return l.get(i); }
	public E set(int i, E e) { return l.set(i, Objects.requireNonNull(e)); }
	public void add(int i, E e) { l.add(i, Objects.requireNonNull(e)); }
	public int size() { return l.size(); }
}
