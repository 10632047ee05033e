// Stand-in for Minecraft's net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private Level level;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    public float f_19859_, f_19860_, f_19789_;
    public int f_19797_;
    public boolean f_19812_, f_19864_, f_19798_;
    private boolean onGround, shiftKeyDown;
    private int remainingFireTicks, ticksFrozen;
    private EntityDimensions dimensions;
    private AABB bb;
    private RemovalReason removalReason;
    private Component customName;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        dimensions = type.m_20680_();
        f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected void m_8097_() {}
    public Level m_9236_() { return level; }
    public void m_284535_(Level level) { this.level = level; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return f_19796_; }
    public DamageSources m_269291_() { return level.m_269111_(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /**
     * Eye height is fixed at 0.85 of the height here, while Minecraft lets each entity type and
     * pose set its own.
     */
    public double m_20188_() { return y + dimensions.f_20378_ * 0.85F; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; bb = dimensions.m_20393_(x, y, z); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); m_146922_(yRot); m_146926_(xRot); f_19859_ = yRot; f_19860_ = xRot; }
    public void m_20359_(Entity e) { m_7678_(e.x, e.y, e.z, e.yRot, e.xRot); }
    public AABB m_20191_() { return bb; }
    public float m_20205_() { return dimensions.f_20377_; }
    public float m_20206_() { return dimensions.f_20378_; }
    public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
    public void m_6210_() { dimensions = m_6972_(Pose.STANDING); m_6034_(x, y, z); }
    /**
     * Step height is ignored here; Minecraft stores it for movement.
     */
    public void m_274367_(float step) {}

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public float m_146908_() { return yRot; }
    public void m_146922_(float r) { yRot = r; }
    public void m_146926_(float r) { xRot = r; }
    public Vec3 m_20154_() {
        double p = Math.toRadians(xRot), w = Math.toRadians(-yRot);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean g) { onGround = g; }
    public boolean m_20069_() { return f_19798_; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean s) { shiftKeyDown = s; }
    /**
     * Unlike Minecraft, fire protection does not shorten the burn.
     */
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public int m_20094_() { return remainingFireTicks; }
    public void m_146917_(int t) { ticksFrozen = t; }
    public int m_146888_() { return ticksFrozen; }
    public double m_20280_(Entity e) { double dx = x - e.x, dy = y - e.y, dz = z - e.z; return dx * dx + dy * dy + dz * dz; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }

    public void m_8119_() { m_6075_(); }
    /**
     * Fire only counts down here and deals no burn damage, unlike Minecraft.
     */
    public void m_6075_() {
        f_19797_++; f_19859_ = yRot; f_19860_ = xRot;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_5993_(Entity killed, int score, DamageSource source) {}
    public boolean m_6084_() { return removalReason == null; }
    public void m_142687_(RemovalReason reason) { if (removalReason == null) { removalReason = reason; level.onEntityRemoved(this); } }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public boolean m_213877_() { return removalReason != null; }

    public Iterable<ItemStack> m_6168_() { return List.of(); }
    /**
     * Unlike Minecraft, this drops empty stacks, runs on the client too and sets no pickup delay.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity e = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(e);
        return e;
    }
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    /**
     * Silent entities still play sounds here; Minecraft skips them.
     */
    public void m_5496_(SoundEvent s, float volume, float pitch) { if (s != null) level.m_6263_(null, x, y, z, s, m_5720_(), volume, pitch); }

    public Component m_5446_() { return customName != null ? customName : Component.m_237115_(type.m_20675_()); }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }
    public Packet<ClientGamePacketListener> m_5654_() { return null; }

    /**
     * Position, motion and rotation go under separate keys and the name is plain text, unlike
     * Minecraft's Pos, Motion and Rotation lists and JSON name.
     */
    public CompoundTag m_20240_(CompoundTag t) {
        t.m_128347_("X", x); t.m_128347_("Y", y); t.m_128347_("Z", z);
        t.m_128347_("MotionX", deltaMovement.f_82479_); t.m_128347_("MotionY", deltaMovement.f_82480_); t.m_128347_("MotionZ", deltaMovement.f_82481_);
        t.m_128347_("Yaw", yRot); t.m_128347_("Pitch", xRot);
        t.m_128379_("OnGround", onGround); t.m_128405_("Fire", remainingFireTicks);
        t.m_128362_("UUID", uuid);
        if (customName != null) t.m_128359_("CustomName", customName.getString());
        if (persistentData != null) t.m_128365_("ForgeData", persistentData);
        m_7380_(t);
        return t;
    }
    public void m_20258_(CompoundTag t) {
        m_6034_(t.m_128459_("X"), t.m_128459_("Y"), t.m_128459_("Z"));
        m_20334_(t.m_128459_("MotionX"), t.m_128459_("MotionY"), t.m_128459_("MotionZ"));
        m_146922_((float) t.m_128459_("Yaw")); m_146926_((float) t.m_128459_("Pitch"));
        onGround = t.m_128471_("OnGround"); remainingFireTicks = t.m_128451_("Fire");
        if (t.m_128403_("UUID")) uuid = t.m_128342_("UUID");
        if (t.m_128441_("CustomName")) customName = Component.m_237113_(t.m_128461_("CustomName"));
        if (t.m_128441_("ForgeData")) persistentData = t.m_128469_("ForgeData");
        m_7378_(t);
    }
    protected void m_7380_(CompoundTag t) {}
    protected void m_7378_(CompoundTag t) {}
}
