// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources; types come from the level's registry access.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) { this.registries = registries; }
    /**
     * Builds a new source per call; the game's DamageSources makes its entity-free sources once,
     * in the constructor, and reuses them.
     */
    private DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(registries.<DamageType>m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }
    public DamageSource m_269425_() { return source(DamageTypes.f_268515_, null, null); }
    public DamageSource m_269264_() { return source(DamageTypes.f_268433_, null, null); }
    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.key("mob_attack"), mob, mob); }
    public DamageSource m_269075_(Player player) { return source(DamageTypes.key("player_attack"), player, player); }
}
