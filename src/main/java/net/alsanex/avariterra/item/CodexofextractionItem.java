/*
 * A text-only item whose tooltip adds a GRAY italic description and a GOLD instruction line. Any
 * extraction behaviour it describes lies outside this class.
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

public class CodexofextractionItem extends Item {
	public CodexofextractionItem() {
		// m_41487_ gets 1 here rather than 64, with Rarity.COMMON.
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		tooltipComponents.add(Component.m_237113_("A cryptic manual detailing the gruesome art of anatomical harvest...")
						.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		// The GOLD line uses m_130940_ with a single format, while the line above combines two
		// through m_130944_.
		tooltipComponents.add(Component.m_237113_("Must be held in the right hand to extract specimens from the fallen.")
						.m_130940_(ChatFormatting.GOLD));
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
	}
}
