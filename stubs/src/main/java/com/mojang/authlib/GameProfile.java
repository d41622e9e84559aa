// Stand-in for Mojang authlib (plain).
package com.mojang.authlib;

import java.util.*;

/**
 * Has no property map, unlike authlib's GameProfile.
 */
public class GameProfile {
	private final UUID id;
	private final String name;
	public GameProfile(UUID id, String name) { this.id = id; this.name = name; }
	public UUID getId() { return id; }
	public String getName() { return name; }
	public boolean equals(Object o) { return o instanceof GameProfile p && id.equals(p.id) && name.equals(p.name); }
	public int hashCode() { return Objects.hash(id, name); }
}
