// Stand-in for Jade 15 (plain).
package snownee.jade.api;
public @interface WailaPlugin {}
