/*
 * Checks the barbican block. Placement takes the clicked face as its facing, with top and bottom
 * faces falling back to north, and rotation and mirroring map that facing. Picking gives the
 * block's item, and each facing's outline is the north outline turned. Shapes are compared as sets
 * after turning each facing's boxes back to north.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.alsanex.avariterra.block.Supostacles2Block;
import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.CollisionContext;
import org.junit.jupiter.api.Test;

class BarbicanTest extends LoadedMod {
	static final BlockPos POS = new BlockPos(0, 64, 0);

	static BlockState facing(Block block, Direction d) {
		return block.m_49966_().m_61124_(Supostacles2Block.FACING, d);
	}

	/** The block's boxes for a facing, turned back anticlockwise to NORTH. */
	static Set<AABB> turnedToNorth(Block block, Direction d) {
		Set<AABB> out = new HashSet<>();
		for (AABB b : block.m_5940_(facing(block, d), null, POS, CollisionContext.m_82749_()).m_83299_()) {
			double x1 = b.f_82288_, z1 = b.f_82290_, x2 = b.f_82291_, z2 = b.f_82293_, t;
			// One anticlockwise quarter turn seen from above maps (x, z) to (z, 1 − x): the old z
			// span becomes the x span and the z span becomes 1 − x2..1 − x1. (index + 2) mod 4
			// gives north 0, east 1, south 2 and west 3 turns. For example, from east a box at x
			// 0.875..1, z 0..1 turns to x 0..1, z 0..0.125.
			for (int i = (d.m_122416_() + 2) % 4; i > 0; i--) { t = x1; x1 = z1; z1 = 1 - x2; x2 = z2; z2 = 1 - t; }
			out.add(new AABB(x1, b.f_82289_, z1, x2, b.f_82292_, z2));
		}
		return out;
	}

	@Test
	void placementTakesTheClickedFaceAndTurnsWithRotateMirrorAndPicksBarbican() {
		Block barbican = AvariTerraModBlocks.BARBICAN.get();
		ServerLevel level = newOverworld();
		// Yaw 90 stays fixed, so only the clicked face varies.
		Player placer = new Player(level, POS, 90f) {};
		for (Direction face : Direction.values()) {
			BlockPlaceContext ctx = new BlockPlaceContext(level, placer, InteractionHand.MAIN_HAND, new ItemStack(barbican), new BlockHitResult(Vec3.f_82478_, face, POS, false));
			// A side face becomes the facing directly; up and down give north.
			assertEquals(face.m_122434_() == Direction.Axis.Y ? Direction.NORTH : face, barbican.m_5573_(ctx).m_61143_(Supostacles2Block.FACING), face.toString());
		}
		// East turned clockwise is south; a left-right mirror flips south to north and a
		// front-back mirror leaves it as it is.
		assertSame(facing(barbican, Direction.SOUTH), barbican.m_6843_(facing(barbican, Direction.EAST), Rotation.CLOCKWISE_90));
		assertSame(facing(barbican, Direction.NORTH), barbican.m_6943_(facing(barbican, Direction.SOUTH), Mirror.LEFT_RIGHT));
		assertSame(facing(barbican, Direction.SOUTH), barbican.m_6943_(facing(barbican, Direction.SOUTH), Mirror.FRONT_BACK));
		assertSame(barbican.m_5456_(), barbican.getCloneItemStack(facing(barbican, Direction.WEST), null, level, POS, null).m_41720_());
	}

	@Test
	void eachFacingHasTheNorthShapeTurned() {
		Block barbican = AvariTerraModBlocks.BARBICAN.get();
		Set<AABB> north = turnedToNorth(barbican, Direction.NORTH);
		// The wall stands on the x 14..16 edge and is two blocks tall.
		assertTrue(north.contains(new AABB(14 / 16.0, 0, 0, 1, 2, 1)));
		// Three boxes in all; every other facing must give the same set once turned back.
		assertEquals(3, north.size());
		for (Direction d : new Direction[] { Direction.EAST, Direction.SOUTH, Direction.WEST })
			assertEquals(north, turnedToNorth(barbican, d), d.toString());
		BlockState east = facing(barbican, Direction.EAST);
		// The collision shape matches the outline shape box for box.
		assertEquals(barbican.m_5940_(east, null, POS, CollisionContext.m_82749_()).m_83299_(), east.m_60812_(null, POS).m_83299_());
	}
}
