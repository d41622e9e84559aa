// Stand-in for Mojang DataFixerUpper (plain).
package com.mojang.datafixers.types;

public abstract class Type<A> {}
