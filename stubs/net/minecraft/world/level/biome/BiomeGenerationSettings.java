// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings.
package net.minecraft.world.level.biome;

import java.util.List;

public class BiomeGenerationSettings {
    private final List<List<String>> features;
    public BiomeGenerationSettings(List<List<String>> features) { this.features = List.copyOf(features); }
    /**
     * Features are lists of strings here, not Minecraft's placed-feature holder sets.
     */
    public List<List<String>> m_47818_() { return features; }
}
