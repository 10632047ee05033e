// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator.
package net.minecraft.world.level.levelgen;

public class NoiseBasedChunkGenerator extends net.minecraft.world.level.chunk.ChunkGenerator {}
