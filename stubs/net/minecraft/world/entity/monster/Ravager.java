// Stand-in for Minecraft's net.minecraft.world.entity.monster.Ravager.
package net.minecraft.world.entity.monster;

public class Ravager extends Monster {}
