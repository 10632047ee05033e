/*
 * Checks the abatis block on a fresh overworld. It covers the facing chosen at placement from the
 * placer's yaw, how rotation and mirroring map that facing, and the item given on pick. It also
 * covers the outline shape for each facing and what happens to entities standing inside. Shapes
 * are compared as sets of boxes, with the south shape turned by a helper so every facing is
 * checked against one reference.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.alsanex.avariterra.block.Supostacles1Block;
import net.alsanex.avariterra.init.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import org.junit.jupiter.api.Test;

class AbatisTest extends LoadedMod {
	static final BlockPos POS = new BlockPos(0, 64, 0);

	/** The boxes of a shape turned clockwise (seen from above) by the given quarter turns. */
	static Set<AABB> turned(VoxelShape s, int quarters) {
		// A set, because the box order of a computed shape and of the turned copy can differ; only
		// the boxes themselves are compared.
		Set<AABB> out = new HashSet<>();
		for (AABB b : s.m_83299_()) {
			double x1 = b.f_82288_, z1 = b.f_82290_, x2 = b.f_82291_, z2 = b.f_82293_, t;
			// One clockwise quarter turn seen from above maps a point (x, z) to (1 − z, x), so the
			// new x span is 1 − z2..1 − z1 and the new z span is the old x span. For example the
			// west strip x 0..0.25, z 0.5..1 becomes x 0..0.5, z 0..0.25 on the north edge;
			// heights are left as they are.
			for (int i = 0; i < quarters; i++) { t = x1; x1 = 1 - z2; z2 = x2; x2 = 1 - z1; z1 = t; }
			out.add(new AABB(x1, b.f_82289_, z1, x2, b.f_82292_, z2));
		}
		return out;
	}

	static BlockState facing(Block block, Direction d) {
		// Starts from the default state, so every other property keeps its default and only FACING
		// differs.
		return block.m_49966_().m_61124_(Supostacles1Block.FACING, d);
	}

	@Test
	void placementFacesThePlacerAndTurnsWithRotateMirrorAndPicksAbatis() {
		Block abatis = AvariTerraModBlocks.ABATIS.get();
		ServerLevel level = newOverworld();
		// yaw 0 looks south, 90 west, 180 north, 270 east; the abatis faces back at the placer.
		Direction[] expected = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };
		for (int i = 0; i < 4; i++) {
			// An anonymous subclass gives a concrete player; each pass turns its yaw a further 90
			// degrees.
			Player placer = new Player(level, POS, i * 90f) {};
			BlockPlaceContext ctx = new BlockPlaceContext(level, placer, InteractionHand.MAIN_HAND, new ItemStack(abatis), new BlockHitResult(Vec3.f_82478_, Direction.UP, POS, false));
			assertEquals(expected[i], abatis.m_5573_(ctx).m_61143_(Supostacles1Block.FACING));
		}
		// assertSame holds because each property combination maps to one shared state instance.
		assertSame(facing(abatis, Direction.EAST), abatis.m_6843_(facing(abatis, Direction.NORTH), Rotation.CLOCKWISE_90));
		assertSame(facing(abatis, Direction.WEST), abatis.m_6843_(facing(abatis, Direction.NORTH), Rotation.COUNTERCLOCKWISE_90));
		assertSame(facing(abatis, Direction.WEST), abatis.m_6943_(facing(abatis, Direction.EAST), Mirror.FRONT_BACK));
		assertSame(facing(abatis, Direction.EAST), abatis.m_6943_(facing(abatis, Direction.EAST), Mirror.LEFT_RIGHT));
		// Only the level and position are given; the state, hit result and player are null.
		ItemStack picked = abatis.getCloneItemStack(facing(abatis, Direction.SOUTH), null, level, POS, null);
		assertSame(abatis.m_5456_(), picked.m_41720_());
	}

	@Test
	void eachFacingHasTheSouthShapeTurned() {
		Block abatis = AvariTerraModBlocks.ABATIS.get();
		VoxelShape south = abatis.m_5940_(facing(abatis, Direction.SOUTH), null, POS, CollisionContext.m_82749_());
		// The south shape is the reference: it has 16 boxes, and every other facing must hold the
		// same boxes turned.
		assertEquals(16, south.m_83299_().size());
		for (Direction d : new Direction[] { Direction.WEST, Direction.NORTH, Direction.EAST })
			assertEquals(turned(south, d.m_122416_()), new HashSet<>(abatis.m_5940_(facing(abatis, d), null, POS, CollisionContext.m_82749_()).m_83299_()), d.toString());
		BlockState north = facing(abatis, Direction.NORTH);
		// The collision shape must match the outline shape box for box.
		assertEquals(abatis.m_5940_(north, null, POS, CollisionContext.m_82749_()).m_83299_(), north.m_60812_(null, POS).m_83299_());
	}

	@Test
	void entityInsideIsHurtAndSlowedUnlessBurntlandMobOrClient() {
		Block abatis = AvariTerraModBlocks.ABATIS.get();
		ServerLevel level = newOverworld();
		ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
		float health = player.m_21223_();
		// A player inside the block takes 2 damage and is slowed for 140 ticks at amplifier 1. It
		// also gets a second effect for 80 ticks with the checked flag off.
		abatis.m_7892_(abatis.m_49966_(), level, POS, player);
		assertEquals(health - 2, player.m_21223_());
		assertEquals(140, player.m_21124_(MobEffects.f_19597_).m_19557_());
		assertEquals(1, player.m_21124_(MobEffects.f_19597_).m_19564_());
		assertEquals(80, player.m_21124_(MobEffects.f_216964_).m_19557_());
		assertFalse(player.m_21124_(MobEffects.f_216964_).m_19572_());

		// A wander mob inside the block takes no damage and gains no effects.
		LivingEntity wander = AvariTerraModEntities.WANDER.get().m_20615_(level);
		health = wander.m_21223_();
		abatis.m_7892_(abatis.m_49966_(), level, POS, wander);
		assertEquals(health, wander.m_21223_());
		assertTrue(wander.m_21220_().isEmpty());

		// On a client level nothing is applied, so the client player's effect map stays empty.
		ClientLevel client = new ClientLevel(level.m_9598_());
		Player clientPlayer = new Player(client, POS, 0f) {};
		abatis.m_7892_(abatis.m_49966_(), client, POS, clientPlayer);
		assertTrue(clientPlayer.m_21220_().isEmpty());
	}
}
