// Stand-in for Curios's top.theillusivec4.curios.api.CuriosApi.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

// Curios inventories are kept per entity here instead of in a capability (Optional stands in for LazyOptional).
public final class CuriosApi {
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();

    public static ICuriosHelper getCuriosHelper() { return (entity, filter) -> getCuriosInventory(entity).flatMap(h -> h.findFirstCurio(filter)); }
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { return Optional.of(INVENTORIES.computeIfAbsent(entity, Inventory::new)); }

    private static final class Inventory implements ICuriosItemHandler {
        private final LivingEntity entity;
        private final Map<String, Map<Integer, ItemStack>> slots = new TreeMap<>();
        Inventory(LivingEntity entity) { this.entity = entity; }

        @Override public void setEquippedCurio(String identifier, int index, ItemStack stack) {
            // Any slot type and index is created on demand, unlike Curios, which ignores types the
            // entity lacks and indexes past its slot count.
            Map<Integer, ItemStack> typeSlots = slots.computeIfAbsent(identifier, k -> new TreeMap<>());
            ItemStack prev = typeSlots.getOrDefault(index, ItemStack.f_41583_);
            if (stack.m_41619_()) typeSlots.remove(index); else typeSlots.put(index, stack);
            if (prev == stack) return;
            // The callbacks fire at once, unlike Curios, which fires them on a later tick when it
            // sees the stack change.
            SlotContext context = new SlotContext(identifier, entity, index, false, true);
            if (!prev.m_41619_() && prev.m_41720_() instanceof ICurioItem curio) curio.onUnequip(context, stack, prev);
            if (!stack.m_41619_() && stack.m_41720_() instanceof ICurioItem curio) curio.onEquip(context, prev, stack);
        }
        @Override public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
            for (Map.Entry<String, Map<Integer, ItemStack>> type : slots.entrySet())
                for (Map.Entry<Integer, ItemStack> slot : type.getValue().entrySet())
                    if (filter.test(slot.getValue())) return Optional.of(new SlotResult(new SlotContext(type.getKey(), entity, slot.getKey(), false, true), slot.getValue()));
            return Optional.empty();
        }
    }
}
