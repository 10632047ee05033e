// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Only these fourteen events are defined, a small subset of the game's.
     */
    public static final SoundEvent f_11699_ = v("block.bell.use");
    public static final SoundEvent f_11700_ = v("block.bell.resonate");
    public static final SoundEvent f_11737_ = v("block.beacon.power_select");
    public static final SoundEvent f_11850_ = v("entity.elder_guardian.curse");
    public static final SoundEvent f_11860_ = v("entity.enderman.stare");
    public static final SoundEvent f_11868_ = v("entity.ender_dragon.growl");
    public static final SoundEvent f_11869_ = v("block.enchantment_table.use");
    public static final SoundEvent f_11937_ = v("block.fire.extinguish");
    public static final SoundEvent f_12376_ = v("item.trident.thunder");
    public static final SoundEvent f_12442_ = v("entity.vex.ambient");
    public static final SoundEvent f_12507_ = v("entity.villager.no");
    public static final SoundEvent f_12509_ = v("entity.villager.yes");
    public static final SoundEvent f_12549_ = v("entity.wandering_trader.yes");
    public static final SoundEvent f_12571_ = v("entity.player.levelup");

    private static SoundEvent v(String path) { return SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", path)); }
}
