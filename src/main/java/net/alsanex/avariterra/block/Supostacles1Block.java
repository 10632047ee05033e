/*
 * Placement derives FACING from the context's m_8125_ direction passed through m_122424_. Rotation
 * and mirror only remap FACING, and the shape switch then picks the matching box set. The default
 * state faces NORTH until placement replaces it. Each SHAPE_ constant is built once and shared by
 * every position.
 */
package net.alsanex.avariterra.block;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.alsanex.avariterra.procedures.PostbutdarkProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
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

/**
 * Four fixed shapes are picked by FACING. The block gives its ABATIS item when cloned and
 * forwards contained entities to PostbutdarkProcedure.
 */
public class Supostacles1Block extends Block {
	/**
	 * The property is reused from HorizontalDirectionalBlock, so FACING only ever holds the four
	 * horizontal values that the shape switch covers.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	/**
	 * In each m_49796_ call the last three values are never below the first three, so they read as
	 * two corner triples. Values run from -2 up to 14 here, so the shape reaches past the low x
	 * edge.
	 */
	private static final VoxelShape SHAPE_SOUTH = Shapes.m_83124_(
			m_49796_(4.0, -1.0, 13.0, 6.0, 9.0, 14.0),
			m_49796_(4.0, 6.0, 10.0, 5.0, 9.0, 11.0),
			m_49796_(10.0, -1.0, 10.0, 12.0, 9.0, 11.0),
			m_49796_(6.0, 6.0, 7.0, 7.0, 9.0, 8.0),
			m_49796_(12.0, -1.0, 7.0, 14.0, 9.0, 8.0),
			m_49796_(2.0, 6.0, 7.0, 3.0, 9.0, 8.0),
			m_49796_(8.0, -1.0, 7.0, 10.0, 9.0, 8.0),
			m_49796_(-2.0, 6.0, 2.0, -1.0, 9.0, 3.0),
			m_49796_(3.0, 6.0, 13.0, 4.0, 9.0, 14.0),
			m_49796_(9.0, -1.0, 13.0, 11.0, 9.0, 14.0),
			m_49796_(4.0, -1.0, 2.0, 6.0, 9.0, 3.0),
			m_49796_(4.0, 6.0, 2.0, 5.0, 9.0, 3.0),
			m_49796_(10.0, -1.0, 2.0, 12.0, 9.0, 3.0),
			m_49796_(-1.0, 6.0, 5.0, 0.0, 9.0, 6.0),
			m_49796_(5.0, -1.0, 5.0, 7.0, 9.0, 6.0),
			m_49796_(-2.0, 6.0, 13.0, -1.0, 9.0, 14.0));
	
	/**
	 * NORTH is SOUTH turned half a turn, mapping (x, z) to (16 - x, 16 - z); for example SOUTH
	 * (-2,6,2,-1,9,3) becomes (17,6,13,18,9,14), so x now reaches 18.
	 */
	private static final VoxelShape SHAPE_NORTH = Shapes.m_83124_(
			m_49796_(10.0, -1.0, 2.0, 12.0, 9.0, 3.0),
			m_49796_(11.0, 6.0, 5.0, 12.0, 9.0, 6.0),
			m_49796_(4.0, -1.0, 5.0, 6.0, 9.0, 6.0),
			m_49796_(9.0, 6.0, 8.0, 10.0, 9.0, 9.0),
			m_49796_(2.0, -1.0, 8.0, 4.0, 9.0, 9.0),
			m_49796_(13.0, 6.0, 8.0, 14.0, 9.0, 9.0),
			m_49796_(6.0, -1.0, 8.0, 8.0, 9.0, 9.0),
			m_49796_(17.0, 6.0, 13.0, 18.0, 9.0, 14.0),
			m_49796_(12.0, 6.0, 2.0, 13.0, 9.0, 3.0),
			m_49796_(5.0, -1.0, 2.0, 7.0, 9.0, 3.0),
			m_49796_(10.0, -1.0, 13.0, 12.0, 9.0, 14.0),
			m_49796_(11.0, 6.0, 13.0, 12.0, 9.0, 14.0),
			m_49796_(4.0, -1.0, 13.0, 6.0, 9.0, 14.0),
			m_49796_(16.0, 6.0, 10.0, 17.0, 9.0, 11.0),
			m_49796_(9.0, -1.0, 10.0, 11.0, 9.0, 11.0),
			m_49796_(17.0, 6.0, 2.0, 18.0, 9.0, 3.0));
	
	/**
	 * EAST maps each SOUTH box by (x, z) to (z, 16 - x); for example SOUTH (4,-1,13,6,9,14)
	 * becomes (13,-1,10,14,9,12), and the box at x -2 ends at z 17..18.
	 */
	private static final VoxelShape SHAPE_EAST = Shapes.m_83124_(
			m_49796_(13.0, -1.0, 10.0, 14.0, 9.0, 12.0),
			m_49796_(10.0, 6.0, 11.0, 11.0, 9.0, 12.0),
			m_49796_(10.0, -1.0, 4.0, 11.0, 9.0, 6.0),
			m_49796_(7.0, 6.0, 9.0, 8.0, 9.0, 10.0),
			m_49796_(7.0, -1.0, 2.0, 8.0, 9.0, 4.0),
			m_49796_(7.0, 6.0, 13.0, 8.0, 9.0, 14.0),
			m_49796_(7.0, -1.0, 6.0, 8.0, 9.0, 8.0),
			m_49796_(2.0, 6.0, 17.0, 3.0, 9.0, 18.0),
			m_49796_(13.0, 6.0, 12.0, 14.0, 9.0, 13.0),
			m_49796_(13.0, -1.0, 5.0, 14.0, 9.0, 7.0),
			m_49796_(2.0, -1.0, 10.0, 3.0, 9.0, 12.0),
			m_49796_(2.0, 6.0, 11.0, 3.0, 9.0, 12.0),
			m_49796_(2.0, -1.0, 4.0, 3.0, 9.0, 6.0),
			m_49796_(5.0, 6.0, 16.0, 6.0, 9.0, 17.0),
			m_49796_(5.0, -1.0, 9.0, 6.0, 9.0, 11.0),
			m_49796_(13.0, 6.0, 17.0, 14.0, 9.0, 18.0));
	
	/**
	 * WEST maps each SOUTH box by (x, z) to (16 - z, x); for example SOUTH (4,-1,13,6,9,14)
	 * becomes (2,-1,4,3,9,6), and the box at x -2 ends at z -2..-1.
	 */
	private static final VoxelShape SHAPE_WEST = Shapes.m_83124_(
			m_49796_(2.0, -1.0, 4.0, 3.0, 9.0, 6.0),
			m_49796_(5.0, 6.0, 4.0, 6.0, 9.0, 5.0),
			m_49796_(5.0, -1.0, 10.0, 6.0, 9.0, 12.0),
			m_49796_(8.0, 6.0, 6.0, 9.0, 9.0, 7.0),
			m_49796_(8.0, -1.0, 12.0, 9.0, 9.0, 14.0),
			m_49796_(8.0, 6.0, 2.0, 9.0, 9.0, 3.0),
			m_49796_(8.0, -1.0, 8.0, 9.0, 9.0, 10.0),
			m_49796_(13.0, 6.0, -2.0, 14.0, 9.0, -1.0),
			m_49796_(2.0, 6.0, 3.0, 3.0, 9.0, 4.0),
			m_49796_(2.0, -1.0, 9.0, 3.0, 9.0, 11.0),
			m_49796_(13.0, -1.0, 4.0, 14.0, 9.0, 6.0),
			m_49796_(13.0, 6.0, 4.0, 14.0, 9.0, 5.0),
			m_49796_(13.0, -1.0, 10.0, 14.0, 9.0, 12.0),
			m_49796_(10.0, 6.0, -1.0, 11.0, 9.0, 0.0),
			m_49796_(10.0, -1.0, 5.0, 11.0, 9.0, 7.0),
			m_49796_(2.0, 6.0, -2.0, 3.0, 9.0, -1.0));

	public Supostacles1Block() {
		// Unlike PitchBarrelBlock's chain, this one uses 1f, 10f for m_60913_ and appends
		// m_60955_.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(1f, 10f).m_60955_());
		m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		VoxelShape shape;

		// The default label falls into the SOUTH branch, so shape is definitely assigned before
		// the return for any enum value.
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
				// As the last case, this branch needs no break.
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
		// FACING is the result of m_122424_ applied to the context's m_8125_ direction, not that
		// direction itself.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rewritten, so the rotated state picks its box set through the same
		// switch.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// The mirror helper turns the stored direction into a Rotation, which m_60717_ then
		// applies to the whole state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// All arguments are ignored; each call builds a new stack from the block registered as
		// ABATIS.
		return new ItemStack(AvariTerraModBlocks.ABATIS.get());
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		// Only world and entity reach the procedure; blockstate and pos are dropped, so the
		// procedure cannot tell where the contact happened.
		PostbutdarkProcedure.execute(world, entity);
	}
}
