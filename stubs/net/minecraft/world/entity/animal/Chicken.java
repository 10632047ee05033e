// Stand-in for Minecraft's net.minecraft.world.entity.animal.Chicken.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Nothing counts as food here; Minecraft's Chicken accepts seeds.
 */
public class Chicken extends Animal {
    public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); }
    public Chicken m_142606_(ServerLevel level, AgeableMob partner) { return EntityType.f_20555_.m_20615_(level); }
}
