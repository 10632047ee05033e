/*
 * A decorative cage block that returns one full-width box two blocks tall for every state. It is
 * stronger than the other decorative blocks here and adds one extra property call.
 */
package net.alsanex.avariterra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class EmptyCageBlock extends Block {
	/**
	 * The height of 32 sixteenths is twice a normal block, so the shape extends into the space
	 * above.
	 */
	private static final VoxelShape SHAPE = m_49796_(0, 0, 0, 16, 32, 16);

	public EmptyCageBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_().m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
