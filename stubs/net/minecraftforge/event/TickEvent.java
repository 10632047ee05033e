// Stand-in for Forge's net.minecraftforge.event.TickEvent.
package net.minecraftforge.event;

public abstract class TickEvent extends net.minecraftforge.eventbus.api.Event { public enum Phase { START, END } public static class PlayerTickEvent extends TickEvent {} }
