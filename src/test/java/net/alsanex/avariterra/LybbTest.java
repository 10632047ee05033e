/*
 * Tests the Lybb item. Using it for 40 ticks consumes one and shrinks a negative max-health
 * modifier under the CURSE id. It also adds to lybb_mutation in persistent data and grants
 * effects. A random roll decides the dose: success gives tiered buffs and a chat warning when a
 * threshold is crossed; failure gives debuffs that grow with the mutation. player() builds a
 * server player at 6 health with an optional modifier and a starting mutation. dose() seeds the
 * level random so the roll meets a predicate, then finishes use on a stack of two.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;
import java.util.function.DoublePredicate;

import net.alsanex.avariterra.init.AvariTerraModItems;
import net.alsanex.avariterra.init.AvariTerraModMobEffects;
import net.alsanex.avariterra.init.AvariTerraModSounds;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LybbTest extends LoadedMod {
	static final Item LYBB = AvariTerraModItems.LYBB.get();
	/**
	 * The item adjusts the modifier under this id, which is how the tests find it after a dose.
	 */
	static final UUID CURSE = UUID.fromString("a8b7c6d5-e4f3-4211-9a00-112233445566");

	static AttributeInstance hp(Player p) { return p.m_21051_(Attributes.f_22276_); }

	static ServerPlayer player(ServerLevel level, double penalty, double mutation) {
		ServerPlayer p = new ServerPlayer(level.m_7654_(), level);
		// A penalty of 0 means no modifier at all, not one of value 0.
		if (penalty != 0) hp(p).m_22125_(new AttributeModifier(CURSE, "curse", penalty, AttributeModifier.Operation.ADDITION));
		// Starting at 6 health makes any heal visible.
		p.m_21153_(6);
		p.getPersistentData().m_128347_("lybb_mutation", mutation);
		return p;
	}

	// Seeds the level's random so the dose's roll satisfies want; finishes a stack of two.
	static ItemStack dose(Player p, DoublePredicate want) {
		// Tries seeds 1, 2, 3 and so on until the first double drawn after reseeding passes want,
		// then reseeds with that seed so the item's draw repeats it. This relies on the roll being
		// the first double the item draws from the level random.
		RandomSource r = p.m_9236_().m_213780_();
		long s = 0;
		do r.m_188584_(++s); while (!want.test(r.m_188500_()));
		r.m_188584_(s);
		return LYBB.m_5922_(new ItemStack(LYBB, 2), p.m_9236_(), p);
	}

	static void effect(LivingEntity e, MobEffect type, int duration, int amplifier) {
		MobEffectInstance i = e.m_21124_(type);
		assertNotNull(i, type.toString());
		// Duration and amplifier are compared as one string, so a failure shows both values.
		assertEquals(duration + "x" + amplifier, i.m_19557_() + "x" + i.m_19564_(), type.toString());
	}

	@Test
	void usingLybbForFortyTicksHealsThePenaltyAndDoses() {
		ServerLevel level = newOverworld();
		ServerPlayer p = player(level, -10, 0);
		ItemStack stack = new ItemStack(LYBB, 3);
		p.m_21008_(InteractionHand.MAIN_HAND, stack);
		// Use returns the same stack and starts a 40-tick use with the bow animation.
		assertSame(stack, LYBB.m_7203_(level, p, InteractionHand.MAIN_HAND).m_19095_());
		assertEquals(UseAnim.BOW, LYBB.m_6164_(stack));
		assertEquals(40, p.m_21212_());
		// After 39 ticks nothing is consumed; the 40th tick finishes the use.
		for (int i = 0; i < 39; i++) p.m_8119_();
		assertEquals(3, stack.m_41613_());
		p.m_8119_();
		assertFalse(p.m_6117_());
		assertEquals(2, p.m_21205_().m_41613_());
		// -10 becomes -6: one dose restores 4 max health (two hearts, as the chat line says), and
		// health rises from 6 to 10 by the same 4.
		assertEquals(-6, hp(p).m_22111_(CURSE).m_22218_());
		assertEquals(10, p.m_21223_());
		assertEquals("Restored 2 hearts of maximum health.", p.chatMessages.get(0).getString());
		assertEquals(1, p.chatMessages.size());
		assertSame(SoundEvents.f_11937_, level.sounds.get(0).sound());
		assertSame(ParticleTypes.f_123777_, level.particles.get(0).type());
		assertEquals(7, level.particles.get(0).count());
		// The mutation goes from 0 to 1, and the useit flag is set.
		assertEquals(1.0, p.getPersistentData().m_128459_("lybb_mutation"));
		assertTrue(p.getPersistentData().m_128471_("useit"));
		effect(p, AvariTerraModMobEffects.LBYY.get(), 2400, 0);
		effect(p, MobEffects.f_19596_, 400, 0);
		effect(p, MobEffects.f_19598_, 400, 0);
	}

	@Test
	void penaltyIsClearedNeverTurnedIntoABonusAndStackRules() {
		ServerLevel level = newOverworld();
		ServerPlayer cleared = player(level, -4, 0);
		// -4 fits within one dose's 4, so the modifier is removed entirely rather than left at 0
		// or turned into a bonus. Health reaches 10 and the stack drops to one.
		assertEquals(1, dose(cleared, r -> true).m_41613_());
		assertNull(hp(cleared).m_22111_(CURSE));
		assertEquals(10, cleared.m_21223_());
		// A positive modifier is left as it is: it stays 2, with no heal and no message.
		ServerPlayer bonus = player(level, 2, 0);
		dose(bonus, r -> true);
		assertEquals(2, hp(bonus).m_22111_(CURSE).m_22218_());
		assertEquals(6, bonus.m_21223_());
		assertTrue(bonus.chatMessages.isEmpty());
		ServerPlayer creative = player(level, 0, 0);
		creative.m_150110_().f_35937_ = true;
		// With that ability flag set the stack keeps its two, yet the mutation still rises.
		assertEquals(2, dose(creative, r -> true).m_41613_());
		assertEquals(1.0, creative.getPersistentData().m_128459_("lybb_mutation"));
		ClientLevel client = new ClientLevel(level.m_9598_());
		Player onClient = new Player(client, new BlockPos(0, 0, 0), 0) {};
		// On a client the stack still shrinks, but no mutation is written and no sound is played.
		assertEquals(1, dose(onClient, r -> true).m_41613_());
		assertFalse(onClient.getPersistentData().m_128441_("lybb_mutation"));
		assertTrue(client.sounds.isEmpty());
	}

	@Test
	void dosesGrantTierBuffsAndWarnOnCrossingThresholds() {
		ServerLevel level = newOverworld();
		// Rows are {starting mutation, chat prefix, sound}. Doses land on 5, 15, 30 and 31, so the
		// first three cross a threshold and warn, and the fourth, starting at 30, does not.
		Object[][] tiers = { { 4.0, "§7A singular", AvariTerraModSounds.FIRST }, { 14.0, "§eThe warmth", AvariTerraModSounds.SECORD },
				{ 29.0, "§4§lThe final", AvariTerraModSounds.THIRD }, { 30.0, null, null } };
		ServerPlayer[] ps = new ServerPlayer[4];
		for (int i = 0; i < 4; i++) {
			level.sounds.clear();
			ServerPlayer p = ps[i] = player(level, 0, (double) tiers[i][0]);
			// A roll above 0.6 succeeds at every tier here.
			dose(p, r -> r > 0.6);
			assertEquals((double) tiers[i][0] + 1, p.getPersistentData().m_128459_("lybb_mutation"));
			assertTrue(p.getPersistentData().m_128471_("useit"));
			if (tiers[i][1] == null) {
				assertTrue(p.chatMessages.isEmpty());
				assertEquals(1, level.sounds.size());
			} else {
				assertTrue(p.chatMessages.get(0).getString().startsWith((String) tiers[i][1]));
				// The threshold sound is the second one played, after the dose's own sound.
				assertSame(((RegistryObject<?>) tiers[i][2]).get(), level.sounds.get(1).sound());
			}
		}
		// Buff duration grows with the tier: 400, 600, 800, then 1200 ticks, with more effects and
		// higher amplifiers at each step.
		effect(ps[0], MobEffects.f_19596_, 400, 0);
		effect(ps[1], MobEffects.f_19596_, 600, 1);
		effect(ps[1], MobEffects.f_19606_, 600, 0);
		effect(ps[2], MobEffects.f_19600_, 800, 0);
		effect(ps[2], MobEffects.f_19605_, 400, 0);
		effect(ps[3], MobEffects.f_19600_, 1200, 1);
		effect(ps[3], MobEffects.f_19611_, 1200, 0);
		effect(ps[3], MobEffects.f_19603_, 1200, 1);
	}

	@Test
	void failedDosesReactByTierAndLingeringWitherForcesFailure() {
		ServerLevel level = newOverworld();
		// At mutation 60, even a roll above 0.99 fails. LBYY and the other active effect are
		// removed and four debuffs are applied. The mutation still rises by 1, useit is not set,
		// and no action-bar message is shown.
		ServerPlayer capped = player(level, 0, 60);
		capped.m_7292_(new MobEffectInstance(AvariTerraModMobEffects.LBYY.get(), 2400));
		capped.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 400));
		dose(capped, r -> r > 0.99);
		assertFalse(capped.m_21023_(AvariTerraModMobEffects.LBYY.get()) || capped.m_21023_(MobEffects.f_19605_));
		effect(capped, MobEffects.f_19610_, 200, 0);
		effect(capped, MobEffects.f_19615_, 100, 1);
		effect(capped, MobEffects.f_19597_, 200, 2);
		effect(capped, MobEffects.f_19613_, 2400, 2);
		assertEquals(61.0, capped.getPersistentData().m_128459_("lybb_mutation"));
		assertFalse(capped.getPersistentData().m_128441_("useit"));
		assertTrue(capped.actionBarMessages.isEmpty());

		ServerPlayer mid = player(level, 0, 10);
		// At 10, a roll below 0.05 fails with two debuffs and grants no LBYY.
		dose(mid, r -> r < 0.05);
		effect(mid, MobEffects.f_19604_, 400, 0);
		effect(mid, MobEffects.f_19612_, 600, 1);
		assertFalse(mid.m_21023_(AvariTerraModMobEffects.LBYY.get()));

		ServerPlayer high = player(level, 0, 20);
		// At 20, a low roll gives a 60-tick effect. After 59 ticks it is still active, so the next
		// dose fails despite a high roll and shows the action-bar message, taking the mutation
		// from 20 to 22.
		dose(high, r -> r < 0.05);
		effect(high, MobEffects.f_19615_, 60, 0);
		effect(high, MobEffects.f_19613_, 1200, 1);
		for (int i = 0; i < 59; i++) high.m_8119_();
		dose(high, r -> r > 0.99);
		assertFalse(high.m_21023_(AvariTerraModMobEffects.LBYY.get()));
		assertEquals("§cThe flesh revolts against this eldritch intake! A violent reprieve.", high.actionBarMessages.get(0).getString());
		assertEquals(22.0, high.getPersistentData().m_128459_("lybb_mutation"));

		ServerPlayer low = player(level, 0, 4);
		// At mutation 4, a 20-tick effect of the same type also forces failure. The debuffs here
		// last only 200 ticks, yet crossing to 5 still sends the tier warning.
		low.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 20));
		dose(low, r -> r > 0.99);
		effect(low, MobEffects.f_19604_, 200, 0);
		effect(low, MobEffects.f_19612_, 200, 0);
		assertTrue(low.chatMessages.get(0).getString().startsWith("§7A singular"));
	}
}
