// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private Entity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) { this.mob = mob; this.lookAtType = lookAtType; this.lookDistance = lookDistance; m_7021_(EnumSet.of(Flag.LOOK)); }
    public boolean m_8036_() {
        // Minecraft looks at the mob's current target if it has one; this stub always picks the
        // nearest live entity of the type.
        if (mob.m_217043_().m_188501_() >= 0.02F) return false;
        lookAt = mob.m_9236_().m_6443_(lookAtType, mob.m_20191_().m_82400_(lookDistance), e -> e != mob && e.m_6084_())
            .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return lookAt != null;
    }
    public boolean m_8045_() { return lookAt.m_6084_() && mob.m_20280_(lookAt) <= lookDistance * lookDistance && lookTime > 0; }
    public void m_8056_() { lookTime = 40 + mob.m_217043_().m_188503_(40); }
    public void m_8041_() { lookAt = null; }
    public void m_8037_() { mob.m_21563_().m_24960_(lookAt, 10.0F, 10.0F); lookTime--; }
}
