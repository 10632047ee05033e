/*
 * Drives the Scholar's trading. Interacting opens a merchant menu, each completed trade can raise
 * a tier that unlocks one more theorem page, and buying the eighth page ends trading by summoning
 * a ForsinEntity. Each test builds a scholar, optionally from saved NBT such as TradeTier, TradeXp
 * and StoryPhase, and reads the offers the player was sent.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import net.alsanex.avariterra.entity.ForsinEntity;
import net.alsanex.avariterra.entity.ScholarEntity;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.trading.MerchantOffers;
import org.junit.jupiter.api.Test;

class ScholarTest extends LoadedMod {
	final ServerLevel level = newOverworld();
	final ServerPlayer player = new ServerPlayer(level.m_7654_(), level);

	/**
	 * Saved data is loaded before the scholar is added to the level, so the loaded tier and phase
	 * are in place before any interaction.
	 */
	ScholarEntity scholar(CompoundTag saved) {
		ScholarEntity s = AvariTerraModEntities.SCHOLAR.get().m_20615_(level);
		if (saved != null) s.m_20258_(saved);
		level.m_7967_(s);
		return s;
	}

	CompoundTag tag(String key, int value) {
		CompoundTag t = new CompoundTag();
		t.m_128405_(key, value);
		return t;
	}

	@Test
	void tradeXpRaisesTierAndReopensMenuWithNextPage() {
		ScholarEntity s = scholar(null);
		// A new scholar is at tier 1 and offers exactly one trade, page 1.
		assertEquals(InteractionResult.CONSUME, s.m_6096_(player, InteractionHand.MAIN_HAND));
		MerchantOffers offers = player.offersSent.get(0).offers();
		assertEquals(1, offers.size());
		assertSame(AvariTerraModItems.THEOREM_PAGE_1.get(), offers.get(0).m_45368_().m_41720_());
		// Completing that trade raises the tier and reopens the menu at level 2, with page 2 added
		// as the second offer. The next trade gives level 3.
		s.m_6996_(offers.get(0));
		ServerPlayer.SentOffers reopened = player.offersSent.get(1);
		assertEquals(2, reopened.level());
		assertEquals(2, reopened.offers().size());
		assertSame(AvariTerraModItems.THEOREM_PAGE_2.get(), reopened.offers().get(1).m_45368_().m_41720_());
		s.m_6996_(reopened.offers().get(1));
		assertEquals(3, player.offersSent.get(2).level());
		// The scholar stays bound to its trading player, so another player's interaction passes.
		// Once the first player closes the container, interacting again sends a fourth menu.
		assertSame(player, s.m_7962_());
		ServerPlayer other = new ServerPlayer(level.m_7654_(), level);
		assertEquals(InteractionResult.PASS, s.m_6096_(other, InteractionHand.MAIN_HAND));
		player.m_6915_();
		assertEquals(InteractionResult.CONSUME, s.m_6096_(player, InteractionHand.MAIN_HAND));
		assertEquals(4, player.offersSent.size());

		// From saved tier 3, completing offer 2 keeps the tier at 3 and plays a sound. After
		// m_6621_(20), the same trade raises the tier to 4 with 4 offers.
		ScholarEntity third = scholar(tag("TradeTier", 3));
		third.m_6996_(third.m_6616_().get(2));
		assertEquals(3, third.getTradeTier());
		assertEquals(SoundEvents.f_11869_, level.sounds.get(level.sounds.size() - 1).sound());
		third.m_6621_(20);
		third.m_6996_(third.m_6616_().get(2));
		assertEquals(4, third.getTradeTier());
		assertEquals(4, third.m_6616_().size());
	}

	@Test
	void buyingPageEightSummonsAbsolon() {
		CompoundTag saved = tag("TradeTier", 7);
		saved.m_128405_("TradeXp", 60);
		ScholarEntity s = scholar(saved);
		s.m_6096_(player, InteractionHand.MAIN_HAND);
		// With saved tier 7 and 60 XP, the offer-6 trade unlocks an eighth offer. Buying it sets
		// StoryPhase 2, resets the player's container menu to the inventory menu, removes the
		// scholar and spawns a ForsinEntity.
		s.m_6996_(player.offersSent.get(0).offers().get(6));
		MerchantOffers offers = player.offersSent.get(1).offers();
		assertEquals(8, offers.size());
		s.m_6996_(offers.get(7));
		assertEquals(2, s.m_20240_(new CompoundTag()).m_128451_("StoryPhase"));
		assertSame(player.f_36095_, player.f_36096_);
		assertFalse(s.m_6084_());
		assertTrue(level.entities.stream().anyMatch(e -> e instanceof ForsinEntity));
		assertEquals(8, s.getTradeTier());
		assertEquals(10, hitBy(ForsinEntity.class, player));
	}

	@Test
	void inPhaseTwoOnlyPlaysSound() {
		// In story phase 2 the interaction is consumed but opens no menu and binds no player. It
		// only plays a sound.
		ScholarEntity s = scholar(tag("StoryPhase", 2));
		assertEquals(InteractionResult.CONSUME, s.m_6096_(player, InteractionHand.MAIN_HAND));
		assertTrue(player.menusOpened.isEmpty());
		assertNull(s.m_7962_());
		assertEquals(SoundEvents.f_12507_, level.sounds.get(0).sound());
	}
}
