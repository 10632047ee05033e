// Stand-in for Minecraft's net.minecraft.world.item.Items.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
    static final Map<Item, ResourceLocation> KEYS = new LinkedHashMap<>();
    static final Map<String, Item> BY_KEY = new LinkedHashMap<>();
    /**
     * Every entry here is a plain Item, even those Minecraft builds as block items, buckets, dyes
     * or other subclasses, so none places a block or has its special use, and none is entered in
     * Item.f_41373_.
     */
    public static final Item f_41852_ = v("air", new Item.Properties());
    public static final Item f_42409_ = v("flint_and_steel", new Item.Properties().m_41503_(64));
    public static final Item f_42613_ = v("fire_charge", new Item.Properties());
    /**
     * Carries no hunger status effect, unlike Minecraft's rotten flesh.
     */
    public static final Item f_42583_ = v("rotten_flesh", new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.1F).m_38757_().m_38767_()));
    public static final Item f_42675_ = v("bone", new Item.Properties());
    public static final Item f_42415_ = v("diamond", new Item.Properties());
    public static final Item f_42416_ = v("iron_ingot", new Item.Properties());
    public static final Item f_42417_ = v("gold_ingot", new Item.Properties());
    public static final Item f_42616_ = v("emerald", new Item.Properties());
    public static final Item f_42517_ = v("book", new Item.Properties());
    public static final Item f_42747_ = v("totem_of_undying", new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    public static final Item f_41939_ = v("dandelion", new Item.Properties());
    public static final Item f_41940_ = v("poppy", new Item.Properties());
    public static final Item f_41941_ = v("blue_orchid", new Item.Properties());
    public static final Item f_41942_ = v("allium", new Item.Properties());
    public static final Item f_41943_ = v("azure_bluet", new Item.Properties());
    public static final Item f_41944_ = v("red_tulip", new Item.Properties());
    public static final Item f_41945_ = v("orange_tulip", new Item.Properties());
    public static final Item f_41946_ = v("white_tulip", new Item.Properties());
    public static final Item f_41947_ = v("pink_tulip", new Item.Properties());
    public static final Item f_41949_ = v("cornflower", new Item.Properties());
    public static final Item f_41950_ = v("lily_of_the_valley", new Item.Properties());
    public static final Item f_41952_ = v("brown_mushroom", new Item.Properties());
    public static final Item f_41953_ = v("red_mushroom", new Item.Properties());
    public static final Item f_42029_ = v("lily_pad", new Item.Properties());
    public static final Item f_42094_ = v("vine", new Item.Properties());
    public static final Item f_151019_ = v("small_dripleaf", new Item.Properties());
    public static final Item f_151016_ = v("moss_block", new Item.Properties());
    public static final Item f_41826_ = v("oak_sapling", new Item.Properties());
    public static final Item f_41827_ = v("spruce_sapling", new Item.Properties());
    public static final Item f_41828_ = v("birch_sapling", new Item.Properties());
    public static final Item f_42799_ = v("jungle_sapling", new Item.Properties());
    public static final Item f_42800_ = v("acacia_sapling", new Item.Properties());
    public static final Item f_42801_ = v("dark_oak_sapling", new Item.Properties());
    public static final Item f_271375_ = v("cherry_sapling", new Item.Properties());
    public static final Item f_220175_ = v("mangrove_propagule", new Item.Properties());
    public static final Item f_42535_ = v("white_dye", new Item.Properties());
    public static final Item f_42536_ = v("orange_dye", new Item.Properties());
    public static final Item f_42539_ = v("yellow_dye", new Item.Properties());
    public static final Item f_42494_ = v("blue_dye", new Item.Properties());
    public static final Item f_42496_ = v("green_dye", new Item.Properties());
    public static final Item f_42497_ = v("red_dye", new Item.Properties());
    public static final Item f_41830_ = v("sand", new Item.Properties());
    public static final Item f_41831_ = v("red_sand", new Item.Properties());
    public static final Item f_42404_ = v("wheat_seeds", new Item.Properties());
    public static final Item f_42577_ = v("pumpkin_seeds", new Item.Properties());
    public static final Item f_42578_ = v("melon_seeds", new Item.Properties());
    public static final Item f_42733_ = v("beetroot_seeds", new Item.Properties());
    public static final Item f_151079_ = v("glow_berries", new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_()));
    public static final Item f_41865_ = v("fern", new Item.Properties());
    public static final Item f_41909_ = v("sugar_cane", new Item.Properties());
    public static final Item f_41910_ = v("kelp", new Item.Properties());
    public static final Item f_41868_ = v("sea_pickle", new Item.Properties());
    public static final Item f_42518_ = v("slime_ball", new Item.Properties());
    public static final Item f_42054_ = v("glowstone", new Item.Properties());
    public static final Item f_42715_ = v("nautilus_shell", new Item.Properties().m_41497_(Rarity.UNCOMMON));
    public static final Item f_42456_ = v("pufferfish_bucket", new Item.Properties().m_41487_(1));
    public static final Item f_42459_ = v("tropical_fish_bucket", new Item.Properties().m_41487_(1));
    public static final Item f_42363_ = v("packed_ice", new Item.Properties());
    public static final Item f_42201_ = v("blue_ice", new Item.Properties());
    public static final Item f_42435_ = v("pumpkin", new Item.Properties());
    public static final Item f_42093_ = v("podzol", new Item.Properties());
    public static final Item f_42403_ = v("gunpowder", new Item.Properties());

    /**
     * Records the key only in this class's KEYS and BY_KEY maps, not in a game registry as
     * Minecraft does.
     */
    private static Item v(String path, Item.Properties properties) {
        Item item = new Item(properties);
        ResourceLocation key = ResourceLocation.fromNamespaceAndPath("minecraft", path);
        KEYS.put(item, key);
        BY_KEY.put(key.toString(), item);
        return item;
    }
    /**
     * Not a member of Minecraft's Items; gives a read-only view of the entries in declaration
     * order.
     */
    public static Map<Item, ResourceLocation> vanillaItems() { return java.util.Collections.unmodifiableMap(KEYS); }
}
