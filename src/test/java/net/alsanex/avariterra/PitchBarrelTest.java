/*
 * Exercises the pitch barrel block in four situations: use with igniting items, use with other
 * items, use on the client, and a powered neighbour change. Each case places the barrel at POS,
 * then inspects the level's recorded explosions and the block left at POS.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class PitchBarrelTest extends LoadedMod {
	static final BlockPos POS = new BlockPos(10, 64, -3);

	/**
	 * Places a new barrel at POS, puts a single item in the off hand and calls the block's use
	 * method for that hand. The assertions depend only on the position, hand and item, not on the
	 * hit vector.
	 */
	static InteractionResult use(Level level, Player player, Item item) {
		Block barrel = AvariTerraModBlocks.PITCH_BARREL.get();
		level.m_7731_(POS, barrel.m_49966_(), 3);
		player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item));
		return barrel.m_6227_(barrel.m_49966_(), level, POS, player, InteractionHand.OFF_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, POS, false));
	}

	@Test
	void flintAndSteelBlowsTheBarrelUpAndWearsTheTool() {
		ServerLevel level = newOverworld();
		ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
		assertEquals(InteractionResult.CONSUME, use(level, player, Items.f_42409_));
		assertSame(Blocks.f_50016_.m_49966_(), level.m_8055_(POS));
		// The blast is centred on the block, POS plus 0.5 on each axis (10.5, 64.5, -2.5), with
		// power 4, and names the player as its source.
		assertEquals(List.of(new Level.Blast(player, 10.5, 64.5, -2.5, 4f, Level.ExplosionInteraction.BLOCK)), level.explosions);
		// One use costs the flint and steel one point of durability instead of consuming it.
		assertEquals(1, player.m_21120_(InteractionHand.OFF_HAND).m_41773_());
	}

	@Test
	void fireChargeExplodesOtherItemsPassAndClientOnlySucceeds() {
		ServerLevel level = newOverworld();
		ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
		assertEquals(InteractionResult.CONSUME, use(level, player, Items.f_42613_));
		assertEquals(1, level.explosions.size());
		// The fire charge is used up, leaving the off hand empty.
		assertTrue(player.m_21206_().m_41619_());

		// Any other item is left to the inherited handling: nothing happens.
		assertEquals(InteractionResult.PASS, use(level, player, Items.f_42675_));
		assertSame(AvariTerraModBlocks.PITCH_BARREL.get(), level.m_8055_(POS).m_60734_());
		assertEquals(1, level.explosions.size());

		// On the client the use reports SUCCESS but neither explodes nor removes the barrel, so
		// the blast happens only on the server.
		ClientLevel client = new ClientLevel(level.m_9598_());
		assertEquals(InteractionResult.SUCCESS, use(client, new Player(client, POS, 0f) {}, Items.f_42409_));
		assertTrue(client.explosions.isEmpty());
		assertSame(AvariTerraModBlocks.PITCH_BARREL.get(), client.m_8055_(POS).m_60734_());
	}

	@Test
	void poweredNeighbourChangeExplodesWithNoPlayer() {
		Block barrel = AvariTerraModBlocks.PITCH_BARREL.get();
		ServerLevel fresh = newOverworld();
		fresh.m_7731_(POS, barrel.m_49966_(), 3);
		// A neighbour change without power does nothing. Once the block above is a signal source,
		// the barrel explodes and turns to air, with a null blast source because no player is
		// involved.
		barrel.m_6861_(barrel.m_49966_(), fresh, POS, Blocks.f_50016_, POS.m_7494_(), false);
		assertTrue(fresh.explosions.isEmpty());
		fresh.signalSources.add(POS.m_7494_());
		barrel.m_6861_(barrel.m_49966_(), fresh, POS, Blocks.f_50016_, POS.m_7494_(), false);
		assertEquals(List.of(new Level.Blast(null, 10.5, 64.5, -2.5, 4f, Level.ExplosionInteraction.BLOCK)), fresh.explosions);
		assertSame(Blocks.f_50016_.m_49966_(), fresh.m_8055_(POS));
	}
}
