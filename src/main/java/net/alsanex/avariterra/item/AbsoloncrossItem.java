/*
 * A sword item whose charged ability is tracked in the entity's persistent data. m_7203_ starts
 * use and zeroes the "AbsolonCustomCharge" counter. m_5929_ adds one to it per call and plays
 * client particles and sounds. m_5551_ turns the counter into "AbsolonPower" and then runs the
 * finish procedure. Hits and ticks while selected are passed to separate procedure classes, and
 * the tooltip text switches on Screen.m_96638_.
 */
package net.alsanex.avariterra.item;

import java.util.List;

import net.alsanex.avariterra.procedures.AbsoloncrossLivingEntityIsHitWithToolProcedure;
import net.alsanex.avariterra.procedures.AbsoloncrossPlayerFinishesUsingItemProcedure;
import net.alsanex.avariterra.procedures.AbsoloncrossToolInHandTickProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

public class AbsoloncrossItem extends SwordItem {
	public AbsoloncrossItem() {
		// The anonymous Tier returns fixed constants for every value, and m_6282_ gives
		// Ingredient.m_151265_() rather than a specific item.
		super(new Tier() {
			public int m_6609_() {
				return 2500;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 8f;
			}

			public int m_6604_() {
				return 3;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_151265_();
			}
		}, 3, -3f, new Item.Properties().m_41486_());
	}

	@Override
    public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
        // The superclass result is kept and returned unchanged. The hit procedure gets the
        // target's own m_9236_ level and the target, not the attacker.
        boolean retval = super.m_7579_(itemstack, entity, sourceentity);
        AbsoloncrossLivingEntityIsHitWithToolProcedure.execute(entity.m_9236_(), entity);
        return retval;
    }

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, world, list, flag);
		// With Screen.m_96638_ true, the full ability text is added, with empty components acting
		// as spacer lines. Otherwise only a single prompt line is added.
		if (Screen.m_96638_()) {
			list.add(Component.m_237113_("When hope fades to ash, blind faith becomes the drowning soul's last anchor").m_130940_(ChatFormatting.GRAY));
			list.add(Component.m_237113_(""));
			list.add(Component.m_237113_("Ability: Fallen Angel").m_130940_(ChatFormatting.GOLD));
			list.add(Component.m_237113_("Hold Shift and Right-Click to charge.").m_130940_(ChatFormatting.GRAY));
			list.add(Component.m_237113_("Release to launch into the air.").m_130940_(ChatFormatting.GRAY));
			list.add(Component.m_237113_("Landing creates a massive explosion.").m_130940_(ChatFormatting.GRAY));
			list.add(Component.m_237113_(""));
			list.add(Component.m_237113_("Penalty: Users take recoil damage.").m_130940_(ChatFormatting.RED));
		} else {
			list.add(Component.m_237113_("Press Shift for details").m_130940_(ChatFormatting.DARK_GRAY));
		}
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// The tick procedure runs only while selected is true, and it receives the holder's
		// m_20185_, m_20186_ and m_20189_ values.
		if (selected) {
			AbsoloncrossToolInHandTickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}
	}

	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);

		// Use begins only when m_6144_ is true. The counter is zeroed here so a leftover count
		// from an earlier use cannot carry into this charge. Otherwise m_19098_ is returned and
		// nothing starts.
		if (player.m_6144_()) {
			player.m_6672_(hand);
			player.getPersistentData().m_128405_("AbsolonCustomCharge", 0);
			return InteractionResultHolder.m_19096_(itemstack);
		}

		return InteractionResultHolder.m_19098_(itemstack);
	}

	@Override
	public UseAnim m_6164_(ItemStack stack) {
		return UseAnim.BOW;
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int timeLeft) {
		int ticksUsed = entity.getPersistentData().m_128451_("AbsolonCustomCharge");
		// Math.max clamps the counter at zero, so 25 counted calls give power 25 and a stored -3
		// gives 0.
		int power = Math.max(0, ticksUsed);

		// AbsolonPower is written before the procedure call, and the counter is cleared only after
		// it, so during the call both keys hold this use's values.
		entity.getPersistentData().m_128347_("AbsolonPower", power);
		AbsoloncrossPlayerFinishesUsingItemProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
		entity.getPersistentData().m_128405_("AbsolonCustomCharge", 0);
	}

	@Override
	public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int count) {
		int ticksUsed = entity.getPersistentData().m_128451_("AbsolonCustomCharge");
		// The counter is read, incremented and written back on every call, so it counts calls
		// since the last reset rather than using the count argument.
		ticksUsed++;
		entity.getPersistentData().m_128405_("AbsolonCustomCharge", ticksUsed);

		int maxCharge = 60;
		
		// At 60 counted calls the charge ends on its own. For a player, AbsolonPower is set to 60
		// and the release path runs through m_5551_, which reads the counter while it still holds
		// 60; the counter is cleared only afterwards.
		if (ticksUsed >= maxCharge) {
			if (entity instanceof Player player) {
				entity.getPersistentData().m_128347_("AbsolonPower", ticksUsed);
				player.m_21253_();
				player.m_5810_();
			}
			// Clearing here also covers non-player users, whose counter would otherwise stay at or
			// above 60 and end every following call the same way.
			entity.getPersistentData().m_128405_("AbsolonCustomCharge", 0);
			// A player's m_21253_ above already ran the procedure through the release handler. For
			// other entities it runs here, and only when world.f_46443_ is false.
			if (!world.f_46443_ && !(entity instanceof Player)) {
				AbsoloncrossPlayerFinishesUsingItemProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, itemstack);
			}
			return;
		}

		// Every fourth call places a particle within 0.6 of the entity on each horizontal axis and
		// 0.1 up. From call 24 on, half the time a second particle starts 1.0 up at 1.5 times that
		// offset, moving back toward the centre and down at -0.5.
		if (world.f_46443_) {
			if (ticksUsed % 4 == 0) {
				double radius = 0.6; 
				double offsetX = (Math.random() - 0.5) * 2 * radius;
				double offsetZ = (Math.random() - 0.5) * 2 * radius;
				
				world.m_7106_(ParticleTypes.f_123762_, entity.m_20185_() + offsetX, entity.m_20186_() + 0.1, entity.m_20189_() + offsetZ, 0, 0.05, 0);
				
				if (ticksUsed > 20 && Math.random() < 0.5) {
					world.m_7106_(ParticleTypes.f_123760_, entity.m_20185_() + offsetX * 1.5, entity.m_20186_() + 1.0, entity.m_20189_() + offsetZ * 1.5, -offsetX, -0.5, -offsetZ);
				}
			}

			// now Sound
			if (ticksUsed % 5 == 0) {
				// Pitch rises with the charge: call 5 gives about 0.58, call 30 gives 1.0 and call
				// 55 about 1.42. The 2.0 cap is never reached because the call at 60 returns
				// earlier.
				float pitch = Math.min(2.0f, 0.5f + (ticksUsed / (float)maxCharge));
				entity.m_5496_(SoundEvents.f_11737_, 1.0f, pitch);
			}
			
			// A single extra sound marks call 40, two thirds of the way to the 60 cap.
			if (ticksUsed == 40) {
				entity.m_5496_(SoundEvents.f_12376_, 1.0f, 1.0f);
			}
		}
	}
}
