// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final MappedRegistry<V> vanilla;

    ForgeRegistry(MappedRegistry<V> vanilla) { this.vanilla = vanilla; }

    @SuppressWarnings("unchecked")
    public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) vanilla.m_123023_(); }


    /**
     * Forge's ForgeRegistry refuses an entry once the registry is locked. This stub never checks a
     * lock and passes every entry straight to the vanilla registry.
     */
    public void register(ResourceLocation key, V value) { vanilla.register(ResourceKey.m_135785_(getRegistryKey(), key), value); }

    public boolean containsKey(ResourceLocation key) { return vanilla.m_7804_(key); }

    public V getValue(ResourceLocation key) { return vanilla.m_7745_(key); }

    public ResourceLocation getKey(V value) { return vanilla.m_7981_(value); }

    public Set<ResourceLocation> getKeys() { return vanilla.m_6566_(); }

    public Collection<V> getValues() { return vanilla.m_123024_().toList(); }

    public Iterator<V> iterator() { return vanilla.iterator(); }

    @Override public String toString() { return "ForgeRegistry[" + getRegistryKey().m_135782_() + "]"; }
}
