package net.alsanex.avariterra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The "spirit vessels" that MobSpawnControl filters; no entity type is registered for it here.
 */
public class SoulEntity extends BurntlandMob {
	public SoulEntity(EntityType<? extends SoulEntity> type, Level world) {
		super(type, world);
	}
}
