// Stand-in for Minecraft 1.21.1 (plain).
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	float nextFloat();
	static RandomSource create() {
		var r = new Random();
		return new RandomSource() {
			public float nextFloat() { return r.nextFloat(); }
		};
	}
}
