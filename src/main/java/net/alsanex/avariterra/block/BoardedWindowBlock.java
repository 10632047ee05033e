/*
 * A block with an axis state property that picks one of three four-board shapes. The axis defaults
 * to Y, is taken from the clicked face's axis on placement, and swaps X and Z under quarter-turn
 * rotations. The static initializer sets AXIS and the shapes before any instance is built, and the
 * constructor and state definition rely on them.
 */
package net.alsanex.avariterra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BoardedWindowBlock extends Block {
	public static final EnumProperty<Direction.Axis> AXIS;
	private static final VoxelShape SHAPE_X;
	private static final VoxelShape SHAPE_Y;
	private static final VoxelShape SHAPE_Z;

	public BoardedWindowBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(1f, 10f).m_60955_());
		// The axis must be registered in m_7926_ before it can be set here, and Y is the state
		// used when no placement context applies.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.Y));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The switch covers all three axis values, so every state maps to exactly one shape.
		return switch (state.m_61143_(AXIS)) {
			case X -> SHAPE_X;
			case Y -> SHAPE_Y;
			case Z -> SHAPE_Z;
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(AXIS);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The axis follows the clicked face: clicking the top or bottom of a block gives Y, and
		// clicking a north or south face gives Z.
		return this.m_49966_().m_61124_(AXIS, context.m_43719_().m_122434_());
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		// A 90° turn in either direction swaps X and Z, while Y stays unchanged. Rotation.NONE and
		// CLOCKWISE_180 return the state unchanged, because a half turn keeps the axis.
		return (rot != Rotation.CLOCKWISE_90 && rot != Rotation.COUNTERCLOCKWISE_90) ? state : (state.m_61143_(AXIS) == Direction.Axis.X ? state.m_61124_(AXIS, Direction.Axis.Z) : (state.m_61143_(AXIS) == Direction.Axis.Z ? state.m_61124_(AXIS, Direction.Axis.X) : state));
	}

	static {
		AXIS = BlockStateProperties.f_61365_;
		// Each shape is four boards, each one unit thick; SHAPE_Y lies along the z = 13–16 face,
		// and the X and Z shapes lie near the top of the block.
		SHAPE_X = Shapes.m_83124_(m_49796_(0, 14, 0, 16, 15, 4), m_49796_(1, 15, 0, 5, 16, 16), m_49796_(0, 14, 11, 16, 15, 15), m_49796_(10, 13, 0, 14, 14, 16));
		SHAPE_Y = Shapes.m_83124_(m_49796_(0, 0, 14, 4, 16, 15), m_49796_(0, 1, 15, 16, 5, 16), m_49796_(11, 0, 14, 15, 16, 15), m_49796_(0, 10, 13, 16, 14, 14));
		SHAPE_Z = Shapes.m_83124_(m_49796_(0, 14, 0, 4, 15, 16), m_49796_(0, 15, 11, 16, 16, 15), m_49796_(11, 14, 0, 15, 15, 16), m_49796_(0, 13, 2, 16, 14, 6));
	}
}
