// Stand-in for Minecraft's net.minecraft.core.RegistryAccess.
package net.minecraft.core;

public interface RegistryAccess {}
