// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageTypes.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
    ResourceKey<DamageType> f_268631_ = key("in_fire"), f_268468_ = key("on_fire"), f_268546_ = key("lava"), f_268434_ = key("hot_floor"),
        f_268515_ = key("magic"), f_268530_ = key("indirect_magic"), f_268752_ = key("cactus"), f_268433_ = key("generic");

    /**
     * key() has no counterpart in the game, where each key is a named field.
     */
    static ResourceKey<DamageType> key(String id) { return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(id)); }
}
