// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;
    protected LivingEntity targetMob;

    public TargetGoal(Mob mob, boolean mustSee) { this.mob = mob; this.mustSee = mustSee; }
    protected double followDistance() { return mob.m_21133_(Attributes.f_22277_); }
    protected <T extends LivingEntity> T nearest(Class<T> type, Predicate<LivingEntity> filter) {
        return mob.m_9236_().m_6443_(type, mob.m_20191_().m_82400_(followDistance()), e -> e != mob && e.m_6084_() && (filter == null || filter.test(e)))
            .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
    }
    /**
     * Unlike Minecraft, mustSee never ends the goal while the target stays out of view, and
     * targets on the mob's own team aren't dropped.
     */
    public boolean m_8045_() {
        LivingEntity t = mob.m_5448_() != null ? mob.m_5448_() : targetMob;
        return t != null && t.m_6084_() && mob.m_20280_(t) <= followDistance() * followDistance();
    }
    public void m_8041_() { mob.m_6710_(null); targetMob = null; }
}
