// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects.
package net.minecraft.world.effect;

import static net.minecraft.world.effect.MobEffectCategory.*;

public class MobEffects {
    /**
     * Effects here hold only category and colour and are never registered, unlike Minecraft's.
     */
    public static final MobEffect f_19596_ = e(BENEFICIAL, 3402751), f_19597_ = e(HARMFUL, 9154528), f_19598_ = e(BENEFICIAL, 14270531), f_19600_ = e(BENEFICIAL, 16762624),
        f_19603_ = e(BENEFICIAL, 16646020), f_19604_ = e(HARMFUL, 5578058), f_19605_ = e(BENEFICIAL, 13458603), f_19606_ = e(BENEFICIAL, 9520880),
        f_19607_ = e(BENEFICIAL, 16750848), f_19610_ = e(HARMFUL, 2039587), f_19611_ = e(BENEFICIAL, 12779366), f_19612_ = e(HARMFUL, 5797459),
        f_19613_ = e(HARMFUL, 4738376), f_19614_ = e(HARMFUL, 8889187), f_19615_ = e(HARMFUL, 7561558), f_19617_ = e(BENEFICIAL, 2445989),
        f_216964_ = e(HARMFUL, 2696993);

    private static MobEffect e(MobEffectCategory c, int color) { return new MobEffect(c, color); }
}
