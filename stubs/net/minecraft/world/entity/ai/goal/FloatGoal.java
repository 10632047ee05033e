// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) { this.mob = mob; m_7021_(EnumSet.of(Flag.JUMP)); }
    /**
     * Lava doesn't trigger it here, unlike Minecraft.
     */
    public boolean m_8036_() { return mob.m_20069_(); }
    public void m_8037_() { if (mob.m_217043_().m_188501_() < 0.8F) mob.m_6862_(true); }
}
