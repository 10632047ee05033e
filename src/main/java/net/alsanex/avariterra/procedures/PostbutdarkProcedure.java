/*
 * On the server only, deals 2.0 damage to any living entity that is not a BurntlandMob, using the
 * same registry-built damage source as the plant procedure, then adds two effects. Null,
 * non-living and BurntlandMob entities are left untouched.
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

public class PostbutdarkProcedure {
    public static void execute(LevelAccessor world, Entity entity) {
        // Только на сервере: если сущность живая и НЕ BurntlandMob — вот тогда и сушим!
        // А если всё-таки BurntlandMob — просто пропустим их.
        if (entity != null && !entity.m_9236_().m_5776_()) {
            if (entity instanceof LivingEntity livingEntity && !(livingEntity instanceof BurntlandMob)) {

                DamageSource drynessDamage = new DamageSource(
                        world.m_9598_()
                                .m_175515_(Registries.f_268580_)
                                .m_246971_(DamageTypes.f_268752_)
                );

                livingEntity.m_6469_(drynessDamage, 2.0f);

                // The first effect lasts 140 ticks at amplifier 1 with default flags. The second
                // lasts 80 ticks at amplifier 1, and its three false flags make it non-ambient,
                // with no particles and no icon.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 140, 1));
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 80, 1, false, false, false));
            }
        }
    }
}
