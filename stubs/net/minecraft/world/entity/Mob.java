// Stand-in for Minecraft's net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    protected PathNavigation f_21344_;
    protected LookControl f_21365_;
    protected int f_21364_;
    public int f_21363_;
    private LivingEntity target;
    private boolean noAi, persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = new PathNavigation(this, level);
        f_21365_ = new LookControl(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_); }
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Any non-air block below allows the spawn here; Minecraft asks that block whether the
        // type may spawn on it.
        return reason == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50016_);
    }
    protected void m_8099_() {}
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public PathNavigation m_21573_() { return f_21344_; }
    public LookControl m_21563_() { return f_21365_; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public void m_21530_() { persistenceRequired = true; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    public int m_8100_() { return 80; }
    public SoundEvent m_7515_() { return null; }

    /**
     * Minecraft first handles leads and spawn eggs before this hook.
     */
    public final InteractionResult m_6096_(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    @Override public boolean m_7327_(Entity target) {
        // Only the attack-damage attribute is dealt; Minecraft adds enchantment bonus, knockback
        // and fire aspect.
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hit) m_21335_(target);
        return hit;
    }
    @Override public void m_8107_() { if (!noAi) super.m_8107_(); }
    /**
     * Minecraft also ticks navigation and the move, look and jump controls here.
     */
    @Override protected void m_6140_() { f_21346_.m_25373_(); f_21345_.m_25373_(); }

    @Override public void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128379_("PersistenceRequired", persistenceRequired); t.m_128379_("NoAI", noAi); }
    @Override public void m_7378_(CompoundTag t) { super.m_7378_(t); persistenceRequired = t.m_128471_("PersistenceRequired"); noAi = t.m_128471_("NoAI"); }
}
