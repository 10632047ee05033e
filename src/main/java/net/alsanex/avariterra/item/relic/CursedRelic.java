/*
 * Defines a single-stack curio that acts while worn without any CurseRelic in the wearer's curio
 * slots. In that case it sends a random line to the action bar every five seconds and applies two
 * brief hidden effects.
 */
package net.alsanex.avariterra.item.relic;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CursedRelic extends Item implements ICurioItem {
    /**
     * Shared by all instances and used only to pick a whisper index.
     */
    private static final Random RANDOM = new Random();
    private static final List<String> WHISPERS = List.of(
        "Something old within you asks for kin.",
        "You wear a fragment, yet the whole remembers its shape.",
        "A piece cannot rest without its origin.",
        "Alone, it is only an echo of what it wants to be."
    );

    public CursedRelic(Item.Properties properties) {
        super(properties.m_41487_(1));
    }

    public boolean hasCurseEquipped(Player player) {
        // Matches only items that are CurseRelic or a subclass of it; CursedRelic and NormalRelic
        // never count.
        return CuriosApi.getCuriosHelper().findFirstCurio(player, 
            stack -> stack.m_41720_() instanceof CurseRelic).isPresent();
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (!(slotContext.entity() instanceof Player player)) return;
        // Server only, so the message and effects are sent once instead of once per side.
        if (!player.m_9236_().m_5776_() && !hasCurseEquipped(player)) {
            // Game time is world-wide, so every wearer fires on the same tick, once every 100
            // ticks.
            if (player.m_9236_().m_46467_() % 100 == 0) {
                String line = WHISPERS.get(RANDOM.nextInt(WHISPERS.size()));
                // The true flag sends the line to the action bar instead of chat.
                player.m_5661_(Component.m_237113_(line)
                    .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC), true);
            }
            if (player.m_9236_().m_46467_() % 100 == 0) {
                // Each effect lasts 40 ticks, so it ends 60 ticks before the next pulse. The false
                // flags mark it not ambient and hide its particles.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 40, 0, false, false));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, 0, false, false));
            }
        }
    }
}
