// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.sounds.SoundEvent;

public class BuiltInRegistries {
    /**
     * Starts empty here; the game's registry holds its built-in sounds.
     */
    public static final MappedRegistry<SoundEvent> f_256894_ = new MappedRegistry<>(Registries.f_256840_);
}
