// Stand-in for Minecraft's net.minecraft.world.item.Rarity.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;

public enum Rarity {
    /**
     * Lacks Minecraft's RARE and EPIC.
     */
    COMMON(ChatFormatting.WHITE), UNCOMMON(ChatFormatting.YELLOW);

    public final ChatFormatting f_43028_;

    Rarity(ChatFormatting color) { this.f_43028_ = color; }
}
