// Stand-in for The One Probe (plain).
package mcjty.theoneprobe.api;
public enum ProbeMode { NORMAL, EXTENDED, DEBUG }
