/*
 * Checks the outline and collision shapes of decorative blocks in their default state, and the
 * boarded window's axis on placement and rotation. shape() asks a block for its shape with a null
 * level at a fixed position. outline() reduces a VoxelShape to its box count and overall bounds,
 * so one array pins both how many parts it has and how far it reaches.
 */
package net.alsanex.avariterra;

import static net.alsanex.avariterra.init.AvariTerraModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.alsanex.avariterra.block.BoardedWindowBlock;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class DecorativeBlocksTest extends LoadedMod {
	static final BlockPos POS = new BlockPos(0, 64, 0);

	static VoxelShape shape(BlockState state) {
		// The level argument is null, so these shapes must be computed from the state alone,
		// without reading the world.
		return state.m_60734_().m_5940_(state, null, POS, CollisionContext.m_82749_());
	}

	/** Box count, then the bounds in sixteenths. */
	static double[] outline(VoxelShape s) {
		AABB b = s.m_83215_();
		// Multiplying by 16 turns block units into sixteenths, so a bound of 0.5 reads as 8.
		return new double[] { s.m_83299_().size(), b.f_82288_ * 16, b.f_82289_ * 16, b.f_82290_ * 16, b.f_82291_ * 16, b.f_82292_ * 16, b.f_82293_ * 16 };
	}

	@Test
	void eachDecorativeBlockReturnsItsShape() {
		// Each array is {boxes, minX, minY, minZ, maxX, maxY, maxZ}. WOODEN_CROSS spans -1 to 17
		// on x and is 32 high, so these shapes may extend beyond a single block space.
		Map<RegistryObject<Block>, double[]> expected = Map.of(
				WOODEN_CROSS, new double[] { 11, -1, 0, 5, 17, 32, 11 },
				ASH_SACK, new double[] { 2, 4, 0, 4, 12, 16, 12 },
				TOPPLED_QUIVER, new double[] { 2, 8, 0, 2, 15, 5, 15 },
				WALL_SHACKLES, new double[] { 10, 2, 11, 12, 16, 32, 16 },
				EXTINGUISHED_TORCH, new double[] { 1, 7, 0, 7, 9, 12, 9 },
				EMPTY_CAGE, new double[] { 1, 0, 0, 0, 16, 32, 16 },
				ANCIENT_POT, new double[] { 7, 0, 0, 0, 16, 27, 16 },
				MELTED_CANDLE, new double[] { 9, 5, 0, 4, 12, 3, 14 },
				INK_POT_QUILL, new double[] { 10, 3, 0, 6, 6, 7, 9 });
		expected.forEach((block, outline) -> {
			assertArrayEquals(outline, outline(shape(block.get().m_49966_())), block.getId().toString());
			// Collision must match the outline exactly for every listed block.
			assertArrayEquals(outline, outline(block.get().m_49966_().m_60812_(null, POS)), block.getId() + " collision");
		});
		Block bucket = WOODEN_BUCKET.get();
		// The bucket's shape from this other method has no boxes at all.
		assertTrue(bucket.m_5909_(bucket.m_49966_(), null, POS, CollisionContext.m_82749_()).m_83299_().isEmpty());
	}

	@Test
	void boardedWindowTakesItsAxisFromTheClickedFaceAndSwapsOnQuarterTurns() {
		Block window = BOARDED_WINDOW.get();
		ServerLevel level = newOverworld();
		BlockState[] byAxis = new BlockState[3];
		// All six faces are tried; the two faces on the same axis must give the same AXIS value.
		for (Direction face : Direction.values()) {
			BlockPlaceContext ctx = new BlockPlaceContext(level, null, InteractionHand.MAIN_HAND, new ItemStack(window), new BlockHitResult(Vec3.f_82478_, face, POS, false));
			BlockState placed = window.m_5573_(ctx);
			assertEquals(face.m_122434_(), placed.m_61143_(BoardedWindowBlock.AXIS));
			// Indexed by axis ordinal (X, Y, Z), so the six faces fill all three slots.
			byAxis[face.m_122434_().ordinal()] = placed;
		}
		BlockState x = byAxis[0], y = byAxis[1], z = byAxis[2];
		// For X and Z only one board is spot-checked. Y is fully pinned at four boxes spanning
		// (0,0,13) to (16,16,16) in sixteenths.
		assertTrue(shape(x).m_83299_().contains(new AABB(0, 14 / 16.0, 0, 1, 15 / 16.0, 4 / 16.0)));
		assertArrayEquals(new double[] { 4, 0, 0, 13, 16, 16, 16 }, outline(shape(y)));
		assertTrue(shape(z).m_83299_().contains(new AABB(0, 13 / 16.0, 2 / 16.0, 1, 14 / 16.0, 6 / 16.0)));
		// Quarter turns swap X and Z, a half turn keeps X, and Y never changes. assertSame works
		// because block states are shared instances.
		assertSame(z, window.m_6843_(x, Rotation.CLOCKWISE_90));
		assertSame(x, window.m_6843_(z, Rotation.COUNTERCLOCKWISE_90));
		assertSame(x, window.m_6843_(x, Rotation.CLOCKWISE_180));
		assertSame(y, window.m_6843_(y, Rotation.CLOCKWISE_90));
	}
}
