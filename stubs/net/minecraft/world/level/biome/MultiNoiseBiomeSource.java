// Stand-in for Minecraft's net.minecraft.world.level.biome.MultiNoiseBiomeSource.
package net.minecraft.world.level.biome;

public class MultiNoiseBiomeSource extends BiomeSource {}
