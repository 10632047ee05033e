// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean f_20899_;
    public int f_20916_, f_20919_;
    public boolean f_20911_;
    public int f_20913_;
    public InteractionHand f_20912_;
    private float attackAnim, oAttackAnim;
    private boolean dead;
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTimestamp, lastHurtMobTimestamp;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }
    public AttributeInstance m_21051_(Attribute a) { return attributes.m_22146_(a); }
    public double m_21133_(Attribute a) { AttributeInstance i = m_21051_(a); return i == null ? 0 : i.m_22135_(); }
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); }

    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        f_20916_ = 10;
        // Each call takes the full amount, with no armour reduction or hurt cooldown as in
        // Minecraft.
        m_21153_(health - amount);
        SoundEvent s = m_21224_() ? m_5592_() : m_7975_(source);
        m_5496_(s, m_6121_(), m_6100_());
        if (m_21224_()) m_6667_(source);
        return true;
    }
    public void m_6667_(DamageSource source) {
        if (dead || m_213877_()) return;
        dead = true;
        Entity killer = source.m_7639_();
        // Passes score 0 and runs only the custom-drop hook; Minecraft passes the death score and
        // drops loot-table items too.
        if (killer != null) killer.m_5993_(this, 0, source);
        if (!m_9236_().f_46443_) m_7472_(source, 0, killer instanceof Player);
        m_9236_().m_7605_(this, (byte) 3);
    }
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {}
    protected void m_6153_() { if (++f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) { m_9236_().m_7605_(this, (byte) 60); m_142687_(RemovalReason.KILLED); } }
    public void m_21226_() {}
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public void m_6703_(LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = f_19797_; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTimestamp; }
    public void m_21335_(Entity e) { lastHurtMob = e instanceof LivingEntity l ? l : null; lastHurtMobTimestamp = f_19797_; }
    public boolean m_7327_(Entity target) { m_21335_(target); return false; }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F; }
    public boolean m_6162_() { return false; }
    public MobType m_6336_() { return MobType.f_21640_; }
    public void m_6862_(boolean jumping) { f_20899_ = jumping; }

    public boolean m_7292_(MobEffectInstance e) {
        MobEffectInstance old = effects.get(e.m_19544_());
        // Unlike Minecraft, nothing checks if the effect may apply, and effects change no
        // attributes.
        if (old == null) { effects.put(e.m_19544_(), e); return true; }
        return old.m_19558_(e);
    }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; }
    public boolean m_21219_() { boolean any = !effects.isEmpty(); effects.clear(); return any; }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    @Override public Iterable<ItemStack> m_6168_() { return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD)); }
    /**
     * Always main hand here; Minecraft gives armour its armour slot and shields the off hand.
     */
    public static EquipmentSlot m_147233_(ItemStack stack) { return EquipmentSlot.MAINHAND; }
    public void m_21166_(EquipmentSlot slot) { m_9236_().m_7605_(this, new byte[] {47, 48, 52, 51, 50, 49}[slot.ordinal()]); }
    public void m_21190_(InteractionHand hand) { m_21166_(slot(hand)); }

    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        // Swing length is fixed here; Minecraft scales it with haste and mining fatigue and sends
        // the swing to clients.
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = hand; }
    }
    protected void m_21203_() {
        if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; } else if (!f_20911_) f_20913_ = 0;
        oAttackAnim = attackAnim; attackAnim = f_20913_ / 6.0F;
    }
    public float m_21324_(float partialTick) { return oAttackAnim + (attackAnim - oAttackAnim) * partialTick; }

    public void m_6672_(InteractionHand hand) {
        ItemStack s = m_21120_(hand);
        if (!s.m_41619_() && !m_6117_()) { useItem = s; useItemRemaining = s.m_41720_().m_8105_(s); usedHand = hand; }
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public int m_21212_() { return useItemRemaining; }
    public void m_21253_() { if (m_6117_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining); m_5810_(); }
    public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    private void updateUsingItem() {
        if (!m_6117_()) return;
        // Use stops when the held stack is another object, where Minecraft compares items by kind.
        if (m_21120_(usedHand) != useItem) { m_5810_(); return; }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        // Items that Minecraft finishes only on release also finish here.
        if (--useItemRemaining == 0 && !m_9236_().f_46443_) { m_21008_(usedHand, useItem.m_41720_().m_5922_(useItem, m_9236_(), this)); m_5810_(); }
    }

    @Override public void m_8119_() { super.m_8119_(); updateUsingItem(); m_8107_(); }
    @Override public void m_6075_() {
        super.m_6075_();
        if (f_20916_ > 0) f_20916_--;
        if (m_21224_() && !m_213877_()) m_6153_();
        effects.values().removeIf(e -> !e.m_19552_(this, () -> {}));
    }
    // The AI step is skipped while immobile (by default: while dead or dying).
    protected boolean m_6107_() { return m_21224_(); }
    /**
     * No movement is simulated; Minecraft's aiStep also moves the entity.
     */
    public void m_8107_() { if (!m_6107_() && !m_9236_().f_46443_) m_6140_(); }
    protected void m_6140_() {}

    /**
     * Only these three values are saved; Minecraft also saves effects, attributes and absorption.
     */
    @Override public void m_7380_(CompoundTag t) { t.m_128350_("Health", health); t.m_128405_("HurtTime", f_20916_); t.m_128405_("DeathTime", f_20919_); }
    @Override public void m_7378_(CompoundTag t) { if (t.m_128441_("Health")) health = t.m_128457_("Health"); f_20916_ = t.m_128451_("HurtTime"); f_20919_ = t.m_128451_("DeathTime"); }
}
