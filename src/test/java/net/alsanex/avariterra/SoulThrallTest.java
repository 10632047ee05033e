/*
 * Covers the soul thrall: taming and healing with flesh, toggling sitting with an empty hand, the
 * melee goal's attacking flag, and death. JUnit creates a new instance per test, so the level,
 * thrall and two players in the fields are new each time.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.*;

import net.alsanex.avariterra.entity.SlaveEntity;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class SoulThrallTest extends LoadedMod {
	ServerLevel level = newOverworld();
	SlaveEntity thrall = AvariTerraModEntities.SOUL_THRALLS.get().m_20615_(level);
	ServerPlayer owner = new ServerPlayer(level.m_7654_(), level), stranger = new ServerPlayer(level.m_7654_(), level);

	/**
	 * Puts the stack in the main hand, interacts, and returns the thrall's result.
	 */
	InteractionResult use(Player player, ItemStack stack) {
		player.m_21008_(InteractionHand.MAIN_HAND, stack);
		return thrall.m_6096_(player, InteractionHand.MAIN_HAND);
	}

	@Test
	void fleshTamesAndHealsEmptyHandTogglesSitting() {
		level.m_7967_(owner);
		level.m_7967_(stranger);
		ItemStack flesh = new ItemStack(Items.f_42583_, 3);
		// A bone does nothing to an untamed thrall.
		assertEquals(PASS, use(owner, new ItemStack(Items.f_42675_)));
		thrall.m_6710_(stranger);
		// Flesh tames the thrall for the owner even while it targets the stranger. Taming clears
		// that target, uses one flesh and broadcasts entity event 7.
		assertEquals(SUCCESS, use(owner, flesh));
		assertTrue(thrall.m_21824_());
		assertSame(owner, thrall.m_269323_());
		assertNull(thrall.m_5448_());
		assertEquals(2, flesh.m_41613_());
		assertTrue(level.entityEvents.contains(new Level.EntityEvent(thrall, (byte) 7)));

		// Once tamed, flesh heals only when the thrall is hurt and only for the owner. From 10
		// health it heals 4 to 14, uses one flesh and broadcasts event 18.
		assertEquals(PASS, use(owner, flesh), "nothing to heal at full health");
		thrall.m_21153_(10);
		assertEquals(PASS, use(stranger, new ItemStack(Items.f_42583_)));
		assertEquals(SUCCESS, use(owner, flesh));
		assertEquals(14, thrall.m_21223_());
		assertEquals(1, flesh.m_41613_());
		assertTrue(level.entityEvents.contains(new Level.EntityEvent(thrall, (byte) 18)));

		// Only the owner's empty hand toggles sitting. A spawn egg passes and leaves the thrall
		// sitting.
		assertEquals(PASS, use(stranger, ItemStack.f_41583_));
		assertFalse(thrall.m_21827_());
		assertEquals(SUCCESS, use(owner, ItemStack.f_41583_));
		assertTrue(thrall.m_21827_());
		assertEquals(PASS, use(owner, new ItemStack(new SpawnEggItem(EntityType.f_20513_, 0, 0, new Item.Properties()))));
		assertTrue(thrall.m_21827_());
		// With the owner 12 blocks away, 1200 ticks of sitting leave navigation reporting
		// m_26571_. One tick after standing it no longer does, so movement starts only when the
		// thrall is not sitting.
		owner.m_6034_(12, 0, 0);
		for (int i = 0; i < 1200; i++) thrall.m_8119_();
		assertTrue(thrall.m_21573_().m_26571_());
		use(owner, ItemStack.f_41583_);
		assertFalse(thrall.m_21827_());
		thrall.m_8119_();
		assertFalse(thrall.m_21573_().m_26571_());
	}

	@Test
	void meleeSwingFlagsAttackingFor12Ticks() {
		Pillager target = EntityType.f_20513_.m_20615_(level);
		target.m_6034_(1.5, 0, 0); // 2.25 is beyond the reach of 1.2² + 0.6
		thrall.m_6710_(target);
		// The melee goal is taken as the goal registered at priority 1.
		Goal melee = thrall.f_21345_.m_148105_().stream().filter(w -> w.m_26012_() == 1).findFirst().get().m_26015_();
		assertTrue(melee.m_8036_());
		melee.m_8056_();
		melee.m_8037_();
		assertFalse(thrall.isAttacking());
		// At 1.4 the squared distance is 1.96, within 2.04, so the next tick swings: the flag is
		// set and the target drops to 13 health.
		target.m_6034_(1.4, 0, 0);
		melee.m_8037_();
		assertTrue(thrall.isAttacking());
		assertEquals(13, target.m_21223_());
		// After the goal stops and the target is cleared, the flag survives 11 ticks and clears on
		// the 12th.
		melee.m_8041_();
		thrall.m_6710_(null);
		for (int i = 0; i < 11; i++) thrall.m_8119_();
		assertTrue(thrall.isAttacking());
		thrall.m_8119_();
		assertFalse(thrall.isAttacking());
	}

	@Test
	void diesDroppingABoneAndLeavesOnDeathTick25() {
		level.m_7967_(thrall);
		// A 100-point hit kills the thrall and it drops a bone. It is no longer alive but stays in
		// the level for 24 ticks, and is removed on the 25th.
		assertTrue(thrall.m_6469_(level.m_269111_().m_269425_(), 100));
		assertTrue(level.addedEntities.stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_150930_(Items.f_42675_)));
		for (int i = 0; i < 24; i++) thrall.m_8119_();
		assertTrue(thrall.m_6084_() == false && !thrall.m_213877_());
		thrall.m_8119_();
		assertTrue(thrall.m_213877_());
	}
}
