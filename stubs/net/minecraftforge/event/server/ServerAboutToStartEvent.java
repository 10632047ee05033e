// Stand-in for Forge's net.minecraftforge.event.server.ServerAboutToStartEvent.
package net.minecraftforge.event.server;

public class ServerAboutToStartEvent extends net.minecraftforge.eventbus.api.Event {}
