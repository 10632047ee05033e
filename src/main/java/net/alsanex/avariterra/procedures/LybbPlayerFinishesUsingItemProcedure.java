/*
 * Applies one dose of the mutation on the server. It reads the stored "lybb_mutation" level from
 * the entity's persistent data and rolls whether the dose takes. On success it swaps debuffs for
 * level-tiered buffs; on failure it swaps buffs for tiered debuffs, and the level rises by one
 * either way. Players also get a one-time chat warning and a sound (via playSoundDirectly) as the
 * level crosses 5, 15 or 30, plus a message when they were already overdosing. The new level is
 * written back only at the end, so every check in between uses the pre-dose value.
 */
package net.alsanex.avariterra.procedures;

import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.alsanex.avariterra.init.AvariTerraModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class LybbPlayerFinishesUsingItemProcedure {

    private static final Map<UUID, Queue<long[]>> SOUND_QUEUE = new ConcurrentHashMap<>();
    private static final Map<UUID, String[]>      SOUND_ID_QUEUE = new ConcurrentHashMap<>();

    public static void execute(Entity entity) {
        // Calls on the client side return here, so the level and effects change only on the
        // server's copy of the entity.
        if (entity == null || entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof LivingEntity living)) return;

        double currentLevel = living.getPersistentData().m_128459_("lybb_mutation");

        // ── Failure check ─────────────────────────────────────────────────────
        // Above level 5, each level adds a 2% chance that the dose fails, capped at 100%.
        double failureChance = currentLevel > 5.0
                ? Math.min((currentLevel - 5.0) * 0.02, 1.0)
                : 0.0;
        // Worked example: at level 10 the chance is (10 - 5) * 0.02 = 0.10, so the dose fails when
        // the roll is 0.10 or lower. From level 55 on, the chance sits at the 1.0 cap.
        double roll = living.m_9236_().m_213780_().m_188500_();
        boolean doseTakes  = roll > failureChance;
        // An entity that already has this effect fails the dose whatever the roll. The failure
        // tiers from level 15 up apply this same effect (60 or 100 ticks), so a dose taken while
        // it lasts fails again.
        boolean overdosing = living.m_21023_(MobEffects.f_19615_);
        double nextLevel;

        if (doseTakes && !overdosing) {
            // ── The dose takes: clear the debuffs and grant tiered buffs ──────
            living.m_21195_(MobEffects.f_19604_);
            living.m_21195_(MobEffects.f_19613_);
            living.m_21195_(MobEffects.f_19612_);
            living.m_21195_(MobEffects.f_19597_);
            // The dose's own effect runs 2400 ticks; a failed dose removes it again.
            living.m_7292_(new MobEffectInstance(AvariTerraModMobEffects.LBYY.get(), 2400, 0, false, true));

            // Tiers key on the level before this dose: 0-4, 5-14, 15-29, then 30 and up. Higher
            // tiers give longer durations and larger amplifiers, and the three false flags make
            // each effect non-ambient, with no particles and no icon.
            if (currentLevel < 5) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 400, 0, false, false, false));
            } else if (currentLevel < 15) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 600, 1, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 0, false, false, false));
            } else if (currentLevel < 30) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 800, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 800, 1, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 800, 0, false, false, false));
            } else {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1200, 1, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200, 2, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1200, 1, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1200, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1200, 1, false, false, false));
            }

            nextLevel = currentLevel + 1.0;
            // useit is set only on a successful dose and is never cleared here;
            // MutationPersistence copies it to the new player on clone.
            living.getPersistentData().m_128379_("useit", true);

        } else {
            // ── Failed mutation — violent reaction instead ────────────────────
            living.m_21195_(AvariTerraModMobEffects.LBYY.get());
            living.m_21195_(MobEffects.f_19605_);
            living.m_21195_(MobEffects.f_19596_);
            living.m_21195_(MobEffects.f_19600_);
            living.m_21195_(MobEffects.f_19606_);
            living.m_21195_(MobEffects.f_19607_);

            // The failure tiers use the same level bands as the success tiers above.
            if (currentLevel < 5) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 0, false, false, false));
            } else if (currentLevel < 15) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 600, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 1, false, false, false));
            } else if (currentLevel < 30) {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 600, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 1, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 60, 0, false, false, false));
            } else {
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 100, 1, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 2, false, false, false));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 2400, 2, false, false, false));
            }

            // Level increments regardless — the violent reaction is still a mutation.
            nextLevel = currentLevel + 1.0;
        }

        // ── Threshold Warnings ────────────────────────────────────────────────
        // Each fires only on the dose that crosses its threshold.
        if (living instanceof Player player) {
            // Since nextLevel is always currentLevel + 1, at most one branch can match: level 14
            // becomes 15 and fires only the second warning. The warnings fire on failed doses too,
            // because both branches raise the level.
            if (currentLevel < 5 && nextLevel >= 5) {
                player.m_5661_(Component.m_237113_(
                        "§7A singular taste, once acquired, becomes a ruinous craving. The soil demands its tithe."),
                        false);
                // Sound ids resolve in the avariterra namespace; an id with no registered sound
                // plays nothing, but the chat line is still sent.
                playSoundDirectly(player, "avariterra", "first");
            } else if (currentLevel < 15 && nextLevel >= 15) {
                player.m_5661_(Component.m_237113_(
                        "§eThe warmth of life recedes, replaced by the chill embrace of the grave. You are welcomed amongst the damned."),
                        false);
                playSoundDirectly(player, "avariterra", "secord");
            } else if (currentLevel < 30 && nextLevel >= 30) {
                player.m_5661_(Component.m_237113_(
                        "§4§lThe final vestige of humanity crumbles. Behold, a vessel of pure, unadulterated decay."),
                        false);
                playSoundDirectly(player, "avariterra", "third");
            }

            // This uses the overdosing value read before any effect changed, and overdosing always
            // sends the dose down the failure branch. The message passes true, where the threshold
            // messages pass false.
            if (overdosing) {
                player.m_5661_(Component.m_237113_(
                        "§cThe flesh revolts against this eldritch intake! A violent reprieve."),
                        true);
            }
        }

        // This is the only write of the level, placed after effects and messages; the early
        // returns at the top leave the stored value untouched.
        living.getPersistentData().m_128347_("lybb_mutation", nextLevel);
    }

    // ── Helper: Play a sound at the entity's position on the server ───────────
    private static void playSoundDirectly(Entity entity, String namespace, String path) {
        // Both guards return silently: the first repeats the client check, and the second needs a
        // ServerLevel to play the sound.
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity.m_9236_() instanceof ServerLevel serverLevel)) return;

        ResourceLocation soundLoc = ResourceLocation.fromNamespaceAndPath(namespace, path);
        // A lookup that finds no registered sound returns null and nothing plays. Otherwise the
        // sound plays at the entity's coordinates in the PLAYERS category, at volume and pitch
        // 1.0.
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(soundLoc);

        if (sound != null) {
            serverLevel.m_6263_(
                    null,
                    entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    sound,
                    SoundSource.PLAYERS,
                    1.0f,
                    1.0f
            );
        }
    }
}
