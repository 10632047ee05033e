/*
 * A horizontally facing block whose shape is three boxes chosen by FACING: a tall slab along one
 * full side up to height 32 and two posts up to 19 at the opposite corners. Placement takes FACING
 * from the context's m_43719_ direction and falls back to NORTH when that direction lies on the Y
 * axis. Rotation and mirror remap FACING as in Supostacles1Block, and cloning yields the BARBICAN
 * block's item.
 */
package net.alsanex.avariterra.block;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Supostacles2Block extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	/**
	 * For NORTH the slab sits at x 14..16 and the posts at x 0..2, one on z 0..2 and one on z
	 * 14..16.
	 */
	private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
			m_49796_(14.0, 0.0, 0.0, 16.0, 32.0, 16.0),
			m_49796_(0.0, 0.0, 0.0, 2.0, 19.0, 2.0),
			m_49796_(0.0, 0.0, 14.0, 2.0, 19.0, 16.0));
	
	/**
	 * SOUTH is NORTH turned half a turn: the slab is at x 0..2 and the posts are at x 14..16.
	 */
	private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
			m_49796_(0.0, 0.0, 0.0, 2.0, 32.0, 16.0),
			m_49796_(14.0, 0.0, 14.0, 16.0, 19.0, 16.0),
			m_49796_(14.0, 0.0, 0.0, 16.0, 19.0, 2.0));
	
	/**
	 * For EAST the slab runs along z 14..16 and the posts sit at z 0..2, one on each x edge.
	 */
	private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
			m_49796_(0.0, 0.0, 14.0, 16.0, 32.0, 16.0),
			m_49796_(14.0, 0.0, 0.0, 16.0, 19.0, 2.0),
			m_49796_(0.0, 0.0, 0.0, 2.0, 19.0, 2.0));
	
	/**
	 * For WEST the slab runs along z 0..2 and the posts sit at z 14..16.
	 */
	private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
			m_49796_(0.0, 0.0, 0.0, 16.0, 32.0, 2.0),
			m_49796_(0.0, 0.0, 14.0, 2.0, 19.0, 16.0),
			m_49796_(14.0, 0.0, 14.0, 16.0, 19.0, 16.0));

	public Supostacles2Block() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(1f, 10f).m_60955_());
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// The default label shares the SOUTH branch, so shape is always assigned.
		switch (state.m_61143_(FACING)) {
			default:
			case SOUTH:
				shape = SHAPE_SOUTH;
				break;
			case NORTH:
				shape = SHAPE_NORTH;
				break;
			case EAST:
				shape = SHAPE_EAST;
				break;
			case WEST:
				shape = SHAPE_WEST;
		}

		return shape;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// An UP or DOWN context direction is on the Y axis, which FACING cannot hold, so NORTH is
		// used instead.
		if (context.m_43719_().m_122434_() == Direction.Axis.Y) {
			return m_49966_().m_61124_(FACING, Direction.NORTH);
		} else {
			// A horizontal direction is stored as is; for example EAST selects SHAPE_EAST.
			return m_49966_().m_61124_(FACING, context.m_43719_());
		}
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Every call returns a new stack of the BARBICAN block's item, whatever the state or
		// position.
		return new ItemStack(AvariTerraModBlocks.BARBICAN.get());
	}
}
