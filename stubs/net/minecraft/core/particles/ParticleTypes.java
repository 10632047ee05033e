// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain instances registered nowhere, unlike the game's particle types, which are all
     * registered.
     */
    public static final SimpleParticleType f_123745_ = new SimpleParticleType(false), f_123746_ = new SimpleParticleType(false),
        f_123748_ = new SimpleParticleType(false), f_123755_ = new SimpleParticleType(false), f_123759_ = new SimpleParticleType(false),
        f_123760_ = new SimpleParticleType(false), f_123762_ = new SimpleParticleType(false), f_123765_ = new SimpleParticleType(false),
        f_123771_ = new SimpleParticleType(false), f_123777_ = new SimpleParticleType(false), f_123799_ = new SimpleParticleType(false);
}
