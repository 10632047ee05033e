// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.stream.Stream;

public class GoalSelector {
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() { public boolean m_8036_() { return false; } });
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    // Stops goals that cannot go on, starts usable ones whose flags are free or held by a lower priority, then ticks the running ones.
    public void m_25373_() {
        for (WrappedGoal w : availableGoals) if (w.m_7620_() && !w.m_8045_()) w.m_8041_();
        lockedFlags.values().removeIf(w -> !w.m_7620_());
        for (WrappedGoal w : availableGoals)
            if (!w.m_7620_() && w.m_7684_().stream().allMatch(f -> lockedFlags.getOrDefault(f, NO_GOAL).m_26002_(w)) && w.m_8036_()) {
                for (Goal.Flag f : w.m_7684_()) { lockedFlags.getOrDefault(f, NO_GOAL).m_8041_(); lockedFlags.put(f, w); }
                w.m_8056_();
            }
        for (WrappedGoal w : availableGoals) if (w.m_7620_()) w.m_8037_();
    }
}
