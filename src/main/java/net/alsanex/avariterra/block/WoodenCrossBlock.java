/*
 * A non-directional block with a fixed eleven-box shape, built once and returned from m_5940_ for
 * every state and position.
 */
package net.alsanex.avariterra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WoodenCrossBlock extends Block {
	/**
	 * The first box is a post at x 7..9, z 7..9 rising to 32. The next two form a bar at y 22..24
	 * reaching x -1 and x 17, past the 0..16 range. The remaining eight cluster within x 6..12, y
	 * 20..26, where the bar meets the post.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(
			m_49796_(7.0, 0.0, 7.0, 9.0, 32.0, 9.0),
			m_49796_(-1.0, 22.0, 7.0, 7.0, 24.0, 9.0),
			m_49796_(9.0, 22.0, 7.0, 17.0, 24.0, 9.0),
			m_49796_(8.0, 21.0, 6.0, 10.0, 25.0, 7.0),
			m_49796_(7.0, 22.0, 5.0, 11.0, 24.0, 6.0),
			m_49796_(7.0, 22.0, 10.0, 11.0, 24.0, 11.0),
			m_49796_(11.0, 22.0, 5.0, 12.0, 24.0, 11.0),
			m_49796_(6.0, 22.0, 5.0, 7.0, 24.0, 11.0),
			m_49796_(8.0, 25.0, 6.0, 10.0, 26.0, 10.0),
			m_49796_(8.0, 20.0, 6.0, 10.0, 21.0, 10.0),
			m_49796_(8.0, 21.0, 9.0, 10.0, 25.0, 10.0));

	public WoodenCrossBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
