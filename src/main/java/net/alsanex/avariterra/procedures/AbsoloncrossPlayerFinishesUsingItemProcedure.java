package net.alsanex.avariterra.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

/**
 * Release of a charge: throws the user upward, faster the longer it charged, and marks the launch
 * so the in-hand tick procedure can detonate on landing.
 */
public class AbsoloncrossPlayerFinishesUsingItemProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// AbsolonPower is the charge in ticks (0 to 60): 0 gives 0.6 blocks per tick upward, 60 gives 3.0.
		double power = entity.getPersistentData().m_128459_("AbsolonPower");
		Vec3 motion = entity.m_20184_();
		entity.m_20334_(motion.f_82479_, 0.6 + power * 0.04, motion.f_82481_);
		entity.f_19864_ = true;
		entity.getPersistentData().m_128379_("AbsolonLaunched", true);
		entity.getPersistentData().m_128379_("AbsolonAirborne", false);
	}
}
