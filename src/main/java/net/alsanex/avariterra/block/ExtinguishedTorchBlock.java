/*
 * A decorative unlit torch whose shape is a single thin post, 2×2 wide and 12 tall in sixteenths,
 * centered in the block.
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

public class ExtinguishedTorchBlock extends Block {
	/**
	 * From 7 to 9 on x and z, the post sits in the exact middle of a 16-wide block.
	 */
	private static final VoxelShape SHAPE = m_49796_(7, 0, 7, 9, 12, 9);

	public ExtinguishedTorchBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56762_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
