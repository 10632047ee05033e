/*
 * Checks the procedure run when something touches the obstacle plant. It costs any entity 2
 * health, adds a slowing effect to living targets on the server, spares the mod's Wander mob, and
 * adds no effect on a client level.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.procedures.Obstacles1MobplayerCollidesWithPlantProcedure;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class PlantContactTest extends LoadedMod {
	@Test
	void plantHurtsAndSlowsALivingEntityOnTheServer() {
		ServerLevel level = newOverworld();
		ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
		float health = player.m_21223_();
		Obstacles1MobplayerCollidesWithPlantProcedure.execute(level, player);
		// One contact takes exactly 2 health and applies f_19597_ for 140 ticks at amplifier 1.
		assertEquals(health - 2, player.m_21223_());
		assertEquals(140, player.m_21124_(MobEffects.f_19597_).m_19557_());
		assertEquals(1, player.m_21124_(MobEffects.f_19597_).m_19564_());
	}

	@Test
	void plantHurtsAnyEntityButSparesBurntlandMobsAndGivesNoEffectOnTheClient() {
		ServerLevel level = newOverworld();
		List<Float> hits = new ArrayList<>();
		// The anonymous ItemEntity records each hurt amount instead of taking damage, which shows
		// that non-living entities are hit for the same 2 points.
		ItemEntity item = new ItemEntity(level, 0, 64, 0, new ItemStack(Items.f_42675_)) {
			@Override public boolean m_6469_(DamageSource source, float amount) { return hits.add(amount); }
		};
		Obstacles1MobplayerCollidesWithPlantProcedure.execute(level, item);
		assertEquals(List.of(2f), hits);

		LivingEntity wander = AvariTerraModEntities.WANDER.get().m_20615_(level);
		float health = wander.m_21223_();
		// Wander keeps its health and gains no effect.
		Obstacles1MobplayerCollidesWithPlantProcedure.execute(level, wander);
		assertEquals(health, wander.m_21223_());
		assertTrue(wander.m_21220_().isEmpty());

		Player clientPlayer = new Player(new ClientLevel(level.m_9598_()), new BlockPos(0, 64, 0), 0f) {};
		// The client player is run through its own client level, so the procedure sees the client
		// side and must add no effect.
		Obstacles1MobplayerCollidesWithPlantProcedure.execute(clientPlayer.m_9236_(), clientPlayer);
		assertTrue(clientPlayer.m_21220_().isEmpty());
	}
}
