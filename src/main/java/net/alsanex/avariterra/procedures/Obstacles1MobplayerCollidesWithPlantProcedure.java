/*
 * Handles an entity touching the plant. Every entity except a BurntlandMob takes 2.0 damage from a
 * damage source built from the world's damage-type registry. Living entities also get a 140-tick
 * effect at amplifier 1, added only when their level is not on the client side.
 */
package net.alsanex.avariterra.procedures;

import net.alsanex.avariterra.entity.BurntlandMob;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class Obstacles1MobplayerCollidesWithPlantProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;
        // BurntlandMob не получает урона от растения
        boolean isProtected = (entity instanceof BurntlandMob);

        if (!isProtected) {
            // Создаем источник урона
            DamageSource poisonSource = new DamageSource(
                    world.m_9598_()
                            .m_175515_(Registries.f_268580_)
                            .m_246971_(DamageTypes.f_268752_)
            );

            // Наносим урон
            entity.m_6469_(poisonSource, 2.0f);

            // Накладываем эффект
            // Нам нужно, чтобы cast к LivingEntity был внутри этого блока
            if (entity instanceof LivingEntity livingEntity) {
                // Only the effect is gated on the level side; a non-living entity takes the damage
                // but gets no effect.
                if (!livingEntity.m_9236_().m_5776_()) {
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 1));
                }
            }
        }
    }
}
