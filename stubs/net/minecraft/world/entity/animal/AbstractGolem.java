// Stand-in for Minecraft's net.minecraft.world.entity.animal.AbstractGolem.
package net.minecraft.world.entity.animal;

public abstract class AbstractGolem extends net.minecraft.world.entity.PathfinderMob {}
