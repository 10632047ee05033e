/*
 * Tests the lantern keeper's true form, driven by direct ticks. At time 13000 it targets a nearby
 * monster, casts a skill that hurts in three waves, and strikes in melee. A blow that would kill
 * it instead leaves it at 1 health in a respawn animation, which restores 50 health after 80
 * ticks. The respawn survives a save and load, and at time 24000 the keeper is replaced by a
 * WanderEntity in the same spot. keeper() creates the keeper and adds it to the shared level.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import net.alsanex.avariterra.entity.TrueformlanterkeeperEntity;
import net.alsanex.avariterra.entity.WanderEntity;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Pillager;
import org.junit.jupiter.api.Test;

class LanternKeeperTest extends LoadedMod {
	final ServerLevel level = newOverworld();

	TrueformlanterkeeperEntity keeper() {
		TrueformlanterkeeperEntity k = AvariTerraModEntities.TRUEFORMLANTERKEEPER.get().m_20615_(level);
		level.m_7967_(k);
		return k;
	}

	void tick(TrueformlanterkeeperEntity k, int n) {
		for (int i = 0; i < n; i++) k.m_8119_();
	}

	@Test
	void targetsMonsterCastsThreeWavesAttacksAndRespawns() {
		level.m_8615_(13000);
		TrueformlanterkeeperEntity k = keeper();
		Pillager foe = EntityType.f_20513_.m_20615_(level);
		foe.m_6034_(3, 0, 0);
		level.m_7967_(foe);
		// The first tick picks the target and starts the skill.
		tick(k, 1);
		assertSame(foe, k.m_5448_());
		assertTrue(k.isDoingSkill());
		float h = foe.m_21223_();
		// Nothing lands through tick 30; the first wave hits on tick 31 for 3 damage.
		tick(k, 29);
		assertEquals(h, foe.m_21223_());
		tick(k, 1);
		assertEquals(h - 3, foe.m_21223_());
		assertTrue(foe.m_20094_() > 0);
		tick(k, 20);
		// By tick 51 the total is 12, so the other two waves add 9 between them; the skill is over
		// by tick 61.
		assertEquals(h - 12, foe.m_21223_());
		tick(k, 10);
		assertFalse(k.isDoingSkill());

		// The melee hit deals 6, taking the total from 12 to 18.
		assertTrue(k.m_7327_(foe));
		assertEquals(h - 18, foe.m_21223_());
		assertTrue(k.isAttackingAnim());
		tick(k, 15);
		assertFalse(k.isAttackingAnim());

		// 49 of its 50 health is taken normally. The next blow, which would kill, is refused,
		// health is held at 1, and the respawn animation starts.
		assertTrue(k.m_6469_(level.m_269111_().m_269264_(), 49));
		assertFalse(k.isRespawningAnim());
		assertFalse(k.m_6469_(level.m_269111_().m_269264_(), 1));
		assertEquals(1, k.m_21223_());
		assertTrue(k.isRespawningAnim());
		// Further damage during respawn is also refused.
		assertFalse(k.m_6469_(level.m_269111_().m_269264_(), 0.5F));
		assertEquals(1, k.m_21223_());
		tick(k, 80);
		assertFalse(k.isRespawningAnim());
		assertEquals(50, k.m_21223_());
	}

	@Test
	void respawnHoldsItStillThenItFightsAgain() {
		level.m_8615_(13000);
		TrueformlanterkeeperEntity k = keeper();
		Pillager foe = EntityType.f_20513_.m_20615_(level);
		foe.m_6034_(2, 0, 0);
		level.m_7967_(foe);
		k.m_6710_(foe);
		k.m_6469_(level.m_269111_().m_269264_(), 100);
		tick(k, 80);
		// For the 80 respawn ticks the keeper holds still and leaves the foe alone. The 81st tick
		// has it moving, and the foe records the keeper as its attacker.
		assertTrue(k.m_21573_().m_26571_());
		assertNull(foe.m_21188_());
		tick(k, 1);
		assertFalse(k.m_21573_().m_26571_());
		assertSame(k, foe.m_21188_());
	}

	@Test
	void respawnSurvivesReloadAndDayTurnsItBack() {
		level.m_8615_(13000);
		TrueformlanterkeeperEntity k = keeper();
		k.m_6469_(level.m_269111_().m_269264_(), 100);
		tick(k, 10);
		k.setTexture("lit");
		TrueformlanterkeeperEntity back = keeper();
		// The copy loads state that was saved after 10 of the 80 respawn ticks. It needs 69 more
		// ticks plus one to finish, 80 in total, so the elapsed count and the texture are both
		// saved.
		back.m_20258_(k.m_20240_(new CompoundTag()));
		assertEquals("lit", back.getTexture());
		tick(back, 69);
		assertTrue(back.isRespawningAnim());
		tick(back, 1);
		assertFalse(back.isRespawningAnim());

		back.m_6034_(7, 64, 7);
		// With the keeper at (7, 64, 7) and time 24000, one tick removes it and leaves a
		// WanderEntity with texture wander_te at the same position.
		level.m_8615_(24000);
		tick(back, 1);
		assertFalse(back.m_6084_());
		WanderEntity w = (WanderEntity) level.entities.stream().filter(e -> e instanceof WanderEntity).findFirst().orElseThrow();
		assertEquals(back.m_20182_(), w.m_20182_());
		assertEquals("wander_te", w.getTexture());
	}
}
