// Stand-in for Minecraft's net.minecraft.world.level.biome.FeatureSorter.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Function;

public class FeatureSorter {
    // Per generation step, the features of all sources in first-seen order.
    public static <T> List<StepFeatureData> m_220603_(List<T> sources, Function<T, ? extends List<? extends Collection<?>>> features, boolean unused) {
        // Merges without Minecraft's dependency sort or its feature order cycle error, and ignores
        // the flag.
        List<LinkedHashSet<Object>> steps = new ArrayList<>();
        for (T source : sources) {
            List<? extends Collection<?>> perStep = features.apply(source);
            for (int i = 0; i < perStep.size(); i++) {
                while (steps.size() <= i) steps.add(new LinkedHashSet<>());
                steps.get(i).addAll(perStep.get(i));
            }
        }
        return steps.stream().map(s -> new StepFeatureData(List.copyOf(s))).toList();
    }

    public record StepFeatureData(List<Object> features) {}
}
