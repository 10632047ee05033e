// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.DefaultAttributes (with Forge's added suppliers).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    // Vanilla living types other than the player get the plain mob attributes.
    private static final AttributeSupplier MOB_DEFAULT = Mob.m_21552_().m_22266_(Attributes.f_22281_).m_22265_();

    public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
        if (type == EntityType.f_20532_) return SUPPLIERS.computeIfAbsent(type, t -> Player.m_36340_().m_22265_());
        // Unregistered types fall back to plain mob attributes here, whereas Minecraft's lookup
        // gives null for them.
        return SUPPLIERS.getOrDefault(type, MOB_DEFAULT);
    }
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
