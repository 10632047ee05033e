// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (no game profile or connection); menus opened and offers sent are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.trading.MerchantOffers;

public class ServerPlayer extends Player {
    public record SentOffers(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {}
    public final MinecraftServer f_8924_;
    public final List<MenuProvider> menusOpened = new ArrayList<>();
    public final List<SentOffers> offersSent = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level, new BlockPos(0, 0, 0), 0.0F); f_8924_ = server; }

    @Override public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        // No open-screen packet is sent and the menu is not set up for syncing, both of which the
        // game does after creating it.
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, f_36093_, this);
        if (menu == null) return OptionalInt.empty();
        menusOpened.add(provider);
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
    @Override public void m_6915_() { f_36096_.m_6877_(this); super.m_6915_(); }
    @Override public void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {
        offersSent.add(new SentOffers(containerId, offers, level, xp, showProgress, canRestock));
    }
}
