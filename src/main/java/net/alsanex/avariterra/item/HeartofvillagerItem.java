/*
 * Defines a common item that stacks to 64 and whose only behaviour is a two-line tooltip. The
 * tooltip has a grey italic label and a dark grey flavour line, and base tooltip lines follow
 * them.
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

public class HeartofvillagerItem extends Item {
	public HeartofvillagerItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
		tooltipComponents.add(Component.m_237113_("Villager")
				.m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		// The two literals are joined into one component, so the flavour text shows as a single
		// tooltip line.
		tooltipComponents.add(Component.m_237113_("A fragile spark of mortal breath, doomed to burn" + " as fuel for boundless ambition")
				.m_130940_(ChatFormatting.DARK_GRAY));
		super.m_7373_(stack, level, tooltipComponents, isAdvanced);
	}
	}
