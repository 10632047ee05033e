// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    /**
     * Only strength and collision are set; Minecraft's blocks also set sounds, tool needs and
     * more, left at defaults.
     */
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_());
    public static final Block f_50069_ = new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50493_ = new Block(Properties.m_284310_().m_60913_(0.5F, 0.5F));
    public static final Block f_50134_ = new Block(Properties.m_284310_().m_60913_(0.4F, 0.4F));
    public static final Block f_49990_ = new Block(Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F));
    public static final Block f_49991_ = new Block(Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F));
    public static final Block f_50440_ = new Block(Properties.m_284310_().m_60913_(0.6F, 0.6F));
    public static final Block f_49992_ = new Block(Properties.m_284310_().m_60913_(0.5F, 0.5F));
    public static final Block f_49994_ = new Block(Properties.m_284310_().m_60913_(0.6F, 0.6F));
    public static final Block f_50062_ = new Block(Properties.m_284310_().m_60913_(0.8F, 0.8F));
}
