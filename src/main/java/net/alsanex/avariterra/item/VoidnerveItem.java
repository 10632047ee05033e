/*
 * Defines a common item that stacks to 64 with a two-line tooltip: a grey italic label and a dark
 * purple flavour line, with base tooltip lines after them.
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

public class VoidnerveItem extends Item {
	public VoidnerveItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		tooltipComponents.add(Component.m_237113_("Enderman")
				.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		// The escape is an em dash, so the line stays one component with the dash inside it.
		tooltipComponents.add(Component.m_237113_("Hubris is a woven snare\u2014offering no salvation, only ruin to the fool who crafted it.")
				.m_130940_(ChatFormatting.DARK_PURPLE));
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
	}
	}
