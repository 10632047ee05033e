// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingHurtEvent.
package net.minecraftforge.event.entity.living;

public class LivingHurtEvent extends LivingEvent {}
