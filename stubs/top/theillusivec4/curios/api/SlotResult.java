// Stand-in for Curios's top.theillusivec4.curios.api.SlotResult.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(SlotContext slotContext, ItemStack stack) {}
