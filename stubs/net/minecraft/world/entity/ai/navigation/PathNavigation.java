// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: no pathfinding, it records the last target and speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob, Level level) {}
    /**
     * Always reports success, whereas Minecraft returns false when no path is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); this.speed = speed; return true; }
    public boolean m_5624_(Entity entity, double speed) { m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); return true; }
    public void m_26517_(double speed) { this.speed = speed; }
    public void m_26573_() { target = null; speed = 0; }
    public boolean m_26571_() { return target == null; }
    public double getSpeedModifier() { return speed; }
}
