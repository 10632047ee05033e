// Stand-in for Minecraft's net.minecraft.world.inventory.MerchantMenu.
package net.minecraft.world.inventory;

public class MerchantMenu {}
