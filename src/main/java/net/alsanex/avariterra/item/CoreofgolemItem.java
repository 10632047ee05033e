/*
 * A plain item that only adds two fixed tooltip lines: a GRAY italic source line, then a DARK_GRAY
 * quote.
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

public class CoreofgolemItem extends Item {
	public CoreofgolemItem() {
		// The properties set m_41487_ to 64 and Rarity.COMMON; no other behaviour is configured.
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		// The lines are added before the super call, so the superclass's own entries follow them
		// in the list.
		tooltipComponents.add(Component.m_237113_("Iron Golem")
						.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		tooltipComponents.add(Component.m_237113_("Bound by a promise whose dreadful gravity defies all earthly valuation")
						.m_130940_(ChatFormatting.DARK_GRAY));
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
	}
}
