// Stand-in for Minecraft's net.minecraft.world.level.biome.FeatureSorter.
package net.minecraft.world.level.biome;

public class FeatureSorter {}
