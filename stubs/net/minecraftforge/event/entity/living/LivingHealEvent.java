// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingHealEvent.
package net.minecraftforge.event.entity.living;

public class LivingHealEvent extends LivingEvent {}
