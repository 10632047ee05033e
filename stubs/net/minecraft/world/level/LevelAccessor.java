// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;

// Also carries the LevelReader / LevelWriter members the mod calls through this type.
public interface LevelAccessor extends BlockGetter {
    boolean m_5776_();
    RegistryAccess m_9598_();
    Difficulty m_46791_();
    DifficultyInstance m_6436_(BlockPos pos);
    RandomSource m_213780_();
    int m_45524_(BlockPos pos, int skyDarken);
    Holder<Biome> m_204166_(BlockPos pos);
    boolean m_7967_(Entity entity);
}
