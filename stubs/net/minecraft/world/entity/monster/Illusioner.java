// Stand-in for Minecraft's net.minecraft.world.entity.monster.Illusioner.
package net.minecraft.world.entity.monster;

public class Illusioner extends Monster {}
