/*
 * Drives the Absolon cross through its charge-and-launch cycle. A sneaking use starts charging and
 * each tick of use adds a charge point. Reaching 60 ticks, or releasing earlier, stores the charge
 * as power and launches the holder upward. The held-item tick then turns the next landing into an
 * explosion and recoil damage sized by that power, while on a client the charge only shows
 * particles and sounds. A hit on an entity costs one point of durability and bursts particles at
 * the target.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class AbsolonCrossTest extends LoadedMod {
	static final Item CROSS = AvariTerraModItems.ABSOLON_CROSS.get();

	/** A player holding the cross that has started a sneaking use. */
	static Player charging(Player p) {
		p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CROSS));
		p.m_20260_(true);
		assertEquals(InteractionResult.CONSUME, CROSS.m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND).m_19089_());
		assertTrue(p.m_6117_());
		return p;
	}

	static void tick(Player p, int n) {
		for (int i = 0; i < n; i++)
			p.m_8119_();
	}

	@Test
	void sneakingUseChargesAndLaunchesAtSixtyTicks() {
		ServerLevel level = newOverworld();
		Player p = new ServerPlayer(level.m_7654_(), level);
		p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CROSS));
		assertEquals(InteractionResult.PASS, CROSS.m_7203_(level, p, InteractionHand.MAIN_HAND).m_19089_());
		assertFalse(p.m_6117_());
		// A stale charge must not carry over: starting a new use resets it to 0.
		p.getPersistentData().m_128405_("AbsolonCustomCharge", 15); // left from an earlier use
		charging(p);
		CompoundTag data = p.getPersistentData();
		assertEquals(0, data.m_128451_("AbsolonCustomCharge"));
		// The charge counts one per tick, so after 59 ticks it is still below the launch point.
		tick(p, 59);
		assertEquals(59, data.m_128451_("AbsolonCustomCharge"));
		assertFalse(data.m_128471_("AbsolonLaunched"));
		// The sixtieth tick ends the use by itself, resets the charge, stores power 60 and sets an
		// upward speed of 3.0.
		tick(p, 1);
		assertFalse(p.m_6117_());
		assertEquals(0, data.m_128451_("AbsolonCustomCharge"));
		assertEquals(60, data.m_128459_("AbsolonPower"));
		assertEquals(3.0, p.m_20184_().f_82480_, 1e-9);
		assertTrue(data.m_128471_("AbsolonLaunched"));
	}

	@Test
	void releaseLaunchesAndLandingBlastsSizedByPowerWithRecoil() {
		ServerLevel level = newOverworld();
		Player p = charging(new ServerPlayer(level.m_7654_(), level));
		tick(p, 30);
		// Releasing after 30 ticks launches with power 30 and upward speed 1.8; together with 3.0
		// at power 60, this fits 0.6 plus 0.04 per power point.
		p.m_21253_();
		CompoundTag data = p.getPersistentData();
		assertEquals(30, data.m_128459_("AbsolonPower"));
		assertEquals(0, data.m_128451_("AbsolonCustomCharge"));
		assertEquals(1.8, p.m_20184_().f_82480_, 1e-9);
		ItemStack stack = p.m_21205_();
		p.m_6853_(true);
		CROSS.m_6883_(stack, level, p, 0, true); // launch tick, still on the ground
		p.m_6853_(false);
		// Fall distance built up while airborne is cleared to 0 by the next selected tick.
		p.f_19789_ = 30;
		CROSS.m_6883_(stack, level, p, 0, true);
		assertEquals(0, p.f_19789_);
		p.m_6034_(5, 64, 7);
		p.m_6853_(true);
		CROSS.m_6883_(stack, level, p, 0, false); // not selected: nothing
		assertTrue(level.explosions.isEmpty());
		// Landing while selected detonates at the holder's position with radius 2 + 30 / 15 = 4
		// and deals recoil of 2 + 30 / 10 = 5.
		CROSS.m_6883_(stack, level, p, 0, true);
		assertEquals(1, level.explosions.size());
		assertEquals(new Level.Blast(p, 5, 64, 7, 4f, Level.ExplosionInteraction.NONE), level.explosions.get(0));
		assertEquals(p.m_21233_() - 5, p.m_21223_(), 1e-4);
		assertFalse(data.m_128471_("AbsolonLaunched"));
		// The launch flag was cleared on landing, so a further grounded tick adds no second blast.
		CROSS.m_6883_(stack, level, p, 0, true);
		assertEquals(1, level.explosions.size());
	}

	@Test
	void chargeShowsParticlesAndSoundsOnTheClient() {
		// A client level built on a fresh server's registry access; here the charge only produces
		// particles and sounds.
		ClientLevel level = new ClientLevel(new MinecraftServer().m_206579_());
		Player p = charging(new Player(level, new BlockPos(0, 70, 0), 0) {});
		tick(p, 40);
		// Over 40 ticks of charging there are 10 of one particle and at most 5 of another, the
		// first at 0.1 above the holder's y of 70. There are also 8 of one sound, the sixth at
		// pitch 1.0, and one of another sound.
		assertEquals(10, level.particles.stream().filter(q -> q.type() == ParticleTypes.f_123762_).count());
		assertTrue(level.particles.stream().filter(q -> q.type() == ParticleTypes.f_123760_).count() <= 5);
		assertEquals(70.1, level.particles.get(0).y(), 1e-9);
		assertEquals(8, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11737_).count());
		assertEquals(1.0f, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11737_).toList().get(5).pitch(), 1e-6);
		assertEquals(1, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_12376_).count());
	}

	@Test
	void hitEntityGetsParticleBurst() {
		ServerLevel level = newOverworld();
		Player p = new ServerPlayer(level.m_7654_(), level);
		LivingEntity target = AvariTerraModEntities.SOUL_THRALLS.get().m_20615_(level);
		target.m_6034_(3, 64, 3);
		ItemStack stack = new ItemStack(CROSS);
		// The hit returns true and wears the stack by one point.
		assertTrue(CROSS.m_7579_(stack, target, p));
		assertEquals(1, stack.m_41773_());
		Level.Particle q = level.particles.get(0);
		assertEquals(ParticleTypes.f_123760_, q.type());
		assertEquals(8, q.count());
		// The burst of 8 particles is centred half the target's height above its feet.
		assertEquals(64 + target.m_20206_() / 2, q.y(), 1e-4);
	}
}
