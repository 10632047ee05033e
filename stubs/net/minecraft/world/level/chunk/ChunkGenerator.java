// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator.
package net.minecraft.world.level.chunk;

import com.google.common.base.Suppliers;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.FeatureSorter;

public abstract class ChunkGenerator {
    /**
     * Non-final here; Minecraft's biome source and feature list fields are final.
     */
    public BiomeSource f_62137_;
    public final Function<Holder<Biome>, BiomeGenerationSettings> f_223021_;
    public Supplier<List<FeatureSorter.StepFeatureData>> f_223020_;

    protected ChunkGenerator(BiomeSource biomeSource) {
        this.f_62137_ = biomeSource;
        this.f_223021_ = biome -> biome.m_203334_().m_47536_();
        this.f_223020_ = Suppliers.memoize(() -> FeatureSorter.m_220603_(List.copyOf(f_62137_.m_207840_()), biome -> f_223021_.apply(biome).m_47818_(), true));
    }
    public BiomeSource m_62218_() { return f_62137_; }
}
