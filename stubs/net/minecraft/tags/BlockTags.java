// Stand-in for Minecraft's net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    /**
     * Holds one bound block, while the game fills tag members from data.
     */
    public static final TagKey<Block> f_184228_ = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("animals_spawnable_on")).bind(Blocks.f_50440_);
}
