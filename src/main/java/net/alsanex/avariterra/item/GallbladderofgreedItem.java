/*
 * Defines a common item that stacks to 64 and whose only behaviour is its tooltip. The tooltip
 * adds a grey italic label line and a dark green flavour line ahead of whatever the base item
 * adds.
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

public class GallbladderofgreedItem extends Item {
	public GallbladderofgreedItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		// Lines show in the order they are added, so the label sits above the flavour text. Both
		// lines come before any lines that the super call appends.
		tooltipComponents.add(Component.m_237113_("Master Level Villager")
				.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		tooltipComponents.add(Component.m_237113_("Swollen with the bitter essence of pure avarice.")
				.m_130940_(ChatFormatting.DARK_GREEN));
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
	}
	}
