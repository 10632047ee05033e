// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffers.
package net.minecraft.world.item.trading;

public class MerchantOffers extends java.util.ArrayList<MerchantOffer> {}
