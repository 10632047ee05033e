// Stand-in for Minecraft's net.minecraft.world.level.levelgen.NoiseGeneratorSettings.
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.state.BlockState;

// noiseSettings and noiseRouter are only passed through, so they are plain objects here.
public record NoiseGeneratorSettings(Object f_64439_, BlockState f_64440_, BlockState f_64441_, Object f_209353_, SurfaceRules.RuleSource f_188871_,
        List<Climate.ParameterPoint> f_224370_, int f_64444_, boolean f_64445_, boolean f_158533_, boolean m_209369_, boolean f_209354_) {}
