/*
 * Plays a mod sound when an entity earns one of the listed advancements. The advancement id is
 * looked up in ADVANCEMENT_SOUNDS, and the mapped sound is fetched from the Forge sound registry
 * and played at the entity's block position. A per-entity cooldown of 60 ticks, stored as
 * "LastAdvancementSoundTime" in persistent data, keeps advancements earned close together from
 * playing overlapping sounds.
 */
package net.alsanex.avariterra.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class OnAdvancementCompleteProcedure {

    /**
     * Keys are full advancement ids as produced by toString; values are sound ids in
     * namespace:path form. An advancement not listed here plays nothing.
     */
    private static final Map<String, String> ADVANCEMENT_SOUNDS = Map.ofEntries(
            Map.entry("avariterra:foundburntland", "avariterra:fb"),
            Map.entry("avariterra:face_absolon",   "avariterra:faceab"),
            Map.entry("avariterra:facesoul",       "avariterra:faceso"),
            Map.entry("avariterra:foundcity",      "avariterra:fc"),

            Map.entry("avariterra:foundgate",      "avariterra:fg"),

            Map.entry("avariterra:foundtower",     "avariterra:ft"),
            Map.entry("avariterra:getantilybb",    "avariterra:gaa"),
            Map.entry("avariterra:getcarnifexaxe",    "avariterra:gottheaxe"),
            Map.entry("avariterra:getlybb",        "avariterra:ga"),
            Map.entry("avariterra:meetsoulthralls",         "avariterra:metsla"),
            Map.entry("avariterra:meetthecollector",         "avariterra:metcoll"),
            Map.entry("avariterra:facecanifex", "avariterra:facecarni"),
            Map.entry("avariterra:getabsoloncross", "avariterra:gotabsoloncross"),
            Map.entry("avariterra:facethegreed", "avariterra:facethegee")
    );


    @SubscribeEvent
    public static void onAdvancement(AdvancementEvent.AdvancementEarnEvent event) {
        Entity entity = event.getEntity();
        if (entity == null) return;
        if (entity.m_9236_().m_5776_()) return;

        Level level = entity.m_9236_();
        long currentTime = level.m_46467_();
        long lastPlayTime = entity.getPersistentData().m_128454_("LastAdvancementSoundTime");

        // Worked example: after a sound at time 1000, an advancement at 1030 is blocked (30 < 60),
        // while one at 1060 plays. A blocked advancement is skipped, not queued.
        if (currentTime - lastPlayTime < 60) return;

        String id = event.getAdvancement().m_138327_().toString();
        String soundName = ADVANCEMENT_SOUNDS.get(id);

        if (soundName != null) {
            // If the id has no registered sound, the result is null, so both the sound and the
            // timestamp update are skipped.
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse(soundName));
            if (sound != null) {
                // Звук проигрывается в точке, где стоит игрок.
                level.m_5594_(
                        null,
                        BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
                        sound,
                        SoundSource.MASTER,
                        100F,
                        1F
                );
                // The timestamp is stored only after a sound plays, so an unmapped advancement
                // does not start the cooldown.
                entity.getPersistentData().m_128356_("LastAdvancementSoundTime", currentTime);
            }
        }
    }
}
