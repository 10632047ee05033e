// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;

public class NoiseBasedChunkGenerator extends net.minecraft.world.level.chunk.ChunkGenerator {
    public Holder<NoiseGeneratorSettings> f_64318_;
    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) { super(biomeSource); this.f_64318_ = settings; }
}
