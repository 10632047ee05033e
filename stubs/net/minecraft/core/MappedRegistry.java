// Stand-in for Minecraft's net.minecraft.core.MappedRegistry.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * Takes no lifecycle and never rejects a write as frozen, unlike the game's registry, which
     * refuses registration once frozen.
     */
    public Holder.Reference<T> register(ResourceKey<T> id, T value) {
        if (!id.m_211136_().equals(key.m_135782_())) throw new IllegalArgumentException(id + " does not belong to " + this);
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.m_135782_());
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.m_135782_());
        Holder.Reference<T> ref = new Holder.Reference<>(id, value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    public ResourceKey<? extends Registry<T>> m_123023_() { return key; }

    public T m_7745_(ResourceLocation id) { Holder.Reference<T> r = byId.get(ResourceKey.m_135785_(key, id)); return r == null ? null : r.m_203334_(); }

    public T m_123013_(ResourceKey<T> id) { return m_246971_(id).m_203334_(); }

    public ResourceLocation m_7981_(T value) { Holder.Reference<T> r = byValue.get(value); return r == null ? null : r.m_205785_().m_135782_(); }

    public Optional<ResourceKey<T>> m_7854_(T value) { return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::m_205785_); }

    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(ResourceKey.m_135785_(key, id)); }

    public Set<ResourceLocation> m_6566_() { return byId.keySet().stream().map(ResourceKey::m_135782_).collect(Collectors.toCollection(LinkedHashSet::new)); }

    public Stream<T> m_123024_() { return byId.values().stream().map(Holder.Reference::m_203334_); }

    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> id) { return Optional.ofNullable(byId.get(id)); }

    public Holder.Reference<T> m_246971_(ResourceKey<T> id) { return m_203636_(id).orElseThrow(() -> new IllegalStateException("Missing key in " + key + ": " + id)); }

    public Iterator<T> iterator() { return m_123024_().iterator(); }

    @Override public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
