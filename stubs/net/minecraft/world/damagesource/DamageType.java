// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageType (scaling, effects and death message left out).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {}
