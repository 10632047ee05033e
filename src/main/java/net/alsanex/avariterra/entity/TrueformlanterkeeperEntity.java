/*
 * A hostile mob with a respawn phase. On the server it replaces itself with a WanderEntity
 * whenever world time modulo 24000 is under 13000; otherwise it runs its timers each tick.
 * Server-only int counters drive the attack, skill and respawn phases and mirror their state into
 * synced boolean flags, which mainPredicate reads on the client to pick an animation. A hit that
 * would bring health to zero or below sets health to 1 and starts an 80-tick respawn instead, and
 * finishRespawn later restores health. The three-wave soulflame skill, the respawn start and end,
 * and the transform all share soulflameExplosion for damage and particles.
 */
package net.alsanex.avariterra.entity;

import java.util.List;

import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Implements GeoEntity so the single controller registered in registerControllers can read the
 * synced flags below.
 */
public class TrueformlanterkeeperEntity extends BurntlandMob implements GeoEntity {

    /**
     * Synced string that defaults to "true_form_of_lantern_keeper". It is saved to NBT under
     * "Texture" and restored from it.
     */
    public static final EntityDataAccessor<String> TEXTURE =
            SynchedEntityData.m_135353_(TrueformlanterkeeperEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> ANIMATION =
            SynchedEntityData.m_135353_(TrueformlanterkeeperEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Set on the server by startRespawn and finishRespawn. mainPredicate checks it first, so it
     * outranks the skill and attack flags.
     */
    public static final EntityDataAccessor<Boolean> IS_RESPAWNING =
            SynchedEntityData.m_135353_(TrueformlanterkeeperEntity.class, EntityDataSerializers.f_135035_);
    /**
     * True from startSkill until skillTick reaches SKILL_TOTAL_TICKS, or until startRespawn clears
     * it.
     */
    public static final EntityDataAccessor<Boolean> IS_DOING_SKILL =
            SynchedEntityData.m_135353_(TrueformlanterkeeperEntity.class, EntityDataSerializers.f_135035_);
    /**
     * True for ATTACK_ANIM_TICKS after each successful melee hit. While it is set, a new skill
     * cannot start.
     */
    public static final EntityDataAccessor<Boolean> IS_ATTACKING =
            SynchedEntityData.m_135353_(TrueformlanterkeeperEntity.class, EntityDataSerializers.f_135035_);

    // attack anim duration (ticks)
    private static final int ATTACK_ANIM_TICKS = 15;

    // skill timing (ticks)
    private static final int SKILL_WAVE1_TICK = 30;
    private static final int SKILL_WAVE2_TICK = 40;
    private static final int SKILL_WAVE3_TICK = 50;
    /**
     * The waves fire at ticks 30, 40 and 50, so the last wave lands 10 ticks before the skill flag
     * clears at 60.
     */
    private static final int SKILL_TOTAL_TICKS = 60;

    /**
     * respawnTick counts up from 0 once per server tick, so the respawn phase lasts 80 ticks.
     */
    private static final int RESPAWN_DELAY = 80;
    /**
     * startSkill sets this at the same moment skillTick starts, so the 60-tick skill runs inside
     * the 120-tick cooldown. Skill starts are therefore at least 120 ticks apart. The cooldown
     * does not count down while respawning.
     */
    private static final int SKILL_COOLDOWN_MAX = 120; // ticks between skills

    /**
     * DIE_ANIM, SKILL_ANIM and ATTACK_ANIM play once; WALK_ANIM and IDLE_ANIM loop.
     */
    private static final RawAnimation DIE_ANIM = RawAnimation.begin().thenPlay("die");
    private static final RawAnimation SKILL_ANIM = RawAnimation.begin().thenPlay("skill flame");
    private static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");
    private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idle");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    public String animationprocedure = "empty";
    /**
     * -1 means no skill is active. Otherwise it holds the ticks elapsed since startSkill.
     */
    private int skillTick = -1;
    private int skillCooldown = 0;
    private int respawnTick = 0;
    /**
     * -1 means idle. Otherwise it counts 0 to 15 after a hit.
     */
    private int attackAnimTick = -1;

    /**
     * Ignores the packet and builds the entity from the registered TRUEFORMLANTERKEEPER type.
     */
    public TrueformlanterkeeperEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(AvariTerraModEntities.TRUEFORMLANTERKEEPER.get(), world);
    }

    public TrueformlanterkeeperEntity(EntityType<TrueformlanterkeeperEntity> type, Level world) {
        super(type, world);
        f_21364_ = 5;
        m_21557_(false);
        m_274367_(0.6f);
        m_21530_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Registers defaults for all five synced keys, so the accessors at the end never read an
        // unregistered key.
        this.f_19804_.m_135372_(TEXTURE, "true_form_of_lantern_keeper");
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(IS_RESPAWNING, false);
        this.f_19804_.m_135372_(IS_DOING_SKILL, false);
        this.f_19804_.m_135372_(IS_ATTACKING, false);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public static void init() {}

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 50.0)
                .m_22268_(Attributes.f_22284_, 2.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22277_, 16.0);
    }

    // ── NBT ──────────────────────────────────────────────────────────────────

    @Override
    public void m_7380_(CompoundTag tag) {
        // skillTick and attackAnimTick are not saved, so after a reload no skill or attack timer
        // is running even if one was before.
        super.m_7380_(tag);
        tag.m_128359_("Texture", this.getTexture());
        tag.m_128379_("IsRespawning", this.isRespawningAnim());
        tag.m_128405_("RespawnTick", this.respawnTick);
        tag.m_128405_("SkillCooldown", this.skillCooldown);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is checked before it is read, so a tag without that key leaves the default in
        // place.
        if (tag.m_128441_("Texture")) this.setTexture(tag.m_128461_("Texture"));
        // Restoring the flag together with RespawnTick lets a saved respawn phase resume at the
        // same tick.
        if (tag.m_128441_("IsRespawning")) this.f_19804_.m_135381_(IS_RESPAWNING, tag.m_128471_("IsRespawning"));
        if (tag.m_128441_("RespawnTick")) this.respawnTick = tag.m_128451_("RespawnTick");
        if (tag.m_128441_("SkillCooldown")) this.skillCooldown = tag.m_128451_("SkillCooldown");
    }

    // ── AI GOALS ─────────────────────────────────────────────────────────────

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Targets the nearest Monster that passes m_6084_(), leaving out its own kind and
        // WanderEntity. This takes priority over HurtByTargetGoal at 2.
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Monster.class, 0, false, false,
                entity -> !(entity instanceof TrueformlanterkeeperEntity)
                        && !(entity instanceof WanderEntity)
                        && entity.m_6084_()));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
        // The override returns a fixed 4.0 for every target, whatever its size.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                return 4.0;
            }
        });
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new FloatGoal(this));
    }

    // ── TICK ─────────────────────────────────────────────────────────────────

    @Override
    public void m_8107_() {
        // The client returns at 178, so every timer below runs only on the server; clients see the
        // results only through the synced flags.
        super.m_8107_();
        this.m_21203_();
        if (this.m_9236_().f_46443_) return;
        // Checked before the respawn branch, so a keeper can transform even mid-respawn. For
        // example, time 30000 gives 6000, which is under 13000, so it transforms; 37000 gives
        // 13000, so it stays.
        if (this.m_9236_().m_46468_() % 24000L < 13000L) {
            transformToWander();
            return;
        }

        // respawn animation
        if (isRespawningAnim()) {
            respawnTick++;
            if (respawnTick >= RESPAWN_DELAY) {
                finishRespawn();
            }
            return;
        }

        // count down attack animation timer
        if (attackAnimTick >= 0) {
            attackAnimTick++;
            if (attackAnimTick >= ATTACK_ANIM_TICKS) {
                attackAnimTick = -1;
                this.f_19804_.m_135381_(IS_ATTACKING, false);
            }
        }

        // The decrement comes before the trigger check, so a skill can start on the same tick the
        // cooldown reaches 0.
        if (skillCooldown > 0) skillCooldown--;

        // advance active skill
        if (skillTick >= 0) {
            skillTick++;
            tickSkillWaves();
            if (skillTick >= SKILL_TOTAL_TICKS) {
                skillTick = -1;
                this.f_19804_.m_135381_(IS_DOING_SKILL, false);
            }
        }

        // trigger skill when cooldown ready and target nearby
        if (skillCooldown == 0 && skillTick < 0 && !isAttackingAnim()
                && this.m_5448_() != null
                && this.m_20270_(this.m_5448_()) < 12.0) {
            startSkill();
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        m_6210_();
    }

    // ── ATTACK ───────────────────────────────────────────────────────────────

    @Override
    public boolean m_7327_(Entity target) {
        // The timer and flag start only when super reports a hit and this runs on the server. A
        // new hit restarts the timer at 0.
        boolean result = super.m_7327_(target);
        if (result && !this.m_9236_().f_46443_) {
            attackAnimTick = 0;
            this.f_19804_.m_135381_(IS_ATTACKING, true);
        }
        return result;
    }

    // ── SKILL: SOULFLAME AOE ─────────────────────────────────────────────────
    // Fires 3 growing waves of AoE around the entity

    private void startSkill() {
        // Setting skillTick and the cooldown together keeps the spacing described at
        // SKILL_COOLDOWN_MAX. The sound plays now, and the first damage waits until tick 30.
        skillTick = 0;
        skillCooldown = SKILL_COOLDOWN_MAX;
        this.f_19804_.m_135381_(IS_DOING_SKILL, true);
        this.m_9236_().m_5594_(null, this.m_20183_(),
                SoundEvents.f_11868_, m_5720_(), 1.5F, 0.8F);
    }

    /**
     * Exact equality checks fire each wave once, because skillTick passes each value exactly once
     * per skill.
     */
    private void tickSkillWaves() {
        if (skillTick == SKILL_WAVE1_TICK)
            soulflameExplosion(3.5f, 1);
        if (skillTick == SKILL_WAVE2_TICK)
            soulflameExplosion(5.5f, 2);
        if (skillTick == SKILL_WAVE3_TICK)
            soulflameExplosion(7.5f, 3);
    }

    /**
     * Hits every LivingEntity in range except this keeper, other keepers and WanderEntity, so
     * players and other mobs are all affected. For wave 1: 3.0 damage, m_20254_(4), and the effect
     * at amplifier 0 for 30 ticks. For wave 3: 5.0 damage, m_20254_(6), amplifier 2.
     */
    private void soulflameExplosion(float range, int wave) {
        Level world = this.m_9236_();

        world.m_5594_(null, this.m_20183_(),
                SoundEvents.f_11699_, m_5720_(), 1.5F, 0.8f + (0.1f * wave));

        // The bounding box grows by range on every axis, so the hit area is a box, and its corners
        // reach beyond the particle ring drawn at radius range.
        AABB aoe = this.m_20191_().m_82400_(range);
        List<LivingEntity> targets = world.m_6443_(LivingEntity.class, aoe,
                e -> e != this
                        && !(e instanceof TrueformlanterkeeperEntity)
                        && !(e instanceof WanderEntity));

        for (LivingEntity target : targets) {
            target.m_6469_(this.m_269291_().m_269425_(), 2.0f + wave * 1.0f);
            target.m_20254_(3 + wave);
            target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 30, wave - 1));
        }

        if (world instanceof ServerLevel sw) {
            // Spawns 20 + wave*10 bursts (30, 40 or 50), scattered horizontally within ±range and
            // from 0 to 1.5 above the feet.
            for (int i = 0; i < 20 + wave * 10; i++) {
                double ox = (world.f_46441_.m_188500_() - 0.5) * range * 2;
                double oy = world.f_46441_.m_188500_() * 1.5;
                double oz = (world.f_46441_.m_188500_() - 0.5) * range * 2;
                sw.m_8767_(ParticleTypes.f_123745_,
                        this.m_20185_() + ox, this.m_20186_() + oy, this.m_20189_() + oz,
                        3, 0, 0.1, 0, 0.05);
            }

            // Draws 30 points evenly spaced by 2π/30, which is 12 degrees, at radius range.
            for (int i = 0; i < 30; i++) {
                double angle = (2 * Math.PI / 30) * i;
                double rx = this.m_20185_() + Math.cos(angle) * range;
                double rz = this.m_20189_() + Math.sin(angle) * range;
                sw.m_8767_(ParticleTypes.f_123746_,
                        rx, this.m_20186_() + 0.3, rz, 1, 0, 0.05, 0, 0.02);
            }
        }
    }

    // ── RESPAWN SYSTEM ───────────────────────────────────────────────────────

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // immune to these two damage types
        if (source.m_276093_(DamageTypes.f_268631_) || source.m_276093_(DamageTypes.f_268468_))
            return false;

        // Every damage source is ignored for the whole respawn phase.
        if (isRespawningAnim()) return false;

        // A lethal hit never reaches super. For example, 6 health and a hit of 6 gives 0, so
        // health becomes 1 and the respawn phase begins.
        if (this.m_21223_() - amount <= 0) {
            this.m_21153_(1);
            startRespawn();
            return false;
        }

        return super.m_6469_(source, amount);
    }

    /**
     * Clears the skill and attack state so mainPredicate shows only DIE_ANIM. The cooldown set
     * here is overwritten by finishRespawn before it can count down.
     */
    private void startRespawn() {
        this.f_19804_.m_135381_(IS_RESPAWNING, true);
        this.f_19804_.m_135381_(IS_DOING_SKILL, false);
        this.f_19804_.m_135381_(IS_ATTACKING, false);
        this.respawnTick = 0;
        this.skillTick = -1;
        this.skillCooldown = SKILL_COOLDOWN_MAX;
        this.attackAnimTick = -1;
        this.m_9236_().m_5594_(null, this.m_20183_(),
                SoundEvents.f_11699_, m_5720_(), 5.0F, 0.8F);

        // Only the explosion is limited to the server; the sound call above runs on both sides.
        if (!this.m_9236_().f_46443_) {
            soulflameExplosion(4.0f, 3);
        }
    }

    private void finishRespawn() {
        this.f_19804_.m_135381_(IS_RESPAWNING, false);
        this.respawnTick = 0;
        // After revival the next skill can start 60 ticks later, not 120.
        this.skillCooldown = 60;
        this.m_21153_(this.m_21233_());
        this.m_9236_().m_5594_(null, this.m_20183_(),
                SoundEvents.f_11699_, m_5720_(), 2.0F, 1.2f);
        // Needs no side check, because finishRespawn is reached only from m_8107_ after the client
        // return.
        soulflameExplosion(5.0f, 3);
    }

    // Health is held at 1 while respawning, so the game never runs m_6153_ below; being immobile
    // skips the AI step instead, so the keeper neither moves nor lands a hit until the phase ends.
    @Override
    protected boolean m_6107_() {
        return super.m_6107_() || isRespawningAnim();
    }

    @Override
    protected void m_6153_() {
        // While respawning, this resets f_20919_ to 0, zeroes the two horizontal movement
        // components, and keeps the vertical one only when it is not positive, so the keeper can
        // fall but not rise. It also restores the rotation from the previous tick.
        if (isRespawningAnim()) {
            this.f_20919_ = 0;
            this.m_20334_(0, this.m_20184_().f_82480_ > 0 ? 0 : this.m_20184_().f_82480_, 0);
            this.f_19812_ = false;
            this.m_146922_(this.f_19859_);
            this.m_146926_(this.f_19860_);
        } else {
            // Outside the respawn phase, removal with KILLED happens once f_20919_ reaches 20.
            this.f_20919_++;
            if (this.f_20919_ >= 20) {
                this.m_142687_(Entity.RemovalReason.KILLED);
                this.m_21226_();
            }
        }
    }

    /**
     * If the factory returns null, the keeper stays and tries again on the next server tick, since
     * the time check runs every tick.
     */
    private void transformToWander() {
        if (this.m_9236_().f_46443_) return;
        WanderEntity wander = AvariTerraModEntities.WANDER.get().m_20615_(this.m_9236_());
        if (wander == null) return;
        wander.m_20359_(this);
        wander.setTexture("wander_te");
        wander.m_21530_();
        this.m_9236_().m_5594_(null, this.m_20183_(),
                SoundEvents.f_11699_, m_5720_(), 5.0F, 1.5F);

        // The explosion runs before the new WanderEntity is added, and the explosion filter skips
        // WanderEntity anyway.
        soulflameExplosion(3.0f, 1);
        this.m_9236_().m_7967_(wander);
        this.m_142687_(Entity.RemovalReason.DISCARDED);
    }

    // ── LOOT ─────────────────────────────────────────────────────────────────

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // Adds one AMBROSIA stack on top of the inherited drops, whatever the looting level.
        this.m_19983_(new ItemStack(AvariTerraModItems.AMBROSIA.get()));
    }

    // ── MISC ─────────────────────────────────────────────────────────────────

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        // The sound is looked up in the Forge registry by name on every call.
        return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.evoker.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.evoker.death"));
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(1.0f);
    }

    // ── SYNCED DATA ACCESSORS ────────────────────────────────────────────────

    public void setTexture(String texture) { this.f_19804_.m_135381_(TEXTURE, texture); }
    public String getTexture() { return this.f_19804_.m_135370_(TEXTURE); }
    public boolean isRespawningAnim() { return this.f_19804_.m_135370_(IS_RESPAWNING); }
    public boolean isDoingSkill() { return this.f_19804_.m_135370_(IS_DOING_SKILL); }
    public boolean isAttackingAnim() { return this.f_19804_.m_135370_(IS_ATTACKING); }
    public String getSyncedAnimation() { return this.f_19804_.m_135370_(ANIMATION); }
    public void setAnimation(String animation) { this.f_19804_.m_135381_(ANIMATION, animation); }

    // ── GECKOLIB ─────────────────────────────────────────────────────────────

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // The third argument is GeckoLib's transition time in ticks, so animations blend over 3
        // ticks.
        data.add(new AnimationController<>(this, "main_controller", 3, this::mainPredicate));
    }

    /**
     * Checked in priority order: respawn, then skill, then attack, then movement. The first flag
     * that is set decides the animation, and IDLE_ANIM is the fallback.
     */
    private PlayState mainPredicate(AnimationState<TrueformlanterkeeperEntity> event) {
        if (isRespawningAnim()) {
            return event.setAndContinue(DIE_ANIM);
        }
        if (isDoingSkill()) {
            return event.setAndContinue(SKILL_ANIM);
        }
        if (isAttackingAnim()) {
            return event.setAndContinue(ATTACK_ANIM);
        }
        if (event.isMoving()) {
            return event.setAndContinue(WALK_ANIM);
        }
        return event.setAndContinue(IDLE_ANIM);
    }
}
