// Stand-in for Minecraft's net.minecraft.core.RegistryAccess.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();
        public ImmutableRegistryAccess(List<? extends Registry<?>> registries) { for (Registry<?> r : registries) this.registries.put(r.m_123023_(), r); }
        @SuppressWarnings("unchecked")
        @Override public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<E> r = (Registry<E>) registries.get(key);
            if (r == null) throw new IllegalStateException("Missing registry: " + key);
            return r;
        }
    }
}
