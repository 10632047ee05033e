// Stand-in for Minecraft's net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item i) { return m_41720_() == i; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41774_(int n) { count -= n; }

    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }

    public int m_41776_() { return m_41720_().m_41462_(); }
    public boolean m_41763_() { return !m_41619_() && m_41776_() > 0 && (tag == null || !tag.m_128471_("Unbreakable")); }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_() || amount <= 0) return;
        // Adds the full amount, whereas Minecraft first lets Unbreaking cancel some points and
        // fires the damage trigger.
        m_41721_(m_41773_() + amount);
        if (m_41773_() >= m_41776_()) { onBroken.accept(entity); m_41774_(1); m_41721_(0); }
    }

    public String m_41778_() { return m_41720_().m_5671_(this); }

    public CompoundTag m_41739_(CompoundTag t) {
        t.m_128359_("id", String.valueOf(Item.key(m_41720_())));
        t.m_128344_("Count", (byte) count);
        if (tag != null) t.m_128365_("tag", tag.m_6426_());
        return t;
    }
    public static ItemStack m_41712_(CompoundTag t) {
        Item i = t.m_128441_("id") ? Item.byKey(ResourceLocation.parse(t.m_128461_("id"))) : null;
        if (i == null) return f_41583_;
        ItemStack s = new ItemStack(i, t.m_128445_("Count"));
        if (t.m_128425_("tag", 10)) s.tag = t.m_128469_("tag").m_6426_();
        return s;
    }
    /**
     * Prints the full namespaced key after the count; Minecraft's Item.toString shows only the
     * path.
     */
    @Override public String toString() { return m_41613_() + " " + Item.key(m_41720_()); }
}
