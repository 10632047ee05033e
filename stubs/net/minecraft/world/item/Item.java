// Stand-in for Minecraft's net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    @Nullable private final FoodProperties foodProperties;
    private final boolean fireResistant;

    public Item(Properties p) { maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; rarity = p.rarity; foodProperties = p.foodProperties; fireResistant = p.fireResistant; }

    static ResourceLocation key(Item item) { ResourceLocation k = Items.KEYS.get(item); return k != null ? k : ForgeRegistries.ITEMS.getKey(item); }
    @Nullable static Item byKey(ResourceLocation key) { Item i = Items.BY_KEY.get(key.toString()); return i != null ? i : ForgeRegistries.ITEMS.getValue(key); }

    public static Item m_41439_(Block block) { return f_41373_.getOrDefault(block, Items.f_41852_); }
    public Item m_5456_() { return this; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41472_() { return foodProperties != null; }
    @Nullable public FoodProperties m_41473_() { return foodProperties; }
    /**
     * Ignores the stack, whereas Minecraft raises the rarity of enchanted stacks.
     */
    public Rarity m_41460_(ItemStack stack) { return rarity; }
    public String m_5524_() { ResourceLocation k = key(this); return k == null ? "item.unregistered" : "item." + k.toString().replace(':', '.'); }
    public String m_5671_(ItemStack stack) { return m_5524_(); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        // Starts eating without Minecraft's hunger check, so a full player can eat too.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only shrinks the stack; no hunger or saturation is restored as Minecraft's eating does.
        if (m_41472_() && !(entity instanceof Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }
    public int m_8105_(ItemStack stack) { return m_41472_() ? (foodProperties.m_38748_() ? 16 : 32) : 0; }
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {}
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    /**
     * Gives the full namespaced key, whereas Minecraft prints only the path.
     */
    @Override public String toString() { return String.valueOf(key(this)); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        FoodProperties foodProperties;
        boolean fireResistant;

        public Properties m_41487_(int n) { if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack."); maxStackSize = n; return this; }
        public Properties m_41499_(int d) { return maxDamage == 0 ? m_41503_(d) : this; }
        public Properties m_41503_(int d) { maxDamage = d; maxStackSize = 1; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41489_(FoodProperties f) { foodProperties = f; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
    }
}
