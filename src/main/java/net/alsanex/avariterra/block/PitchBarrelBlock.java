/*
 * A block that reacts to being used while the hand holds a stack matching Items.f_42409_ or
 * Items.f_42613_, or to m_6861_ finding world.m_276867_(pos) true. Both paths go through
 * catchFire, which calls m_7471_ on the block's own position and then m_254849_ at its centre. The
 * player passed to catchFire is the user on the item path and null on the neighbour path. Any
 * other held stack falls through to the superclass handler.
 */
package net.alsanex.avariterra.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class PitchBarrelBlock extends Block {
	public PitchBarrelBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_60913_(2f, 0f));
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		ItemStack itemstack = player.m_21120_(hand);
		
		// The stack is tested before catchFire runs and is charged only afterwards, so the item is
		// spent even though the block has already been handled.
		if (itemstack.m_150930_(Items.f_42409_) || itemstack.m_150930_(Items.f_42613_)) {
			catchFire(world, pos, player);
			// Only when player.m_7500_() is false: flint and steel takes one point of damage (the
			// callback receives the hand that was used), a fire charge loses one unit.
			if (!player.m_7500_()) {
				if (itemstack.m_150930_(Items.f_42409_))
					itemstack.m_41622_(1, player, _p -> _p.m_21190_(hand));
				else
					itemstack.m_41774_(1);
			}
			
			// world.f_46443_ is passed straight to m_19078_, so the returned result depends on
			// that flag for the same interaction.
			return InteractionResult.m_19078_(world.f_46443_);
		}

		// Every other held stack, including an empty hand, gets the superclass result unchanged.
		return super.m_6227_(blockstate, world, pos, player, hand, hit);
	}

	@Override
	public void m_6861_(BlockState state, Level world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		// This runs on each neighbour update, but it acts only when m_276867_ reports true for
		// this block's own pos.
		if (world.m_276867_(pos)) {
			// No player exists on this path, so null is passed as the first argument to m_254849_.
			this.catchFire(world, pos, null);
		}
	}

	private void catchFire(Level world, BlockPos pos, Player player) {
		// Both world calls are skipped when world.f_46443_ is true, so the change is applied on
		// one side only.
		if (!world.f_46443_) {
			// The block is removed first, so when m_254849_ runs the barrel is no longer at pos.
			world.m_7471_(pos, false);
			// Each coordinate is offset by 0.5, so for example pos (10, 64, -3) gives (10.5, 64.5,
			// -2.5); 4.0F and ExplosionInteraction.BLOCK are passed unchanged.
			world.m_254849_(player, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 4.0F, Level.ExplosionInteraction.BLOCK);
		}
	}
}
