// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: records where the mob wants to look.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob mob;
    private double wantedX, wantedY, wantedZ;

    public LookControl(Mob mob) { this.mob = mob; }
    public void m_24946_(double x, double y, double z) { wantedX = x; wantedY = y; wantedZ = z; }
    public void m_24960_(Entity e, float yMaxRotSpeed, float xMaxRotAngle) { m_24946_(e.m_20185_(), e instanceof LivingEntity ? e.m_20188_() : e.m_20186_(), e.m_20189_()); }
    public double m_24969_() { return wantedX; }
    public double m_24970_() { return wantedY; }
    public double m_24971_() { return wantedZ; }
}
