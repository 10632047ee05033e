// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation: no pathfinding, it records the last target and speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Entity targetEntity;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }
    public boolean m_26519_(double x, double y, double z, double speed) { targetEntity = null; target = new Vec3(x, y, z); this.speed = speed; return true; }
    public boolean m_5624_(Entity entity, double speed) { m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed); targetEntity = entity; return true; }
    public void m_26517_(double speed) { this.speed = speed; }
    public void m_26573_() { targetEntity = null; target = null; speed = 0; }
    public boolean m_26571_() { return target == null; }
    public boolean m_26572_() { return target != null; }
    public BlockPos m_26567_() { return target == null ? null : BlockPos.m_274561_(target.f_82479_, target.f_82480_, target.f_82481_); }
    public Vec3 getTarget() { return target; }
    public Entity getTargetEntity() { return targetEntity; }
    public double getSpeedModifier() { return speed; }
}
