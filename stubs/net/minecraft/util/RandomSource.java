// Stand-in for Minecraft's net.minecraft.util.RandomSource.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Backed by java.util.Random, not by the game's own random source classes.
     */
    static RandomSource m_216327_() { return new Impl(new Random()); }

    void m_188584_(long seed);
    int m_188503_(int bound);
    float m_188501_();
    double m_188500_();

    record Impl(Random random) implements RandomSource {
        public void m_188584_(long seed) { random.setSeed(seed); }
        public int m_188503_(int bound) { return random.nextInt(bound); }
        public float m_188501_() { return random.nextFloat(); }
        public double m_188500_() { return random.nextDouble(); }
    }
}
