// Stand-in for Minecraft's net.minecraft.world.entity.animal.IronGolem.
package net.minecraft.world.entity.animal;

public class IronGolem extends AbstractGolem {}
