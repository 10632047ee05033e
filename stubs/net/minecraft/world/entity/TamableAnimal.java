// Stand-in for Minecraft's net.minecraft.world.entity.TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private boolean tame, orderedToSit, inSittingPose;
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public UUID m_21805_() { return owner; }
    public void m_21816_(UUID owner) { this.owner = owner; }
    /**
     * Unlike Minecraft, which also fires the tame-animal advancement trigger for a server player,
     * this stub only sets the tame flag and owner.
     */
    public void m_21828_(Player player) { m_7105_(true); m_21816_(player.m_20148_()); }
    public LivingEntity m_269323_() { return owner == null ? null : m_9236_().m_46003_(owner); }
    public boolean m_21830_(LivingEntity e) { return e == m_269323_(); }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean sit) { orderedToSit = sit; }
    public void m_21837_(boolean sitting) { inSittingPose = sitting; }

    @Override public void m_7380_(CompoundTag t) { super.m_7380_(t); if (owner != null) t.m_128362_("Owner", owner); t.m_128379_("Sitting", orderedToSit); }
    @Override public void m_7378_(CompoundTag t) {
        super.m_7378_(t);
        if (t.m_128403_("Owner")) { owner = t.m_128342_("Owner"); tame = true; }
        orderedToSit = t.m_128471_("Sitting");
    }
}
