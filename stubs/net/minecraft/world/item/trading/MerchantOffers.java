// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffers.
package net.minecraft.world.item.trading;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class MerchantOffers extends java.util.ArrayList<MerchantOffer> {
    public MerchantOffers() {}
    public MerchantOffers(CompoundTag tag) { for (Tag t : tag.m_128437_("Recipes", 10)) add(new MerchantOffer((CompoundTag) t)); }
    public CompoundTag m_45388_() {
        CompoundTag tag = new CompoundTag();
        ListTag list = new ListTag();
        for (MerchantOffer o : this) list.add(o.m_45376_());
        tag.m_128365_("Recipes", list);
        return tag;
    }
}
