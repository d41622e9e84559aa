// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public final class ResourceLocation {
	/**
	 * A bad string throws here, while Minecraft's codec returns an error result.
	 */
	public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);
	private final String namespace, path;
	/**
	 * Throws IllegalArgumentException, where Minecraft throws ResourceLocationException.
	 */
	private ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) throw new IllegalArgumentException("Bad location " + namespace + ":" + path); }
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	public static ResourceLocation parse(String s) { int i = s.indexOf(':'); return i < 1 ? withDefaultNamespace(s.substring(i + 1)) : new ResourceLocation(s.substring(0, i), s.substring(i + 1)); }
	public static ResourceLocation tryParse(String s) { try { return parse(s); } catch (IllegalArgumentException e) { return null; } }
	public String getNamespace() { return namespace; }
	public String getPath() { return path; }
	public String toString() { return namespace + ":" + path; }
	public boolean equals(Object o) { return o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path); }
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
