// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.RandomStrollGoal: a random spot up to 10 blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final int interval;
    private double wantedX, wantedY, wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }
    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) { this.mob = mob; speedModifier = speed; this.interval = interval; m_7021_(EnumSet.of(Flag.MOVE)); }
    public boolean m_8036_() {
        // Unlike Minecraft, a mob idle for 100 ticks or more, or one carrying a passenger, still
        // strolls here.
        if (mob.m_217043_().m_188503_(m_186073_(interval)) != 0) return false;
        wantedX = mob.m_20185_() + mob.m_217043_().m_188503_(21) - 10;
        wantedY = mob.m_20186_();
        wantedZ = mob.m_20189_() + mob.m_217043_().m_188503_(21) - 10;
        return true;
    }
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
    public void m_8056_() { mob.m_21573_().m_26519_(wantedX, wantedY, wantedZ, speedModifier); }
    public void m_8041_() { mob.m_21573_().m_26573_(); }
}
