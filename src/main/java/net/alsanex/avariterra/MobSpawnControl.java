/*
 * Applies the per-mob switches and percentages from AvariTerraConfig to the mod's six custom
 * entities when they spawn naturally or during chunk generation. Each matching spawn rolls once,
 * and a failed roll cancels it. Spawns from other sources, such as eggs, spawners or commands, are
 * never affected.
 */
package net.alsanex.avariterra;

import net.alsanex.avariterra.entity.CollectorEntity;
import net.alsanex.avariterra.entity.ExecutessplusEntity;
import net.alsanex.avariterra.entity.ForsinEntity;
import net.alsanex.avariterra.entity.SlaveEntity;
import net.alsanex.avariterra.entity.SoulEntity;
import net.alsanex.avariterra.entity.WanderEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MobSpawnControl {

    @SubscribeEvent
    public static void onCheckSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Runs only on the server level; the client never decides spawns.
        if (event.getLevel().m_5776_()) return;

        MobSpawnType reason = event.getSpawnType();

        // 只拦截自然生成或区块生成
        if (reason != MobSpawnType.NATURAL && reason != MobSpawnType.CHUNK_GENERATION) {
            return;
        }

        // Each entity class maps to exactly one config entry; unlisted entities pass through
        // untouched.
        if (event.getEntity() instanceof ExecutessplusEntity) {
            if (!shouldSpawn(AvariTerraConfig.DATA.carnifex)) event.setSpawnCancelled(true);
        }
        else if (event.getEntity() instanceof SlaveEntity) {
            if (!shouldSpawn(AvariTerraConfig.DATA.soul_thralls)) event.setSpawnCancelled(true);
        }
        else if (event.getEntity() instanceof SoulEntity) {
            if (!shouldSpawn(AvariTerraConfig.DATA.spirit_vessels)) event.setSpawnCancelled(true);
        }
        else if (event.getEntity() instanceof ForsinEntity) {
            if (!shouldSpawn(AvariTerraConfig.DATA.absolon)) event.setSpawnCancelled(true);
        }
        else if (event.getEntity() instanceof WanderEntity) {
            if (!shouldSpawn(AvariTerraConfig.DATA.wander)) event.setSpawnCancelled(true);
        }
        else if (event.getEntity() instanceof CollectorEntity) {
            if (!shouldSpawn(AvariTerraConfig.DATA.collector)) event.setSpawnCancelled(true);
        }
    }

    /**
     * Returns true when the mob is enabled and wins the roll; a disabled mob is always refused.
     */
    private static boolean shouldSpawn(AvariTerraConfig.MobSetting setting) {
        if (!setting.enabled) return false;
        // 骰子判定
        return Math.random() * 100 < setting.spawn_chance_percent;
    }
}
