// Stand-in for Forge's net.minecraftforge.network.PlayMessages.
package net.minecraftforge.network;

public class PlayMessages { public static class SpawnEntity {} }
