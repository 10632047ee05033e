// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FollowOwnerGoal (no teleporting).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speed;
    private final float startDistance, stopDistance;
    private LivingEntity owner;

    public FollowOwnerGoal(TamableAnimal tamable, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable; this.speed = speed; this.startDistance = startDistance; this.stopDistance = stopDistance; m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() {
        LivingEntity o = tamable.m_269323_();
        // Unlike Minecraft, riding or being leashed doesn't stop following here; only being
        // ordered to sit does.
        if (o == null || tamable.m_21827_() || tamable.m_20280_(o) < startDistance * startDistance) return false;
        owner = o;
        return true;
    }
    public boolean m_8045_() { return !tamable.m_21573_().m_26571_() && !tamable.m_21827_() && tamable.m_20280_(owner) > stopDistance * stopDistance; }
    public void m_8041_() { owner = null; tamable.m_21573_().m_26573_(); }
    public void m_8037_() { tamable.m_21563_().m_24960_(owner, 10.0F, 40.0F); tamable.m_21573_().m_5624_(owner, speed); }
}
