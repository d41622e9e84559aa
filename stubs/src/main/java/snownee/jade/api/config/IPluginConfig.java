// Stand-in for Jade 15 (plain).
package snownee.jade.api.config;
public interface IPluginConfig {}
