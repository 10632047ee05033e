// Stand-in for Minecraft's net.minecraft.world.entity.monster.Witch.
package net.minecraft.world.entity.monster;

public class Witch extends Monster {}
