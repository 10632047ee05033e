/*
 * A decorative block whose shape is ten small boxes near x = 3–6 and z = 6–9, in sixteenths of a
 * block. A central column 6 tall carries a one-unit cap, and the columns around it step down to 5
 * and then 4 units.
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

public class InkPotQuillBlock extends Block {
	/**
	 * Every box is one unit wide; the tallest, 4–5 on x and 7–8 on z, reaches y = 7 with the cap.
	 */
	private static final VoxelShape SHAPE = Shapes.m_83124_(m_49796_(4, 0, 7, 5, 6, 8), m_49796_(4, 0, 6, 5, 5, 7), m_49796_(4, 0, 8, 5, 5, 9), m_49796_(3, 0, 7, 4, 5, 8), m_49796_(5, 0, 7, 6, 5, 8), m_49796_(5, 0, 8, 6, 4, 9), m_49796_(5, 0, 6, 6, 4, 7), m_49796_(3, 0, 6, 4, 4, 7), m_49796_(3, 0, 8, 4, 4, 9), m_49796_(4, 6, 7, 5, 7, 8));

	public InkPotQuillBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56727_).m_60913_(1f, 10f).m_60955_());
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
