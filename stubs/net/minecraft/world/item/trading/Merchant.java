// Stand-in for Minecraft's net.minecraft.world.item.trading.Merchant.
package net.minecraft.world.item.trading;

public interface Merchant {}
