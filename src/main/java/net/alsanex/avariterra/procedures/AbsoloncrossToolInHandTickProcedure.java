package net.alsanex.avariterra.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs each tick while the cross is selected. A launched user that has left the ground and then
 * lands again sets off an explosion sized by the stored power and takes recoil damage.
 */
public class AbsoloncrossToolInHandTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || !entity.getPersistentData().m_128471_("AbsolonLaunched"))
			return;
		// No fall damage while launched: the landing blast and the recoil are what the user takes.
		entity.f_19789_ = 0;
		// The landing counts only after the user has been seen in the air, so the launch tick
		// itself (still on the ground) does not detonate.
		if (!entity.m_20096_()) {
			entity.getPersistentData().m_128379_("AbsolonAirborne", true);
			return;
		}
		if (!entity.getPersistentData().m_128471_("AbsolonAirborne"))
			return;
		double power = entity.getPersistentData().m_128459_("AbsolonPower");
		entity.getPersistentData().m_128379_("AbsolonLaunched", false);
		entity.getPersistentData().m_128379_("AbsolonAirborne", false);
		if (world instanceof Level _level && !_level.m_5776_()) {
			// Radius 2 at no charge up to 6 at full charge (60); the user is the source, so the blast spares it.
			_level.m_254849_(entity, x, y, z, (float) (2 + power / 15), Level.ExplosionInteraction.NONE);
			// Recoil (generic damage): 2 at no charge up to 8 at full charge.
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), (float) (2 + power / 10));
		}
	}
}
