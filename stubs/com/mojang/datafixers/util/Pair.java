// Stand-in for DataFixerUpper's com.mojang.datafixers.util.Pair.
package com.mojang.datafixers.util;

public class Pair<F, S> {}
