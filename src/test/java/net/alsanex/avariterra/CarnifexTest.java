/*
 * Exercises the carnifex's goals and hooks on a fresh overworld. It covers the priority-5 attack
 * goal with its countdown, reach and lift, and the priority-1 summoning goal with its random
 * start, cast tick and cooldown. It also covers the damage types the carnifex ignores and the kill
 * procedure run on a killing blow. Goals are fetched from the goal selector by priority and ticked
 * by hand, so the attack state read after each tick shows exactly where the countdown stands.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.alsanex.avariterra.entity.ExecutessplusEntity;
import net.alsanex.avariterra.entity.SlaveEntity;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class CarnifexTest extends LoadedMod {
	/**
	 * These fields are rebuilt for each test, since JUnit makes a new instance per test method.
	 */
	ServerLevel level = newOverworld();
	ExecutessplusEntity carnifex = AvariTerraModEntities.CARNIFEX.get().m_20615_(level);
	Pillager target = EntityType.f_20513_.m_20615_(level);

	static Goal goal(Mob mob, int priority) {
		// Returns the goal wrapped at the given priority; fails if no goal has it.
		return mob.f_21345_.m_148105_().stream().filter(w -> w.m_26012_() == priority).findFirst().get().m_26015_();
	}

	/** Starts the attack goal with the target 2 blocks off and ticks it up to the tick that reads 10. */
	Goal windUp() {
		target.m_6034_(2, 0, 0);
		carnifex.m_6710_(target);
		Goal attack = goal(carnifex, 5);
		assertTrue(attack.m_8036_());
		attack.m_8056_();
		for (int i = 0; i < 14; i++) attack.m_8037_();
		// The first in-reach tick sets the state to 23 and each later tick lowers it by one. After
		// 14 ticks it therefore reads 10, with no damage dealt yet.
		assertEquals(10, carnifex.getAttackState());
		assertEquals(20, target.m_21223_());
		return attack;
	}

	@Test
	void attackStartsTimerInReachAndLandsOnTen() {
		target.m_6034_(3, 0, 0);
		carnifex.m_6710_(target);
		Goal attack = goal(carnifex, 5);
		attack.m_8056_();
		attack.m_8037_();
		// Three blocks away the timer does not start, and the carnifex only chases, at speed
		// modifier 1.2.
		assertEquals(0, carnifex.getAttackState());
		assertEquals(1.2, carnifex.m_21573_().getSpeedModifier());
		target.m_6034_(2, 0, 0);
		attack.m_8037_();
		assertEquals(23, carnifex.getAttackState());
		for (int i = 0; i < 12; i++) attack.m_8037_();
		// During the wind-up the speed modifier rises to 1.8.
		assertEquals(1.8, carnifex.m_21573_().getSpeedModifier());
		attack.m_8037_();
		assertEquals(20, target.m_21223_());
		target.m_6034_(4, 1, 0); // backed off, but within the longer swing reach
		// The tick at state 10 hits: the squared distance 16 + 1 = 17 is inside the swing reach.
		// Health drops from 20 to 4, the target is lifted at 0.4, and navigation stops.
		attack.m_8037_();
		assertEquals(4, target.m_21223_());
		assertEquals(0.4, target.m_20184_().f_82480_, 1e-9);
		assertEquals(9, carnifex.getAttackState());
		assertTrue(carnifex.m_21573_().m_26571_());
	}

	@Test
	void swingReachLiftHeightAndCooldown() {
		Goal attack = windUp();
		target.m_6034_(4.7, 0, 0); // 22.09 > 4.6²
		// Out of reach, the carnifex still swings but deals nothing.
		attack.m_8037_();
		assertTrue(carnifex.f_20911_);
		assertEquals(20, target.m_21223_());
		// Over these ticks the state counts down to 0 and then stays there.
		for (int i = 0; i < 13; i++) attack.m_8037_();
		assertEquals(0, carnifex.getAttackState());
		target.m_6034_(2, 0, 0);
		attack.m_8037_();
		assertEquals(23, carnifex.getAttackState(), "the next attack waits for the fifth tick at state 0");

		carnifex = AvariTerraModEntities.CARNIFEX.get().m_20615_(level);
		target = EntityType.f_20513_.m_20615_(level);
		attack = windUp();
		target.m_6034_(2, 1.5, 0);
		// At a height of 1.5 the hit still lands but gives no lift.
		attack.m_8037_();
		assertEquals(4, target.m_21223_());
		assertEquals(0, target.m_20184_().f_82480_);
		carnifex.m_6710_(null); // target lost mid-attack: the selector stops the goal
		assertFalse(attack.m_8045_());
		// Stopping the goal resets the attack state to 0.
		attack.m_8041_();
		assertEquals(0, carnifex.getAttackState());
	}

	@Test
	void summoningRaisesTwoTamedThrallsOnCastTick39() {
		// Both are added to the level, so the thralls can find their owner and target there.
		level.m_7967_(carnifex);
		level.m_7967_(target);
		carnifex.m_6710_(target);
		Goal summon = goal(carnifex, 1);
		// An attack state other than 0 blocks the summoning goal whatever the roll.
		carnifex.setAttackState(3);
		carnifex.m_217043_().m_188584_(18); // first roll of 100 is 0
		assertFalse(summon.m_8036_());
		carnifex.setAttackState(0);
		assertTrue(summon.m_8036_());
		summon.m_8056_();
		// Starting the cast sets the synced animation to idleee and plays the first sound.
		assertEquals("idleee", carnifex.getSyncedAnimation());
		assertEquals(SoundEvents.f_11699_, level.sounds.get(0).sound());
		// Thralls appear only on the 39th tick of the cast.
		for (int i = 0; i < 38; i++) summon.m_8037_();
		assertTrue(level.entities.stream().noneMatch(SlaveEntity.class::isInstance));
		summon.m_8037_();
		List<SlaveEntity> thralls = level.entities.stream().filter(SlaveEntity.class::isInstance).map(SlaveEntity.class::cast).toList();
		assertEquals(2, thralls.size());
		for (SlaveEntity thrall : thralls) {
			assertTrue(thrall.m_21824_());
			assertSame(carnifex, thrall.m_269323_(), "owner found by UUID among the level's entities");
			assertSame(target, thrall.m_5448_());
		}
		assertTrue(summon.m_8045_());
		// One more tick ends the goal; stopping it sets the animation back to empty and the speed
		// modifier back to 1.0.
		summon.m_8037_();
		assertFalse(summon.m_8045_());
		summon.m_8041_();
		assertEquals("empty", carnifex.getSyncedAnimation());
		assertEquals(1.0, carnifex.m_21573_().getSpeedModifier());

		target.m_146870_();
		carnifex.m_6710_(null);
		// The cooldown counts the carnifex's own ticks: after 599 the goal is still refused, after
		// 600 it passes. The random is reseeded before each check so the roll is 0 both times.
		for (int i = 0; i < 599; i++) carnifex.m_8119_();
		carnifex.m_6710_(target);
		carnifex.m_217043_().m_188584_(18);
		assertFalse(summon.m_8036_(), "cooldown of 600 ticks");
		carnifex.m_8119_();
		carnifex.m_217043_().m_188584_(18);
		assertTrue(summon.m_8036_());
	}

	@Test
	void potionsCloudsAndFireDoNothing() {
		Holder<DamageType> magic = level.m_269111_().m_269425_().m_269150_();
		Holder<DamageType> fire = level.m_9598_().<DamageType>m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268631_);
		// Fire damage is refused, and so is magic damage whose direct source is an entity of
		// either of two given types. Plain magic damage goes through, taking health from 250 to
		// 245.
		assertFalse(carnifex.m_6469_(new DamageSource(fire), 5));
		assertFalse(carnifex.m_6469_(new DamageSource(magic, EntityType.f_20486_.m_20615_(level), null), 5));
		assertFalse(carnifex.m_6469_(new DamageSource(magic, EntityType.f_20476_.m_20615_(level), null), 5));
		assertEquals(250, carnifex.m_21223_());
		assertTrue(carnifex.m_6469_(new DamageSource(magic), 5));
		assertEquals(245, carnifex.m_21223_());
	}

	@Test
	void killingRunsTheKillProcedureWhereTheCarnifexStands() {
		carnifex.m_6034_(5, 64, 5);
		assertTrue(carnifex.m_7327_(target));
		// The first hit leaves the target alive and shows nothing.
		assertTrue(level.particles.isEmpty() && level.sounds.isEmpty(), "a hit that does not kill");
		assertTrue(carnifex.m_7327_(target));
		assertTrue(target.m_21224_());
		// The killing hit gives one particle burst a block above the carnifex and a sound at the
		// centre of its block, 5.5, 64.5, 5.5.
		assertEquals(List.of(new Level.Particle(ParticleTypes.f_123746_, 5, 65, 5, 20, 0.5, 0.8, 0.5, 0.05)), level.particles);
		assertEquals(new Level.Sound(null, 5.5, 64.5, 5.5, SoundEvents.f_11700_, SoundSource.HOSTILE, 1, 0.5F), level.sounds.get(level.sounds.size() - 1));
	}
}
