/*
 * A decorative block whose shape is nine low boxes, at most 3 units tall in sixteenths, spread
 * around the middle of the block floor.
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

public class MeltedCandleBlock extends Block {
	/**
	 * Most boxes are 1 unit tall at floor level; only the box at 8–10 on x and z stacks on a
	 * second layer, reaching y = 3.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(m_49796_(5, 0, 8, 10, 1, 11), m_49796_(7, 1, 8, 11, 2, 10), m_49796_(8, 2, 8, 10, 3, 10), m_49796_(9, 1, 10, 11, 2, 12), m_49796_(8, 1, 6, 10, 2, 8), m_49796_(8, 0, 11, 10, 1, 14), m_49796_(10, 0, 8, 12, 1, 13), m_49796_(6, 0, 5, 10, 1, 8), m_49796_(10, 0, 4, 11, 1, 8));

	public MeltedCandleBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154653_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
