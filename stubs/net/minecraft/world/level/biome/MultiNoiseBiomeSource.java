// Stand-in for Minecraft's net.minecraft.world.level.biome.MultiNoiseBiomeSource.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.core.Holder;

public class MultiNoiseBiomeSource extends BiomeSource {
    private final Climate.ParameterList<Holder<Biome>> parameters;
    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) { this.parameters = parameters; }
    public static MultiNoiseBiomeSource m_274596_(Climate.ParameterList<Holder<Biome>> parameters) { return new MultiNoiseBiomeSource(parameters); }
    public Climate.ParameterList<Holder<Biome>> m_274409_() { return parameters; }
    @Override public Set<Holder<Biome>> m_207840_() {
        Set<Holder<Biome>> set = new LinkedHashSet<>();
        for (Pair<Climate.ParameterPoint, Holder<Biome>> p : parameters.m_186850_()) set.add(p.getSecond());
        return set;
    }
}
