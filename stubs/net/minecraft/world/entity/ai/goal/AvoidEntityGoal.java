// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.AvoidEntityGoal: flees 16 blocks straight away from the nearest one.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeedModifier, sprintSpeedModifier;
    protected T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this.mob = mob; this.avoidClass = avoidClass; this.maxDist = maxDist; walkSpeedModifier = walkSpeed; sprintSpeedModifier = sprintSpeed; m_7021_(EnumSet.of(Flag.MOVE));
    }
    public boolean m_8036_() {
        // Unlike Minecraft, there is no line-of-sight check and no search for an escape spot, so
        // any live entity in range starts the flight.
        toAvoid = mob.m_9236_().m_6443_(avoidClass, mob.m_20191_().m_82400_(maxDist), e -> e != mob && e.m_6084_() && mob.m_20280_(e) <= maxDist * maxDist)
            .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return toAvoid != null;
    }
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
    public void m_8056_() {
        Vec3 away = mob.m_20182_().m_82546_(toAvoid.m_20182_()).m_82541_().m_82490_(16);
        mob.m_21573_().m_26519_(mob.m_20185_() + away.f_82479_, mob.m_20186_(), mob.m_20189_() + away.f_82481_, walkSpeedModifier);
    }
    public void m_8041_() { toAvoid = null; }
    public void m_8037_() { mob.m_21573_().m_26517_(mob.m_20280_(toAvoid) < 49.0 ? sprintSpeedModifier : walkSpeedModifier); }
}
