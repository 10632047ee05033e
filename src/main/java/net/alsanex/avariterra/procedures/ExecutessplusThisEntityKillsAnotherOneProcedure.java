package net.alsanex.avariterra.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs where the carnifex stands when it kills: the soul particles and the low chime of its
 * summoning ritual.
 */
public class ExecutessplusThisEntityKillsAnotherOneProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level) {
			_level.m_8767_(ParticleTypes.f_123746_, x, y + 1, z, 20, 0.5, 0.8, 0.5, 0.05);
			_level.m_5594_(null, BlockPos.m_274561_(x, y, z), SoundEvents.f_11700_, SoundSource.HOSTILE, 1.0F, 0.5F);
		}
	}
}
