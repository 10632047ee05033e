// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerData (profession and type left out).
package net.minecraft.world.entity.npc;

public class VillagerData {
    private final int level;

    VillagerData(int level) { this.level = level; }
    public int m_35576_() { return level; }
    public VillagerData m_35561_(int level) { return new VillagerData(level); }
}
