/*
 * Exercises WanderEntity in a level from newOverworld: its trading, its damage handling, and its
 * change into a TrueformlanterkeeperEntity at night. The assertions read recording fields of the
 * level and the players, such as offersSent, menusOpened, sounds, addedEntities and entities.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import net.alsanex.avariterra.entity.TrueformlanterkeeperEntity;
import net.alsanex.avariterra.entity.WanderEntity;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import org.junit.jupiter.api.Test;

class WandererTest extends LoadedMod {
	final ServerLevel level = newOverworld();

	/**
	 * Each test gets a wanderer already added to the level through m_7967_.
	 */
	WanderEntity wanderer() {
		WanderEntity w = AvariTerraModEntities.WANDER.get().m_20615_(level);
		level.m_7967_(w);
		return w;
	}

	@Test
	void tradesSixOffersWithOnePlayer() {
		WanderEntity w = wanderer();
		ServerPlayer p = new ServerPlayer(level.m_7654_(), level), q = new ServerPlayer(level.m_7654_(), level);
		// Only the main hand starts trading; the off hand gets PASS.
		assertEquals(InteractionResult.PASS, w.m_6096_(p, InteractionHand.OFF_HAND));
		assertEquals(InteractionResult.CONSUME, w.m_6096_(p, InteractionHand.MAIN_HAND));
		MerchantOffers offers = p.offersSent.get(0).offers();
		assertEquals(6, offers.size());
		// Six distinct m_45368_ items mean no two offers share a result, while every m_45352_ item
		// is Ambrosia.
		Set<Object> commons = new HashSet<>();
		for (MerchantOffer o : offers) {
			assertSame(AvariTerraModItems.AMBROSIA.get(), o.m_45352_().m_41720_());
			commons.add(o.m_45368_().m_41720_());
		}
		assertEquals(6, commons.size());
		offers.subList(0, 5).forEach(o -> assertEquals(1, o.m_45352_().m_41613_()));
		// The sixth offer's m_41613_ amount must lie from 3 to 5; the other five ask for 1.
		int price = offers.get(5).m_45352_().m_41613_();
		assertTrue(price >= 3 && price <= 5, "rare price " + price);
		// While p trades, q is turned away without a menu; after p.m_6915_() the same call opens
		// one for q.
		assertEquals(InteractionResult.PASS, w.m_6096_(q, InteractionHand.MAIN_HAND));
		assertTrue(q.menusOpened.isEmpty());
		p.m_6915_();
		assertEquals(InteractionResult.CONSUME, w.m_6096_(q, InteractionHand.MAIN_HAND));
		assertEquals(1, q.menusOpened.size());

		// Handing the wanderer the sixth offer through m_6996_ must make f_12509_ the last sound
		// played in the level.
		w.m_6996_(offers.get(5));
		assertEquals(SoundEvents.f_12509_, level.sounds.get(level.sounds.size() - 1).sound());
	}

	@Test
	void refusesFireDamageAndAlwaysDropsAmbrosia() {
		WanderEntity w = wanderer();
		// Built from the damage_type registry; m_246971_ throws if the level's registries lack
		// that key.
		DamageSource fire = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268631_));
		assertFalse(w.m_6469_(fire, 100));
		assertEquals(30, w.m_21223_());
		// A non-fire source of 100 is taken, and one Ambrosia item entity must then be added.
		assertTrue(w.m_6469_(level.m_269111_().m_269264_(), 100));
		assertTrue(level.addedEntities.stream().anyMatch(e -> e instanceof ItemEntity i
				&& i.m_32055_().m_41720_() == AvariTerraModItems.AMBROSIA.get() && i.m_32055_().m_41613_() == 1));
	}

	@Test
	void turnsIntoLanternKeeperAtNight() {
		WanderEntity w = wanderer();
		w.m_6034_(3, 64, -2);
		// 36999 is 12999 within its day (36999 mod 24000), one tick before 13000. The test
		// requires the wanderer to stay alive here, so it must read the time within the day rather
		// than the total.
		level.m_8615_(24000 + 12999);
		w.m_8119_();
		assertTrue(w.m_6084_());
		level.m_8615_(13000);
		w.m_8119_();
		assertFalse(w.m_6084_());
		TrueformlanterkeeperEntity k = (TrueformlanterkeeperEntity) level.entities.stream()
				.filter(e -> e instanceof TrueformlanterkeeperEntity).findFirst().orElseThrow();
		// The keeper takes w's m_20182_ position and a fixed texture name.
		assertEquals(w.m_20182_(), k.m_20182_());
		assertEquals("true_form_of_lantern_keeper", k.getTexture());
	}
}
