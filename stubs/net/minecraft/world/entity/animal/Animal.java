// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal.
package net.minecraft.world.entity.animal;

public abstract class Animal extends net.minecraft.world.entity.AgeableMob {}
