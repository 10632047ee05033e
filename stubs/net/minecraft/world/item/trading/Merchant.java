// Stand-in for Minecraft's net.minecraft.world.item.trading.Merchant.
package net.minecraft.world.item.trading;

import java.util.OptionalInt;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;

public interface Merchant {
    void m_7189_(@Nullable Player player);
    @Nullable Player m_7962_();
    MerchantOffers m_6616_();
    void m_6255_(MerchantOffers offers);
    void m_6996_(MerchantOffer offer);
    void m_7713_(ItemStack stack);
    int m_7809_();
    void m_6621_(int xp);
    boolean m_7826_();
    SoundEvent m_7596_();
    boolean m_183595_();
    default boolean m_7862_() { return false; }
    default void m_45301_(Player player, Component name, int level) {
        OptionalInt id = player.m_5893_(new SimpleMenuProvider((i, inventory, p) -> new MerchantMenu(i, inventory, this), name));
        if (id.isPresent() && !m_6616_().isEmpty()) player.m_7662_(id.getAsInt(), m_6616_(), level, m_7809_(), m_7826_(), m_7862_());
    }
}
