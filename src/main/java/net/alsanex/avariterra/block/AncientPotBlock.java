/*
 * A decorative block whose shape is seven stacked boxes in sixteenths of a block, forming a base,
 * a body, a neck and a lip. The top reaches y = 27, which is above a single block height of 16.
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

public class AncientPotBlock extends Block {
	/**
	 * The shape is built once and shared; the same one is returned for every state and position.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(m_49796_(1, 3, 1, 15, 14, 15), m_49796_(3, 15, 3, 13, 25, 13), m_49796_(2, 14, 2, 14, 15, 14), m_49796_(2, 25, 2, 14, 26, 14), m_49796_(1, 26, 1, 15, 27, 15), m_49796_(0, 0, 0, 16, 1, 16), m_49796_(2, 1, 2, 14, 3, 14));

	public AncientPotBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_276571_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
