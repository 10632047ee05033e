// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity directEntity, causingEntity;

    public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) { this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity; }
    public DamageSource(Holder<DamageType> type, Entity entity) { this(type, entity, entity); }
    public DamageSource(Holder<DamageType> type) { this(type, null, null); }
    public Entity m_7639_() { return causingEntity; }
    public Entity m_7640_() { return directEntity; }
    public Holder<DamageType> m_269150_() { return type; }
    public DamageType m_269415_() { return type.m_203334_(); }
    public String m_19385_() { return m_269415_().msgId(); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203543_().filter(k -> k.equals(key)).isPresent(); }
    @Override public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
