// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;
    private boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_19572_() { return visible; }
    public boolean m_267577_() { return duration == -1; }

    // Takes over a stronger amplifier, or a longer duration at the same amplifier; true when something changed.
    public boolean m_19558_(MobEffectInstance o) {
        boolean changed = false;
        // A longer-lasting weaker effect is dropped here; the game keeps it hidden and resumes it
        // when this one ends.
        if (o.amplifier > amplifier) { amplifier = o.amplifier; duration = o.duration; changed = true; }
        else if (o.amplifier == amplifier && !m_267577_() && (o.m_267577_() || o.duration > duration)) { duration = o.duration; changed = true; }
        if (o.ambient != ambient || o.visible != visible || o.showIcon != showIcon) { ambient = o.ambient; visible = o.visible; showIcon = o.showIcon; changed = true; }
        return changed;
    }
    // One tick: counts the duration down; false once it has run out.
    public boolean m_19552_(LivingEntity entity, Runnable onExpire) {
        // onExpire runs at each call once duration is 0; the game runs it only when a hidden
        // effect takes over.
        if (m_267577_()) return true;
        if (duration > 0) duration--;
        if (duration == 0) onExpire.run();
        return duration > 0;
    }
    @Override public String toString() { return "MobEffectInstance{" + effect + " x " + (amplifier + 1) + ", Duration: " + duration + "}"; }
}
