/*
 * A single-line tooltip item that adds one DARK_GRAY italic description before whatever the
 * superclass contributes.
 */
package net.alsanex.avariterra.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BookofthemadarabItem extends Item {
	public BookofthemadarabItem() {
		// Unlike the 64-valued drop items, m_41487_ is given 1 here, and rarity is
		// Rarity.UNCOMMON.
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		// The single line is styled with both DARK_GRAY and ITALIC through m_130944_.
		tooltipComponents.add(
						Component.m_237113_("A forbidden tome, written in the dying breaths of a nomad consumed by cosmic revelations.")
										.m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
	}
}
