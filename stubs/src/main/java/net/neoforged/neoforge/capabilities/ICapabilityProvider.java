// Stand-in for NeoForge 21.1 (plain): only what the mod and the host start call.
package net.neoforged.neoforge.capabilities;
@FunctionalInterface
public interface ICapabilityProvider<O, C, T> { T getCapability(O object, C context); }
