// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.*;
public abstract class Entity {
	Level level;
	double x,y,z;
	float yRot,xRot;
	protected UUID uuid=UUID.randomUUID();
	boolean shiftKeyDown;
	protected Entity(Level l){level=l;}
	public Level level(){return level;}
	public double getX(){return x;}
	public double getY(){return y;}
	public double getZ(){return z;}
	public Vec3 position(){return new Vec3(x,y,z);}
	public void setPos(double x,double y,double z){this.x=x;this.y=y;this.z=z;}
	public void setYRot(float r){yRot=r;}
	public void setXRot(float r){xRot=r;}
	public UUID getUUID(){return uuid;}
	/**
	 * Uses a fixed 1.62 eye height for every entity, unlike Minecraft's per-entity height.
	 */
	public Vec3 getEyePosition(){return new Vec3(x,y + 1.62,z);}
	/**
	 * Ignores partialTicks, which Minecraft uses to blend rotations.
	 */
	public Vec3 getViewVector(float partialTicks){double f=Math.toRadians(xRot),g=Math.toRadians(-yRot);return new Vec3(Math.sin(g) * Math.cos(f),-Math.sin(f),Math.cos(g) * Math.cos(f));}
	public double distanceToSqr(double a,double b,double c){return position().distanceToSqr(new Vec3(a,b,c));}
	public boolean isShiftKeyDown(){return shiftKeyDown;}
	public void setShiftKeyDown(boolean b){shiftKeyDown=b;}
	public boolean isSpectator(){return false;}
	public String getScoreboardName(){return uuid.toString();}
	public PlayerTeam getTeam(){return level.getScoreboard().getPlayersTeam(getScoreboardName());}
	public RegistryAccess registryAccess(){return level.registryAccess();}
}
