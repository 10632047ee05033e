/*
 * Tests the Collector trader. Interacting opens a named menu and sends ten offers, and trades
 * raise an AmbrosiaTraded counter kept in persistent data. Ticking drops the trading player when
 * they stop trading, move away or die. A large counter replaces the Collector with its true form.
 * collector() creates the entity and adds it to the level, and JUnit builds a new instance per
 * test, so each test gets a fresh level, player and Collector.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;

import net.alsanex.avariterra.entity.CollectorEntity;
import net.alsanex.avariterra.entity.TrueformthecollectorEntity;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import org.junit.jupiter.api.Test;

class CollectorTest extends LoadedMod {
	final ServerLevel level = newOverworld();
	final ServerPlayer player = new ServerPlayer(level.m_7654_(), level);

	CollectorEntity collector() {
		CollectorEntity c = AvariTerraModEntities.COLLECTOR.get().m_20615_(level);
		level.m_7967_(c);
		return c;
	}

	@Test
	void opensTheCollectorAndCountsAmbrosiaTraded() {
		CollectorEntity c = collector();
		assertEquals(InteractionResult.CONSUME, c.m_6096_(player, InteractionHand.MAIN_HAND));
		// The player records opened menus and sent offers; index 0 is the first interaction.
		assertEquals("The Collector", player.menusOpened.get(0).m_5446_().getString());
		ServerPlayer.SentOffers sent = player.offersSent.get(0);
		// The offers must be tied to the container id the player has open right now.
		assertEquals(player.f_36096_.f_38840_, sent.containerId());
		MerchantOffers offers = sent.offers();
		Item ambrosia = AvariTerraModItems.AMBROSIA.get();
		assertEquals(10, offers.size());
		assertSame(Items.f_42416_, offers.get(0).m_45368_().m_41720_());
		assertSame(AvariTerraModItems.BOOK_OF_THE_MAD_ARAB.get(), offers.get(6).m_45368_().m_41720_());
		// Offers 7 to 9 are compared as a set, so their order is free. Each of them has 5 on its
		// other side, and for offer 9 that side is ambrosia.
		Set<Item> picks = offers.subList(7, 10).stream().map(o -> o.m_45368_().m_41720_()).collect(Collectors.toSet());
		assertEquals(Set.of(Items.f_42583_, Items.f_151079_, AvariTerraModItems.MARROW_OF_ANIMAL.get()), picks);
		for (MerchantOffer o : offers.subList(7, 10)) {
			assertEquals(5, o.m_45352_().m_41613_());
			assertSame(Rarity.COMMON, o.m_45368_().m_41720_().m_41460_(o.m_45368_()));
		}
		assertSame(ambrosia, offers.get(9).m_45352_().m_41720_());
		// Together these three trades must add 71 to the counter; how the 71 splits between offers
		// 0, 6 and 8 is not pinned.
		c.m_6996_(offers.get(0));
		c.m_6996_(offers.get(6));
		c.m_6996_(offers.get(8));
		assertEquals(71, c.getPersistentData().m_128451_("AmbrosiaTraded"));
	}

	@Test
	void tradingStopsWhenPlayerClosesLeavesOrDies() {
		CollectorEntity c = collector();
		// Each pass reopens trading and ticks once to confirm the player is still the trader. It
		// then applies one of the three ending conditions and ticks again to see the trader
		// cleared.
		for (int step = 0; step < 3; step++) {
			c.m_6096_(player, InteractionHand.MAIN_HAND);
			c.m_8119_();
			assertSame(player, c.m_7962_());
			if (step == 0) player.m_6915_();
			if (step == 1) player.m_6034_(4, 1, 0);
			if (step == 2) player.m_21153_(0);
			c.m_8119_();
			assertNull(c.m_7962_(), "step " + step);
			// Brings the player back next to the Collector and makes the same call as step 0, so
			// every pass starts from the same state.
			player.m_6034_(0.5, 0, 0.5);
			player.m_6915_();
		}
		// After all three endings, another player can still start trading, so no trader is left
		// set.
		ServerPlayer other = new ServerPlayer(level.m_7654_(), level);
		assertEquals(InteractionResult.CONSUME, c.m_6096_(other, InteractionHand.MAIN_HAND));
		c.m_8119_();
		assertSame(other, c.m_7962_());
	}

	@Test
	void muchAmbrosiaRevealsTrueFormKeepingName() {
		CollectorEntity c = collector();
		c.m_6593_(Component.m_237113_("Hoarder"));
		c.m_6096_(player, InteractionHand.MAIN_HAND);
		// The counter is written directly after the first interaction, so the second interaction
		// is the one that sees 1000.
		c.getPersistentData().m_128405_("AmbrosiaTraded", 1000);
		assertEquals(InteractionResult.CONSUME, c.m_6096_(player, InteractionHand.MAIN_HAND));
		// Only the first interaction sent offers, and the player's two menu fields point at the
		// same object again.
		assertEquals(1, player.offersSent.size());
		assertSame(player.f_36095_, player.f_36096_);
		assertFalse(c.m_6084_());
		TrueformthecollectorEntity t = (TrueformthecollectorEntity) level.entities.stream()
				.filter(e -> e instanceof TrueformthecollectorEntity).findFirst().orElseThrow();
		assertEquals("Hoarder", t.m_7770_().getString());
		// hitBy ticks the true form until it targets the player; the player's health must then
		// read 8.
		assertEquals(8, hitBy(TrueformthecollectorEntity.class, player));
	}
}
