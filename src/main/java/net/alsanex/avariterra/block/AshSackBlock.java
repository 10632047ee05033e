/*
 * A decorative block whose shape is an 8×14 body topped by a narrower 4×2 box, measured in
 * sixteenths of a block.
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

public class AshSackBlock extends Block {
	/**
	 * The body spans 4–12 on x and z and rises 14 units, then the tie box sits centered from 14 to
	 * 16, filling the block height exactly.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83110_(m_49796_(4, 0, 4, 12, 14, 12), m_49796_(6, 14, 6, 10, 16, 10));

	public AshSackBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_271168_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
