// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffer.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA, costB, result;
    private int uses;
    private final int maxUses, xp;
    private final float priceMultiplier;

    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, costB, result, 0, maxUses, xp, priceMultiplier); }
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = costA; this.costB = costB; this.result = result; this.uses = uses; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = priceMultiplier;
    }
    /**
     * Ignores rewardExp, specialPrice and demand, which Minecraft's offer also reads.
     */
    public MerchantOffer(CompoundTag tag) {
        this(ItemStack.m_41712_(tag.m_128469_("buy")), ItemStack.m_41712_(tag.m_128469_("buyB")), ItemStack.m_41712_(tag.m_128469_("sell")),
            tag.m_128451_("uses"), tag.m_128425_("maxUses", 99) ? tag.m_128451_("maxUses") : 4, tag.m_128451_("xp"), tag.m_128457_("priceMultiplier"));
    }

    public ItemStack m_45352_() { return baseCostA; }
    public ItemStack m_45364_() { return costB; }
    public ItemStack m_45368_() { return result; }
    public int m_45379_() { return xp; }
    public void m_45374_() { uses++; }
    /**
     * Saves no rewardExp, specialPrice or demand either.
     */
    public CompoundTag m_45376_() {
        CompoundTag t = new CompoundTag();
        t.m_128365_("buy", baseCostA.m_41739_(new CompoundTag()));
        t.m_128365_("buyB", costB.m_41739_(new CompoundTag()));
        t.m_128365_("sell", result.m_41739_(new CompoundTag()));
        t.m_128405_("uses", uses); t.m_128405_("maxUses", maxUses); t.m_128405_("xp", xp); t.m_128350_("priceMultiplier", priceMultiplier);
        return t;
    }
}
