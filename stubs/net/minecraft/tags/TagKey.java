// Stand-in for Minecraft's net.minecraft.tags.TagKey.
package net.minecraft.tags;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// Interned like the game's; the tag's members (what data packs would fill) are bound with bind().
public final class TagKey<T> {
    private static final Map<List<Object>, TagKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceKey<? extends Registry<T>> registry;
    private final ResourceLocation location;
    private final Set<T> members = ConcurrentHashMap.newKeySet();

    private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    @SuppressWarnings("unchecked")
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return (TagKey<T>) VALUES.computeIfAbsent(List.of(registry, location), k -> new TagKey<>(registry, location)); }

    /**
     * Only adds, and keys are interned, so members outlive the test that bound them; the game's
     * TagKey holds no members.
     */
    @SafeVarargs public final TagKey<T> bind(T... values) { members.addAll(List.of(values)); return this; }
    public boolean contains(Object value) { return members.contains(value); }

    @Override public String toString() { return "TagKey[" + registry.m_135782_() + " / " + location + "]"; }
}
