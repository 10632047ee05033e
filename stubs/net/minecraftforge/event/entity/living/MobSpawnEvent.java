// Stand-in for Forge's net.minecraftforge.event.entity.living.MobSpawnEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public abstract class MobSpawnEvent extends EntityEvent {
    private final LevelAccessor level;

    /**
     * Holds no spawn coordinates, unlike Forge's event.
     */
    protected MobSpawnEvent(Mob mob, LevelAccessor level) { super(mob); this.level = level; }

    @Override public Mob getEntity() { return (Mob) super.getEntity(); }

    public LevelAccessor getLevel() { return level; }

    @Cancelable
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final MobSpawnType spawnType;
        private boolean spawnCancelled;

        public FinalizeSpawn(Mob entity, LevelAccessor level, MobSpawnType spawnType) { super(entity, level); this.spawnType = spawnType; }

        public MobSpawnType getSpawnType() { return spawnType; }

        public void setSpawnCancelled(boolean cancel) { spawnCancelled = cancel; }

        public boolean isSpawnCancelled() { return spawnCancelled; }
    }
}
