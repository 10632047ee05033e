/*
 * Applies the effects of relics worn in Curios slots by hooking Forge events, and each handler
 * first asks hasRelic which relic ids the player wears. Three LivingHurtEvent handlers run in
 * priority order: the HIGH one may cancel the hit or scale the incoming amount, the normal one
 * adds on-hit effects and the max-health curse modifier, and the LOW one applies final
 * multipliers. The handlers share state only through the player's persistent data. Item use and
 * outgoing hits write a votive fed timer and a punish flag that the tick handler consumes, hurt
 * events keep a decay timestamp, and heal events keep a re-entry guard.
 */
package net.alsanex.avariterra.item.relic;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;

@Mod.EventBusSubscriber(modid = "avariterra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RelicEvents {

    /**
     * One shared generator serves every chance roll in the class, such as the 20% dodge, the 50%
     * decay, the 35% lifesteal and the 20% death save.
     */
    private static final Random RANDOM = new Random();
    /**
     * A fixed UUID lets later calls find, read and replace the single max-health penalty modifier,
     * so the penalty builds up in one modifier instead of adding new ones. Both the decay path and
     * the cultist restoration path use it.
     */
    private static final UUID COLOUR_CURSE_HEALTH_UUID = UUID.fromString("a8b7c6d5-e4f3-4211-9a00-112233445566");
    /**
     * A fixed UUID marks the anchor stone speed modifier so the tick handler can test whether it
     * is present and remove it.
     */
    private static final UUID ELDER_STONE_SPEED_UUID = UUID.fromString("b1c2d3e4-f5a6-7890-1234-56789abcdef0");

    // ------------------------------------------------------------------------
    // 1. SHARED UTILITY HELPERS
    // ------------------------------------------------------------------------
    public static boolean hasRelic(Player player, String relicId) {
        // Returns true at the first equipped curio that matches and false when none do, so each
        // call is a fresh search of the player's curios.
        return CuriosApi.getCuriosHelper().findFirstCurio(player, stack -> {
            ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
            // A stack whose item has no registry key never matches. Relics are identified only by
            // comparing this string value of the key with relicId, not by item class.
            return key != null && key.m_135815_().equals(relicId);
        }).isPresent();
    }

    public static boolean hasAnyCurseEquipped(Player player) {
        // Only these two relics count as curses in every combo check below, and each call runs up
        // to two curio searches.
        return hasRelic(player, "curse_cosmic_blight") || hasRelic(player, "madness_of_azathoth");
    }

    // ------------------------------------------------------------------------
    // 2. NATIVE ITEM INTERACTION HOOKS
    // ------------------------------------------------------------------------
    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            // This is a substring test, so any used item whose value contains that text counts,
            // not just one exact item.
            if (event.getItem().m_41778_().contains("marrow_of_animal")) {
                if (hasRelic(player, "ravagers_votive")) {
                    // 400 is counted down by one each tick in onPlayerTick, which gives about 20
                    // seconds at 20 ticks per second. While it stays above zero, votive hits do
                    // not set the punish flag.
                    player.getPersistentData().m_128405_("avariterra_votive_fed_timer", 400);
                    player.m_5661_(Component.m_237113_("The relic drinks deep of blood and marrow... Its malevolent thirst is temporarily slaked.").m_130940_(ChatFormatting.DARK_RED), true);
                }
            }
        }
    }

    // ------------------------------------------------------------------------
    // 3. INCOMING DAMAGE INTERCEPTION LAYERS (Evaluates raw damage)
    // ------------------------------------------------------------------------
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onLivingHurtProtective(LivingHurtEvent event) {
        // HIGH priority means this runs before onLivingHurt (normal) and
        // onLivingHurtCurseMultipliers (LOW) for the same event.
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) return;

        // The 20% dodge roll happens before any damage scaling, so a dodged hit ignores every
        // other relic.
        if (hasRelic(player, "ravens_drift_compass") && RANDOM.nextFloat() < 0.20F) {
            // Cancelling drops the hit entirely. The later hurt handlers do not ask for cancelled
            // events, so they skip it as well: no curse decay, lifesteal or splash for this hit.
            event.setCanceled(true);
            double yaw = Math.toRadians(player.m_146908_());
            // Both offsets work out to 3 units along the yaw direction. At yaw 0 this gives backX
            // 0 and backZ -3, and at yaw 90 it gives backX 3 and backZ about 0.
            double backX = -Math.sin(yaw) * -3.0;
            double backZ = Math.cos(yaw) * -3.0;

            double destX = player.m_20185_() + backX;
            double destZ = player.m_20189_() + backZ;
            // The current box is shifted by the same X/Z offset with Y unchanged, so the check
            // tests exactly the space the player would fill at the destination.
            AABB destBox = player.m_20191_().m_82386_(destX - player.m_20185_(), 0, destZ - player.m_20189_());
            // The move happens only when this check passes. If it fails the player stays put, but
            // the hit is still cancelled and the costs below still apply.
            if (player.m_9236_().m_45756_(player, destBox)) {
                player.m_6021_(destX, player.m_20186_(), destZ);
            }

            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 30, 1));

            // The price of the dodge is durability on each non-empty, damageable armor stack.
            for (ItemStack armor : player.m_6168_()) {
                if (!armor.m_41619_() && armor.m_41763_()) {
                    // This takes 10% of the stack's maximum, floored, with a minimum of 1. For
                    // example, a maximum of 363 costs 36, and a maximum of 5 floors to 0 and is
                    // raised to 1.
                    int durabilityDamage = Math.max(1, (int)(armor.m_41776_() * 0.10F));
                    EquipmentSlot slot = Player.m_147233_(armor);
                    armor.m_41622_(durabilityDamage, player, p -> p.m_21166_(slot));
                }
            }
            // Returning here keeps the anchor and bile scaling off a hit that is already
            // cancelled.
            return;
        }

        if (hasRelic(player, "anchor_stone")) {
            // This cuts incoming damage by 12%, so 10 becomes 8.8.
            event.setAmount(event.getAmount() * 0.88F);
        }

        // The bile doubles four damage types, after the anchor reduction, so with both relics a
        // 10-point hit becomes 8.8 and then 17.6.
        if (hasRelic(player, "bile_of_shub_niggurath")) {
            if (event.getSource().m_276093_(DamageTypes.f_268631_) || event.getSource().m_276093_(DamageTypes.f_268546_)
                    || event.getSource().m_276093_(DamageTypes.f_268468_) || event.getSource().m_276093_(DamageTypes.f_268434_)) {
                event.setAmount(event.getAmount() * 2.0F);
            }
        }
    }

    // ------------------------------------------------------------------------
    // 4. CORE DAMAGE INTERCEPTION GATES
    // ------------------------------------------------------------------------
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // INCOMING DAMAGE (Target is Player)
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            boolean hasCosmicBlight = hasRelic(player, "curse_cosmic_blight");

            // MAX-HEALTH DECAY (checked at most once per second)
            if (hasCosmicBlight) {
                long gameTime = player.m_9236_().m_46467_();
                long lastDecay = player.getPersistentData().m_128454_("avariterra_colour_curse_last_decay");

                // Decay happens only on hits taken, and the stored timestamp limits it to one
                // attempt per 20 game ticks. The timestamp is written before the roll, so a failed
                // roll still uses up the window.
                if (gameTime - lastDecay >= 20L) {
                    player.getPersistentData().m_128356_("avariterra_colour_curse_last_decay", gameTime);
                    if (RANDOM.nextFloat() < 0.50F) {
                        AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
                        // Max health shrinks only while it is above 6. Base 20 goes 18, 16 … 8, 6
                        // and then stops.
                        if (maxHealthAttr != null && player.m_21233_() > 6.0) {
                            AttributeModifier existingModifier = maxHealthAttr.m_22111_(COLOUR_CURSE_HEALTH_UUID);
                            // The penalty is a negative amount that builds up: 0 becomes -2, and
                            // -2 becomes -4.
                            double currentPenalty = existingModifier != null ? existingModifier.m_22218_() : 0.0;
                            double newPenalty = currentPenalty - 2.0;

                            // The old modifier is removed before the new amount is added under the
                            // same UUID, because a modifier's amount cannot be changed in place.
                            maxHealthAttr.m_22120_(COLOUR_CURSE_HEALTH_UUID);
                            maxHealthAttr.m_22125_(new AttributeModifier(
                                    COLOUR_CURSE_HEALTH_UUID,
                                    "Colour Curse Decay",
                                    newPenalty,
                                    AttributeModifier.Operation.ADDITION
                            ));

                            // Current health is clamped so it never stays above the lowered
                            // maximum.
                            if (player.m_21223_() > player.m_21233_()) {
                                player.m_21153_(player.m_21233_());
                            }
                        }
                    }
                }
            }
        }

        // OUTGOING DAMAGE (Source is Player)
        if (event.getSource().m_7639_() instanceof Player attacker && !attacker.m_9236_().m_5776_()) {
            boolean attackerHasCosmicBlight = hasRelic(attacker, "curse_cosmic_blight");
            boolean attackerHasMadness = hasRelic(attacker, "madness_of_azathoth");
            boolean attackerHasAnyCurse = attackerHasCosmicBlight || attackerHasMadness;

            boolean attackerHasCultist = hasRelic(attacker, "cultist_blood_idol");

            // -- ARTIFACT: RAVAGER'S VOTIVE (Armor-Piercing) --
            if (hasRelic(attacker, "ravagers_votive")) {
                // A value of zero or less means the relic was not fed recently.
                int fedTimer = attacker.getPersistentData().m_128451_("avariterra_votive_fed_timer");

                LivingEntity target = event.getEntity();

                // Scale up the base damage by 10% (multiplier of 1.1x)
                float baseDamage = event.getAmount() * 1.1F;
                // Calculate dynamic armor-piercing bonus based on target armor
                // Target Armor * Scale (0.2) * Penetration modifier (0.04)
                float targetArmor = target.m_21230_();
                // With 10 incoming damage, baseDamage is 11. Against 20 armor the bonus is 11 ×
                // (20 × 0.2 × 0.04) = 11 × 0.16 = 1.76, for 12.76 in total.
                float bonusArmorPierceDamage = baseDamage * (targetArmor * 0.2F * 0.04F);

                event.setAmount(baseDamage + bonusArmorPierceDamage);

                if (fedTimer <= 0) {
                    // onPlayerTick consumes this flag at the next END tick, applying 2 damage and
                    // a 60-tick effect. Every unfed votive hit sets it again.
                    attacker.getPersistentData().m_128379_("avariterra_votive_punish_pending", true);
                }
            }

            // -- ARTIFACT: COSMIC BLIGHT (20% Lethality Splash) --
            if (attackerHasCosmicBlight) {
                // The splash uses the amount after the votive scaling above, so the votive must
                // run first. For example, 12.76 splashes about 2.55.
                float trueDamage = event.getAmount() * 0.20F;
                List<LivingEntity> nearbyEntities = attacker.m_9236_().m_6443_(
                        LivingEntity.class,
                        new AABB(attacker.m_20183_()).m_82400_(4.0),
                        e -> e != attacker && e != event.getEntity()
                );
                for (LivingEntity nearby : nearbyEntities) {
                    // Each nearby entity takes its own hit from a source built from the attacker,
                    // separate from the target's event.
                    nearby.m_6469_(attacker.m_269291_().m_269425_(), trueDamage);
                }
            }

            // -- ARTIFACT: CULTIST BLOOD IDOL (35% chance of 40% lifesteal) --
            if (attackerHasCultist && attackerHasAnyCurse && RANDOM.nextFloat() < 0.35F) {
                // The lifesteal reads the amount before the LOW-priority multipliers, so it heals
                // 40% of pre-final damage. A 10-point amount heals 4.
                float healAmount = event.getAmount() * 0.40F;
                // The heal is capped at max health, so it cannot overheal.
                attacker.m_21153_(Math.min(attacker.m_21233_(), attacker.m_21223_() + healAmount));
            }

            // -- ARTIFACT: CULTIST BLOOD IDOL & COSMIC BLIGHT REWARD --
            if (attackerHasCultist && attackerHasCosmicBlight) {
                AttributeInstance curseHealthAttr = attacker.m_21051_(Attributes.f_22276_);
                if (curseHealthAttr != null) {
                    AttributeModifier existingCurseModifier = curseHealthAttr.m_22111_(COLOUR_CURSE_HEALTH_UUID);
                    // If no modifier exists the penalty reads as 0, and nothing below runs.
                    double currentPenalty = existingCurseModifier != null ? existingCurseModifier.m_22218_() : 0.0;

                    // If they currently have a health penalty, start removing it back toward 0
                    if (currentPenalty < 0.0) {
                        // Calculate restoration, capping it at 0.0 (no penalty)
                        double restoredPenalty = Math.min(0.0, currentPenalty + 2.0);

                        // The modifier is removed first and added back only while some penalty
                        // remains. Restoring from -4 gives -2, and restoring from -2 gives 0,
                        // which leaves it removed. Unlike decay, this runs on every hit, with no
                        // time limit.
                        curseHealthAttr.m_22120_(COLOUR_CURSE_HEALTH_UUID);
                        if (restoredPenalty < 0.0) {
                            // Re-apply whatever penalty remains
                            curseHealthAttr.m_22125_(new AttributeModifier(
                                    COLOUR_CURSE_HEALTH_UUID,
                                    "Colour Curse Decay",
                                    restoredPenalty,
                                    AttributeModifier.Operation.ADDITION
                            ));
                        }

                        // Heal by the restored amount, capped at max health
                        attacker.m_21153_(Math.min(attacker.m_21233_(), attacker.m_21223_() + 2.0F));
                    }
                }
            }
        }
    }

    /**
     * LOW runs after the other two hurt handlers, so these multipliers apply to the amount they
     * have already adjusted.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onLivingHurtCurseMultipliers(LivingHurtEvent event) {
        // PLAYER TAKING HIT
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            boolean hasFolio = hasRelic(player, "folio_of_alhazred");
            boolean hasAnyCurse = hasAnyCurseEquipped(player);

            // Damage Reduction for Folio + Curses
            if (hasFolio && hasAnyCurse) {
                // A worn folio plus a curse cuts these two damage types by 20%.
                if (event.getSource().m_276093_(DamageTypes.f_268515_) || event.getSource().m_276093_(DamageTypes.f_268530_)) {
                    event.setAmount(event.getAmount() * 0.8F);
                }
            }
        }

        // PLAYER DEALING HIT
        if (event.getSource().m_7639_() instanceof Player attacker && !attacker.m_9236_().m_5776_()) {
            boolean attackerHasCosmicBlight = hasRelic(attacker, "curse_cosmic_blight");
            boolean attackerHasMadness = hasRelic(attacker, "madness_of_azathoth");
            boolean attackerHasAnyCurse = attackerHasCosmicBlight || attackerHasMadness;
            boolean attackerHasFolio = hasRelic(attacker, "folio_of_alhazred");

            // -- ARTIFACT: MADNESS OF AZATHOTH (+50% damage to high-health targets) --
            if (attackerHasMadness) {
                LivingEntity target = event.getEntity();
                // This checks the target's health before the hit lands.
                if (target.m_21223_() > 150.0) { // Only targets above 150 health
                    event.setAmount(event.getAmount() * 1.5F);
                }
            }

            // -- ARTIFACT: FOLIO OF ALHAZRED (Forbidden Magic Surge) --
            if (attackerHasFolio && attackerHasAnyCurse) {
                // Both multipliers stack: 10 × 1.5 × 1.25 = 18.75 against a target above 150
                // health.
                event.setAmount(event.getAmount() * 1.25F);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {

            // -- ARTIFACT: CULTIST BLOOD IDOL (Unholy Martyrdom) --
            if (hasRelic(player, "cultist_blood_idol") && hasAnyCurseEquipped(player)) {
                // The flag is set around the self-damage below, so any heal event raised during it
                // passes through unchanged instead of being inverted again.
                if (player.getPersistentData().m_128471_("avariterra_inverting_heal")) return;

                // The heal is cancelled and the same amount is dealt as damage, so a heal of 4
                // becomes 4 damage.
                event.setCanceled(true);
                player.getPersistentData().m_128379_("avariterra_inverting_heal", true);
                try {
                    player.m_6469_(player.m_269291_().m_269425_(), event.getAmount());
                } finally {
                    player.getPersistentData().m_128379_("avariterra_inverting_heal", false);
                }
                // Returning here keeps the bile and folio scaling off a heal that has already been
                // turned into damage.
                return;
            }

            // -- ARTIFACT: BILE OF SHUB-NIGGURATH (Halved Healing) --
            if (hasRelic(player, "bile_of_shub_niggurath")) {
                event.setAmount(event.getAmount() * 0.5F);
            }

            // -- ARTIFACT: FOLIO OF ALHAZRED (Tome Disruption) --
            if (hasRelic(player, "folio_of_alhazred") && hasAnyCurseEquipped(player)) {
                // This stacks with the bile: a heal of 4 becomes 2 and then 0.5.
                event.setAmount(event.getAmount() * 0.25F);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            // -- ARTIFACT: ANCHOR STONE (+40% Knockback Resistance) --
            if (hasRelic(player, "anchor_stone")) {
                // The strength is multiplied by 0.6, so a strength of 1.0 becomes 0.6.
                event.setStrength(event.getStrength() * 0.6F); // Reduces incoming knockback strength by 40%
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().m_5776_()) {
            // -- ARTIFACT: CULTIST BLOOD IDOL (Frenzied Sacrifice) --
            if (hasRelic(player, "cultist_blood_idol") &&
                    hasAnyCurseEquipped(player) && RANDOM.nextFloat() < 0.2F) {
                // Prevent death and save player
                event.setCanceled(true);
                player.m_21153_(1.0F); // Remaining hp
                // Effects are cleared before the new effect is added, so the new effect is the
                // only one left.
                player.m_21219_(); // Clear all effects

                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 100, 1));

                player.m_5661_(Component.m_237113_("Frenzied whispers from the void drag your soul back from the edge of oblivion!")
                        .m_130940_(ChatFormatting.DARK_PURPLE), true);
            }
        }
    }

    // ------------------------------------------------------------------------
    // 5. PLAYER TICK LOOPS (Periodicals)
    // ------------------------------------------------------------------------
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase continues, so each handler body runs once per tick.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
        Player player = event.player;
        long gameTime = player.m_9236_().m_46467_();

        // Ravager's Votive Probation Timer
        int fedTimer = player.getPersistentData().m_128451_("avariterra_votive_fed_timer");
        if (fedTimer > 0) {
            // The timer stops at 0 instead of going negative.
            player.getPersistentData().m_128405_("avariterra_votive_fed_timer", fedTimer - 1);
        }

        if (player.getPersistentData().m_128471_("avariterra_votive_punish_pending")) {
            // The flag is cleared before the damage, so each pending punishment fires exactly
            // once.
            player.getPersistentData().m_128379_("avariterra_votive_punish_pending", false);
            player.m_6469_(player.m_269291_().m_269425_(), 2.0F);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
        }

        // Six curio searches run every tick, so relic changes take effect on the next tick.
        boolean hasBile = hasRelic(player, "bile_of_shub_niggurath");
        boolean hasAnchor = hasRelic(player, "anchor_stone");

        // -- ARTIFACTS STATUS VARIABLES -- //
        boolean hasCosmicBlight = hasRelic(player, "curse_cosmic_blight");
        boolean hasMadness = hasRelic(player, "madness_of_azathoth");
        boolean hasAnyCurse = hasCosmicBlight || hasMadness;
        boolean hasFolio = hasRelic(player, "folio_of_alhazred");
        boolean hasCultist = hasRelic(player, "cultist_blood_idol");

        // While the bile is worn, these four effects are removed every tick.
        if (hasBile) {
            player.m_21195_(MobEffects.f_19614_);
            player.m_21195_(MobEffects.f_19615_);
            player.m_21195_(MobEffects.f_19613_);
            player.m_21195_(MobEffects.f_19607_);
        }

        AttributeInstance speedAttr = player.m_21051_(Attributes.f_22279_);
        if (hasAnchor) {
            // -- ARTIFACT: ANCHOR STONE (Weight) --
            if (speedAttr != null && speedAttr.m_22111_(ELDER_STONE_SPEED_UUID) == null) {
                // MULTIPLY_TOTAL at -0.12 scales the final speed by 0.88.
                speedAttr.m_22118_(new AttributeModifier(ELDER_STONE_SPEED_UUID, "Elder Stone Weight", -0.12D, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
            if (player.m_20069_()) {
                // Drag the player down through water
                Vec3 motion = player.m_20184_();
                // Vertical velocity is forced to -2.0 each tick in water, while horizontal motion
                // is kept.
                player.m_20334_(motion.f_82479_, -2.0, motion.f_82481_);
                player.f_19864_ = true;
            }
        } else if (speedAttr != null && speedAttr.m_22111_(ELDER_STONE_SPEED_UUID) != null) {
            // The speed modifier is removed on the first tick after the anchor is unequipped.
            speedAttr.m_22120_(ELDER_STONE_SPEED_UUID);
        }

        // -- ARTIFACT: MADNESS OF AZATHOTH (Periodic Global Effects) --
        if (hasMadness) {
            // Every 45 seconds (900 ticks), freeze and confuse the player
            if (gameTime % 900L == 0L) {
                // This fires only when the player ticks exactly on a multiple of 900 game time.
                player.m_146917_(140);
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 80, 1));
                player.m_5661_(Component.m_237113_("8;k,i^hmujg0hkw,j8;ii^h").m_130940_(ChatFormatting.RED), true);
            }

            // Reverse horizontal movement during the first 80 ticks of each cycle
            if (gameTime % 900L < 80L) {
                // During ticks 0–79 of each 900-tick cycle, horizontal velocity is reversed and
                // scaled: (0.2, y, -0.1) becomes (-0.16, y, 0.08).
                Vec3 move = player.m_20184_();
                player.m_20334_(-move.f_82479_ * 0.8, move.f_82480_, -move.f_82481_ * 0.8);
                player.f_19864_ = true;
            }
        }

        // -- ARTIFACT: FOLIO OF ALHAZRED (Global Effects) --
        if (hasFolio && hasAnyCurse) {
            if (gameTime % 600L == 0L) { // every 30 seconds (600 ticks)
                ServerLevel serverLevel = (ServerLevel) player.m_9236_();
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 60, 0));

                // The pitch falls in the range 0.8 to 1.2.
                float randomPitch = 0.8F + RANDOM.nextFloat() * 0.4F;

                if (RANDOM.nextBoolean()) { // 50/50
                    serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_12442_, SoundSource.PLAYERS, 1.0F, randomPitch);
                } else {
                    serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11850_, SoundSource.PLAYERS, 0.6F, randomPitch);
                }
            }
        }

        // Holding the folio or the idol without a curse triggers a warning every 200 ticks, since
        // those relics' combo effects need a curse.
        if ((hasFolio || hasCultist) && !hasAnyCurse) {
            // Check every 10 seconds (200 ticks)
            if (gameTime % 200L == 0L) {
                player.m_5661_(Component.m_237113_("Need Talisman").m_130940_(ChatFormatting.RED), true);
            }
        }
    }
}
