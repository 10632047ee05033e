/*
 * A pathfinding mob base that only passes its entity type and level up to PathfinderMob.
 */
package net.alsanex.avariterra.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class BurntlandMob extends PathfinderMob {
	protected BurntlandMob(EntityType<? extends PathfinderMob> type, Level world) {
		super(type, world);
	}
}
