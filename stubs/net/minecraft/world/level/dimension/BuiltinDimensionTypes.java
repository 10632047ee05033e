// Stand-in for Minecraft's net.minecraft.world.level.dimension.BuiltinDimensionTypes.
package net.minecraft.world.level.dimension;

public class BuiltinDimensionTypes {}
