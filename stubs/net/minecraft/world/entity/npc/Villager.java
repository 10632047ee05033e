// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager.
package net.minecraft.world.entity.npc;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AgeableMob {
    private VillagerData data = new VillagerData(1);

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public VillagerData m_7141_() { return data; }
    public void m_34375_(VillagerData data) { this.data = data; }
    /**
     * Unlike Minecraft, picks no villager type and skips spawn finalising.
     */
    public Villager m_142606_(ServerLevel level, AgeableMob partner) { return EntityType.f_20492_.m_20615_(level); }
}
