// Stand-in for Minecraft's net.minecraft.world.level.dimension.LevelStem.
package net.minecraft.world.level.dimension;

public class LevelStem {}
