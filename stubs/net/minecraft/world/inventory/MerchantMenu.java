// Stand-in for Minecraft's net.minecraft.world.inventory.MerchantMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.Merchant;

public class MerchantMenu extends AbstractContainerMenu {
    private final Merchant trader;

    public MerchantMenu(int containerId, Inventory inventory, Merchant trader) { super(containerId); this.trader = trader; }
    /**
     * No payment slots, so closing returns no items, unlike Minecraft.
     */
    @Override public void m_6877_(Player player) { super.m_6877_(player); trader.m_7189_(null); }
}
