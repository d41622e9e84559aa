// Stand-in for Curios 9 (plain).
package top.theillusivec4.curios.api.event;
public class CurioChangeEvent extends net.neoforged.bus.api.Event {}
