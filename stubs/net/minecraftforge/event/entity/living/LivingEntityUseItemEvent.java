// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEntityUseItemEvent.
package net.minecraftforge.event.entity.living;

public abstract class LivingEntityUseItemEvent extends LivingEvent { public static class Finish extends LivingEntityUseItemEvent {} }
