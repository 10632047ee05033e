/*
 * Drives the relic and curse handlers by posting Forge events straight to the bus for players
 * wearing items in curio charm slots. All players in a test share one server level. Helpers post
 * hurt, heal and player-tick events and return what the handlers left, and the game time set
 * before each tick or hit drives the handlers' timers. Assertions read health, attributes,
 * effects, persistent data and the last action-bar message to tell which handler acted.
 */
package net.alsanex.avariterra;

import static net.alsanex.avariterra.init.AvariTerraModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class RelicEventsTest extends LoadedMod {
	private final ServerLevel l = newOverworld();

	@SafeVarargs
	private ServerPlayer wearing(RegistryObject<Item>... relics) {
		ServerPlayer p = new ServerPlayer(l.m_7654_(), l);
		for (int i = 0; i < relics.length; i++) wear(p, i, relics[i]);
		l.m_7967_(p);
		return p;
	}

	private static void wear(Player p, int slot, RegistryObject<Item> relic) {
		// A null relic clears the slot with the empty stack, which is how a test takes a relic off
		// partway through.
		CuriosApi.getCuriosInventory(p).get().setEquippedCurio("charm", slot, relic == null ? ItemStack.f_41583_ : new ItemStack(relic.get()));
	}

	private DamageSource src(ResourceKey<DamageType> type) {
		// Looks the damage type up in the level's registry, so handlers that check the type by key
		// see the real entry.
		return new DamageSource(l.m_9598_().<DamageType>m_175515_(Registries.f_268580_).m_246971_(type));
	}

	/** Posts a hurt event; the amount the handlers leave, or -1 when cancelled. */
	private static float hurt(LivingEntity target, DamageSource source, float amount) {
		LivingHurtEvent e = new LivingHurtEvent(target, source, amount);
		// post returns true when a handler cancelled the event, so -1 tells a cancelled hit apart
		// from any reduced amount.
		return MinecraftForge.EVENT_BUS.post(e) ? -1 : e.getAmount();
	}

	private float hit(Player attacker, LivingEntity target, float amount) {
		return hurt(target, l.m_269111_().m_269075_(attacker), amount);
	}

	private static float heal(Player p, float amount) {
		LivingHealEvent e = new LivingHealEvent(p, amount);
		return MinecraftForge.EVENT_BUS.post(e) ? -1 : e.getAmount();
	}

	/**
	 * The clock is set first because the handlers compare game time. Only the END phase is posted
	 * here.
	 */
	private void tick(Player p, long time) {
		l.setGameTime(time);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
	}

	private static int lasting(Player p, MobEffect effect) {
		MobEffectInstance e = p.m_21124_(effect);
		return e == null ? 0 : e.m_19557_();
	}

	private static String bar(Player p) {
		// Returns the newest action-bar message, or null when none was sent.
		return p.actionBarMessages.isEmpty() ? null : p.actionBarMessages.get(p.actionBarMessages.size() - 1).getString();
	}

	@Test
	void ravagersVotiveFeedingBonusAndPunishment() {
		ServerPlayer p = wearing(RAVAGERS_VOTIVE), target = wearing();
		target.m_21051_(Attributes.f_22284_).m_22100_(20);
		// Against a target whose armour attribute is 20, the votive turns a 10-point hit into
		// 12.76.
		assertEquals(12.76F, hit(p, target, 10), 1e-4);
		// A START-phase tick must leave health alone. The END-phase ticks at times 1 and 2 take
		// health from 20 to 18 and apply f_19613_ for 60 ticks.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
		assertEquals(20, p.m_21223_());
		tick(p, 1);
		tick(p, 2);
		assertEquals(18, p.m_21223_());
		assertEquals(60, lasting(p, MobEffects.f_19613_));
		// Finishing marrow while the votive is worn feeds it and shows a message, and the next
		// tick stores 399 in the fed timer.
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(p, new ItemStack(MARROW_OF_ANIMAL.get()), 32, ItemStack.f_41583_));
		assertTrue(bar(p).startsWith("The relic drinks deep"));
		tick(p, 3);
		assertEquals(399, p.getPersistentData().m_128451_("avariterra_votive_fed_timer"));
		// While the votive is fed, a further hit and tick take no more health, so health stays at
		// 18.
		hit(p, target, 10);
		tick(p, 4);
		assertEquals(18, p.m_21223_());
		// Without the votive, marrow feeds nothing.
		ServerPlayer bare = wearing();
		MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(bare, new ItemStack(MARROW_OF_ANIMAL.get()), 32, ItemStack.f_41583_));
		assertTrue(bare.actionBarMessages.isEmpty());
	}

	@Test
	void ravensDriftCompassDodgesBeforeLaterHandlers() {
		// The compass sits in slot 0 and the blight curse in slot 1. Hurt events are posted 20
		// ticks apart until two dodges happen, with at most 500 tries.
		ServerPlayer p = wearing(RAVENS_DRIFT_COMPASS, CURSE_COSMIC_BLIGHT);
		ItemStack armour = new ItemStack(Items.f_42409_);
		p.m_8061_(EquipmentSlot.CHEST, armour);
		p.m_146922_(45);
		// A barbican facing east at (2, 0, -2) blocks the first dodge. Clearing the level's blocks
		// after that dodge lets the second one move the player.
		l.m_7731_(new BlockPos(2, 0, -2), BarbicanTest.facing(AvariTerraModBlocks.BARBICAN.get(), Direction.EAST), 3);
		int dodges = 0;
		for (int i = 1; dodges < 2 && i < 500; i++) {
			long before = p.getPersistentData().m_128454_("avariterra_colour_curse_last_decay");
			l.setGameTime(20L * i);
			float left = hurt(p, src(DamageTypes.f_268433_), 4);
			long decay = p.getPersistentData().m_128454_("avariterra_colour_curse_last_decay");
			// A hit that is not dodged passes at the full 4, and the blight stamps its decay time.
			// A dodge cancels the event and leaves the stamp unchanged, which shows the compass
			// acts before the blight handler.
			if (left >= 0) {
				assertEquals(4, left);
				assertEquals(20L * i, decay);
				continue;
			}
			assertEquals(before, decay);
			dodges++;
			// First dodge: a barbican behind, so the player stays put; then it goes.
			double back = dodges == 1 ? 0 : 3 * Math.sqrt(0.5);
			assertEquals(0.5 + back, p.m_20185_(), 1e-9);
			assertEquals(0.5 - back, p.m_20189_(), 1e-9);
			// Each dodge costs the chest item 6 durability and applies f_19597_ at amplifier 1.
			assertEquals(6 * dodges, armour.m_41773_());
			assertEquals(1, p.m_21124_(MobEffects.f_19597_).m_19564_());
			l.blocks.clear();
		}
		assertEquals(2, dodges);
	}

	@Test
	void anchorStoneWeighsAndLetsGo() {
		ServerPlayer p = wearing(ANCHOR_STONE);
		// The anchor stone keeps 88% of damage (10 to 8.8), 60% of knockback strength (0.4 to
		// 0.24) and, after two ticks, 88% of base speed (0.1 to 0.088).
		assertEquals(8.8F, hurt(p, src(DamageTypes.f_268433_), 10), 1e-5);
		LivingKnockBackEvent kb = new LivingKnockBackEvent(p, 0.4F, 1, 0);
		MinecraftForge.EVENT_BUS.post(kb);
		assertEquals(0.24F, kb.getStrength(), 1e-6);
		tick(p, 1);
		tick(p, 2);
		assertEquals(0.088, p.m_21133_(Attributes.f_22279_), 1e-9);
		// With f_19798_ set, the tick sets vertical motion to -2.0, keeps horizontal motion at 0.3
		// and sets f_19864_.
		p.f_19798_ = true;
		p.m_20334_(0.3, 0.5, 0);
		tick(p, 3);
		assertEquals(-2.0, p.m_20184_().f_82480_);
		assertEquals(0.3, p.m_20184_().f_82479_);
		assertTrue(p.f_19864_);
		// Removing the stone restores speed 0.1 on the next tick and ends the pull, so vertical
		// motion stays 0.5.
		wear(p, 0, null);
		p.m_20334_(0.3, 0.5, 0);
		tick(p, 4);
		assertEquals(0.1, p.m_21133_(Attributes.f_22279_), 1e-9);
		assertEquals(0.5, p.m_20184_().f_82480_);
	}

	@Test
	void bileOfShubNiggurath() {
		ServerPlayer p = wearing(BILE_OF_SHUB_NIGGURATH);
		// The four listed types double a 3-point hit to 6, the other type passes at 3, and healing
		// is halved from 4 to 2.
		for (ResourceKey<DamageType> fire : new ResourceKey[] { DamageTypes.f_268631_, DamageTypes.f_268546_, DamageTypes.f_268468_, DamageTypes.f_268434_ })
			assertEquals(6, hurt(p, src(fire), 3), fire.toString());
		assertEquals(3, hurt(p, src(DamageTypes.f_268433_), 3));
		assertEquals(2, heal(p, 4));
		// Of the five effects given, only f_19596_ remains after one tick.
		for (MobEffect e : new MobEffect[] { MobEffects.f_19614_, MobEffects.f_19615_, MobEffects.f_19613_, MobEffects.f_19607_, MobEffects.f_19596_ })
			p.m_7292_(new MobEffectInstance(e, 100));
		tick(p, 1);
		assertEquals(1, p.m_21220_().size());
		assertTrue(p.m_21023_(MobEffects.f_19596_));
	}

	@Test
	void cosmicBlightDecaysMaxHealthToSix() {
		ServerPlayer p = wearing(CURSE_COSMIC_BLIGHT);
		float max = 20;
		// In each pair of hits 19 ticks apart, only the first may lower max health, and only by 2.
		// Health follows the new maximum. Max health stops at 6, which is 7 steps down from 20.
		for (int i = 1; i < 400; i++) {
			l.setGameTime(20L * i);
			hurt(p, src(DamageTypes.f_268433_), 1);
			float now = p.m_21233_();
			assertTrue(now == max || now == max - 2, "step of 2");
			assertEquals(now, p.m_21223_());
			l.setGameTime(20L * i + 19);
			hurt(p, src(DamageTypes.f_268433_), 1);
			assertEquals(now, p.m_21233_(), "once per 20 ticks");
			max = now;
		}
		assertEquals(6, max);
	}

	@Test
	void cosmicBlightSplashesAndIdolRestoresHealth() {
		ServerPlayer p = wearing(CURSE_COSMIC_BLIGHT, CULTIST_BLOOD_IDOL), target = wearing(), near = wearing(), far = wearing();
		near.m_6034_(3, 0, 0);
		far.m_6034_(10, 0, 0);
		// Hits of 0 every 20 ticks lower max health from 20 to 16 in two steps before the checks
		// begin.
		for (int i = 1; p.m_21233_() > 16 && i < 500; i++) {
			l.setGameTime(20L * i);
			hurt(p, src(DamageTypes.f_268433_), 0);
		}
		assertEquals(16, p.m_21233_());
		// The hit on target keeps its 10. A player 3 blocks away loses 2, while one 10 blocks away
		// loses nothing. Target's own health is unchanged because the event is only posted, never
		// applied.
		assertEquals(10, hit(p, target, 10));
		assertEquals(18, near.m_21223_());
		assertEquals(20, far.m_21223_());
		assertEquals(20, target.m_21223_());
		// With the idol worn, each hit gives back 2 max health and 2 health, taking 16 to 18. The
		// next two hits stop at 20, not 22.
		assertEquals(18, p.m_21233_());
		assertEquals(18, p.m_21223_());
		hit(p, target, 10);
		hit(p, target, 10);
		assertEquals(20, p.m_21233_());
		assertEquals(20, p.m_21223_());
	}

	@Test
	void madnessOfAzathoth() {
		ServerPlayer p = wearing(MADNESS_OF_AZATHOTH), big = wearing();
		big.m_21051_(Attributes.f_22276_).m_22100_(200);
		big.m_21153_(200);
		// A hit on a target at its full 200 health is scaled by 1.5, from 10 to 15. At 150 of 200
		// the hit passes unchanged.
		assertEquals(15, hit(p, big, 10));
		big.m_21153_(150);
		assertEquals(10, hit(p, big, 10));
		p.m_20334_(1, 0.5, -1);
		// At time 900 the curse sets fire for 140 ticks, gives f_19604_ for 80 ticks and shows a
		// message. It also replaces each horizontal motion component with -0.8 times itself, while
		// vertical motion stays 0.5.
		tick(p, 900);
		assertTrue(p.f_19864_);
		assertEquals(140, p.m_146888_());
		assertEquals(80, lasting(p, MobEffects.f_19604_));
		assertEquals("8;k,i^hmujg0hkw,j8;ii^h", bar(p));
		assertEquals(-0.8, p.m_20184_().f_82479_, 1e-9);
		assertEquals(0.5, p.m_20184_().f_82480_, 1e-9);
		assertEquals(0.8, p.m_20184_().f_82481_, 1e-9);
		p.m_20334_(1, 0.5, -1);
		// The flip still applies at 979 but not at 980, so it lasts from 900 through 979, and the
		// message is sent only once.
		tick(p, 979);
		assertEquals(-0.8, p.m_20184_().f_82479_, 1e-9);
		p.m_20334_(1, 0.5, -1);
		tick(p, 980);
		assertEquals(1, p.m_20184_().f_82479_);
		assertEquals(1, p.actionBarMessages.size());
	}

	@Test
	void folioOfAlhazredNeedsACurse() {
		ServerPlayer p = wearing(FOLIO_OF_ALHAZRED), target = wearing();
		// Without a curse, the folio shows "Need Talisman" once, does not repeat it at 300, and
		// changes no hit, heal or hurt.
		tick(p, 200);
		assertEquals("Need Talisman", bar(p));
		tick(p, 300);
		assertEquals(1, p.actionBarMessages.size());
		assertEquals(10, hit(p, target, 10));
		assertEquals(4, heal(p, 4));
		assertEquals(10, hurt(p, l.m_269111_().m_269425_(), 10));
		wear(p, 1, MADNESS_OF_AZATHOTH);
		// With Madness in slot 1, time 300 applies nothing. Time 600 gives f_216964_ for 60 ticks
		// and plays one sound, with a volume that depends on which of two sounds played and a
		// pitch in [0.8, 1.2).
		tick(p, 300);
		assertEquals(0, lasting(p, MobEffects.f_216964_));
		tick(p, 600);
		assertEquals(1, p.actionBarMessages.size());
		assertEquals(60, lasting(p, MobEffects.f_216964_));
		Level.Sound s = l.sounds.get(0);
		assertTrue(s.sound() == SoundEvents.f_12442_ ? s.volume() == 1.0F : s.sound() == SoundEvents.f_11850_ && s.volume() == 0.6F);
		assertTrue(s.pitch() >= 0.8F && s.pitch() < 1.2F);
		// With the curse present, a hit grows by 1.25 (10 to 12.5), a heal shrinks from 4 to 1,
		// and damage from m_269425_ drops from 10 to 8. The f_268433_ type passes at 10.
		assertEquals(12.5F, hit(p, target, 10));
		assertEquals(1, heal(p, 4));
		assertEquals(8, hurt(p, l.m_269111_().m_269425_(), 10));
		assertEquals(10, hurt(p, src(DamageTypes.f_268433_), 10));
	}

	@Test
	void cultistBloodIdolInvertsHealingAndCheatsDeath() {
		ServerPlayer p = wearing(CULTIST_BLOOD_IDOL);
		// Without a curse, the idol warns once, leaves heals alone and does not cancel death.
		tick(p, 400);
		assertEquals("Need Talisman", bar(p));
		assertEquals(4, heal(p, 4));
		assertFalse(MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(p, src(DamageTypes.f_268433_))));
		wear(p, 1, CURSE_COSMIC_BLIGHT);
		// With the blight worn, each heal is cancelled and its amount is subtracted instead: 10
		// minus 3 minus 3 leaves 4.
		p.m_21153_(10);
		assertEquals(-1, heal(p, 3));
		assertEquals(-1, heal(p, 3));
		assertEquals(4, p.m_21223_());
		// A heal raised while a heal is being inverted passes through.
		p.getPersistentData().m_128379_("avariterra_inverting_heal", true);
		assertEquals(3, heal(p, 3));
		p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
		p.m_21153_(0);
		int n = 0;
		while (!MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(p, src(DamageTypes.f_268433_))) && ++n < 500) assertEquals(0, p.m_21223_());
		assertEquals(1, p.m_21223_());
		assertFalse(p.m_21023_(MobEffects.f_19614_));
		assertEquals(1, p.m_21124_(MobEffects.f_19617_).m_19564_());
		assertTrue(bar(p).startsWith("Frenzied whispers"));
	}
}
