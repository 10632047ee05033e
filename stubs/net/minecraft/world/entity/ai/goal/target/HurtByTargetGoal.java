// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private boolean alertSameType;
    private int timestamp;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, true); this.toIgnoreDamage = toIgnoreDamage; m_7021_(EnumSet.of(Flag.TARGET)); }
    public boolean m_8036_() {
        LivingEntity attacker = mob.m_21188_();
        return mob.m_21213_() != timestamp && attacker != null && attacker.m_6084_() && Arrays.stream(toIgnoreDamage).noneMatch(c -> c.isInstance(attacker));
    }
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) { alertSameType = true; this.toIgnoreAlert = toIgnoreAlert; return this; }
    public void m_8056_() {
        LivingEntity attacker = mob.m_21188_();
        mob.m_6710_(attacker); targetMob = attacker; timestamp = mob.m_21213_();
        // Minecraft's search reaches only 10 blocks vertically and skips allies; here the follow
        // distance applies on every axis and allies are alerted too.
        if (alertSameType) for (Mob other : mob.m_9236_().m_6443_(mob.getClass(), mob.m_20191_().m_82400_(followDistance()), e -> e != mob && e.m_5448_() == null))
            if (Arrays.stream(toIgnoreAlert).noneMatch(c -> c.isInstance(other))) other.m_6710_(attacker);
    }
}
