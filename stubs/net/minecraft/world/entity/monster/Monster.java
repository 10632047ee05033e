// Stand-in for Minecraft's net.minecraft.world.entity.monster.Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    @Override public SoundSource m_5720_() { return SoundSource.HOSTILE; }
    /**
     * Minecraft also calls updateNoActionTime before super.
     */
    @Override public void m_8107_() { m_21203_(); super.m_8107_(); }
    /**
     * Tests only light at pos against a 0 to 7 roll; Minecraft also checks sky light and thunder.
     */
    public static boolean m_219009_(ServerLevelAccessor level, BlockPos pos, RandomSource random) { return level.m_45524_(pos, 0) <= random.m_188503_(8); }
}
