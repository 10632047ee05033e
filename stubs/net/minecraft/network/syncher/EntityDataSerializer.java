// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer (no network encoding).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
