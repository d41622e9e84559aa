// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER; public boolean isClient() { return this == CLIENT; } }
