/*
 * A non-directional block with a fixed ten-box shape, built once and returned from m_5940_ for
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

public class WallShacklesBlock extends Block {
	/**
	 * Every box lies within z 12..16, near the high-z edge, and y runs from 11 to 32. The two
	 * topmost boxes at y 29..32 are the deepest (z 12..16), and the lower bars span y 11..21.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(
			m_49796_(3.0, 29.0, 12.0, 7.0, 32.0, 16.0),
			m_49796_(11.0, 29.0, 12.0, 15.0, 32.0, 16.0),
			m_49796_(3.0, 20.0, 13.0, 7.0, 21.0, 15.0),
			m_49796_(11.0, 15.0, 13.0, 15.0, 16.0, 15.0),
			m_49796_(11.0, 11.0, 13.0, 15.0, 12.0, 15.0),
			m_49796_(3.0, 16.0, 13.0, 7.0, 17.0, 15.0),
			m_49796_(7.0, 16.0, 13.0, 8.0, 21.0, 15.0),
			m_49796_(15.0, 11.0, 13.0, 16.0, 16.0, 15.0),
			m_49796_(10.0, 11.0, 13.0, 11.0, 16.0, 15.0),
			m_49796_(2.0, 16.0, 13.0, 3.0, 21.0, 15.0));

	public WallShacklesBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56728_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
