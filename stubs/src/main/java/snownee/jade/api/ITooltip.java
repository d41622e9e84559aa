// Stand-in for Jade 15 (plain).
package snownee.jade.api;
import net.minecraft.network.chat.Component;
public interface ITooltip {
	void add(Component component);
	default void addAll(java.util.List<Component> components) { components.forEach(this::add); }
}
