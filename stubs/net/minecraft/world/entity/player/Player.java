// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (no game profile); messages shown to it are recorded.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final Inventory f_36093_ = new Inventory(this);
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private final Abilities abilities = new Abilities();
    public final List<Component> chatMessages = new ArrayList<>(), actionBarMessages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot) {
        super(EntityType.f_20532_, level);
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0F);
        f_36095_ = new InventoryMenu(f_36093_, !level.f_46443_, this);
        f_36096_ = f_36095_;
    }

    public static AttributeSupplier.Builder m_36340_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_); }
    public Abilities m_150110_() { return abilities; }
    /**
     * Returns abilities.f_35937_, whereas Minecraft leaves this abstract for subclasses to answer
     * from the game mode.
     */
    public boolean m_7500_() { return abilities.f_35937_; }
    public void m_5661_(Component message, boolean actionBar) { (actionBar ? actionBarMessages : chatMessages).add(message); }
    public void m_213846_(Component message) { chatMessages.add(message); }
    public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }
    public void m_7662_(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {}
    public void m_6915_() { f_36096_ = f_36095_; }
}
