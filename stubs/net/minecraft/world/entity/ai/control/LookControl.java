// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: turning the head is rendering, so nothing is kept.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public LookControl(Mob mob) {}
    public void m_24946_(double x, double y, double z) {}
    public void m_24960_(Entity e, float yMaxRotSpeed, float xMaxRotAngle) {}
}
