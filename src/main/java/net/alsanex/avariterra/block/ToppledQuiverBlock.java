/*
 * A non-directional block whose shape is the same two-box union for every state and position,
 * built once and returned from m_5940_.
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

public class ToppledQuiverBlock extends Block {
	/**
	 * m_83110_ joins exactly two boxes: x 9..14 up to y 4, and a wider, taller one at x 8..15 up
	 * to y 5 that starts where the first ends at z 13.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83110_(
			m_49796_(9.0, 0.0, 2.0, 14.0, 4.0, 13.0), 
			m_49796_(8.0, 0.0, 13.0, 15.0, 5.0, 15.0));

	public ToppledQuiverBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154659_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
