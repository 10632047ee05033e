// Stand-in for Minecraft's net.minecraft.core.Registry.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> m_123023_();

    T m_7745_(ResourceLocation id);

    T m_123013_(ResourceKey<T> key);

    ResourceLocation m_7981_(T value);

    Optional<ResourceKey<T>> m_7854_(T value);

    boolean m_7804_(ResourceLocation id);

    Set<ResourceLocation> m_6566_();

    Stream<T> m_123024_();

    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    Holder.Reference<T> m_246971_(ResourceKey<T> key);
}
