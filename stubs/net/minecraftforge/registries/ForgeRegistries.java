// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();
    // Declared in the game's registry order, which is the order the loader fills them in.
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = get(Registries.f_256840_);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = get(Registries.f_256929_);
    public static final IForgeRegistry<Block> BLOCKS = get(Registries.f_256747_);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = get(Registries.f_256939_);
    public static final IForgeRegistry<Item> ITEMS = get(Registries.f_256913_);
    // The game's item registry holds the vanilla items before any mod registers its own.
    static { net.minecraft.world.item.Items.vanillaItems().forEach((item, key) -> ((ForgeRegistry<Item>) ITEMS).register(key, item)); }

    @SuppressWarnings("unchecked")
    static synchronized <T> ForgeRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        // Only sounds reuse the game's built-in registry; every other key gets a new empty one,
        // unlike Forge, where each wraps the game's own registry.
        return (ForgeRegistry<T>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<>((Object) key == Registries.f_256840_ ? (MappedRegistry<T>) (MappedRegistry<?>) BuiltInRegistries.f_256894_ : new MappedRegistry<>(key)));
    }

    public static synchronized List<ForgeRegistry<?>> all() { return new ArrayList<>(BY_KEY.values()); }
}
