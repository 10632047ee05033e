// Stand-in for Forge's net.minecraftforge.event.entity.player.AdvancementEvent.
package net.minecraftforge.event.entity.player;

public class AdvancementEvent extends PlayerEvent {}
