// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal.
package net.minecraft.world.entity;

public abstract class TamableAnimal extends net.minecraft.world.entity.animal.Animal {}
