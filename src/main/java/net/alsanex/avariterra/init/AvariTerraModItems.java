/*
 * Declares every item in a deferred item register. It covers custom item classes, one food item,
 * plain items built by a helper, relic items of three classes, and one BlockItem per registered
 * block. Fields initialise top to bottom when the class loads, but each supplier runs only at the
 * item registry event. That is why the block items can call block.get() inside their suppliers.
 */
package net.alsanex.avariterra.init;

import net.alsanex.avariterra.AvariTerraMod;
import net.alsanex.avariterra.item.AbsoloncrossItem;
import net.alsanex.avariterra.item.ArmofpillagerItem;
import net.alsanex.avariterra.item.BlackfeatherItem;
import net.alsanex.avariterra.item.BookofthemadarabItem;
import net.alsanex.avariterra.item.BrainofrebelItem;
import net.alsanex.avariterra.item.CodexofextractionItem;
import net.alsanex.avariterra.item.CoreofgolemItem;
import net.alsanex.avariterra.item.GallbladderofgreedItem;
import net.alsanex.avariterra.item.HeartofvillagerItem;
import net.alsanex.avariterra.item.LybbItem;
import net.alsanex.avariterra.item.RavagerteethItem;
import net.alsanex.avariterra.item.VoidnerveItem;
import net.alsanex.avariterra.item.relic.CurseRelic;
import net.alsanex.avariterra.item.relic.CursedRelic;
import net.alsanex.avariterra.item.relic.NormalRelic;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AvariTerraModItems {
	/**
	 * Attached to the mod bus in the mod constructor; handles are usable only after registration.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, AvariTerraMod.MODID);
	/**
	 * Each custom item class supplies its own properties through its no-argument constructor.
	 */
	public static final RegistryObject<Item> ABSOLON_CROSS = REGISTRY.register("absolon_cross", AbsoloncrossItem::new);
	public static final RegistryObject<Item> ARM_OF_PILLAGER = REGISTRY.register("arm_of_pillager", ArmofpillagerItem::new);
	public static final RegistryObject<Item> BLACK_FEATHER = REGISTRY.register("black_feather", BlackfeatherItem::new);
	public static final RegistryObject<Item> BOOK_OF_THE_MAD_ARAB = REGISTRY.register("book_of_the_mad_arab", BookofthemadarabItem::new);
	public static final RegistryObject<Item> BRAIN_OF_REBEL = REGISTRY.register("brain_of_rebel", BrainofrebelItem::new);
	public static final RegistryObject<Item> CODEX_OF_EXTRACTION = REGISTRY.register("codex_of_extraction", CodexofextractionItem::new);
	public static final RegistryObject<Item> CORE_OF_GOLEM = REGISTRY.register("core_of_golem", CoreofgolemItem::new);
	public static final RegistryObject<Item> GALLBLADDER_OF_GREED = REGISTRY.register("gallbladder_of_greed", GallbladderofgreedItem::new);
	public static final RegistryObject<Item> HEART_OF_VILLAGER = REGISTRY.register("heart_of_villager", HeartofvillagerItem::new);
	public static final RegistryObject<Item> LYBB = REGISTRY.register("lybb", LybbItem::new);
	public static final RegistryObject<Item> RAVAGER_TEETH = REGISTRY.register("ravager_teeth", RavagerteethItem::new);
	public static final RegistryObject<Item> VOID_NERVE = REGISTRY.register("void_nerve", VoidnerveItem::new);
	// Edible: RelicEvents reacts when a player finishes eating it.
	public static final RegistryObject<Item> MARROW_OF_ANIMAL = REGISTRY.register("marrow_of_animal",
			() -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f).m_38767_())));
	/**
	 * Ambrosia and the eight theorem pages have no behaviour of their own; any effect they have
	 * must come from event handlers keyed on these handles.
	 */
	public static final RegistryObject<Item> AMBROSIA = plain("ambrosia");
	public static final RegistryObject<Item> THEOREM_PAGE_1 = plain("theorem_page_1");
	public static final RegistryObject<Item> THEOREM_PAGE_2 = plain("theorem_page_2");
	public static final RegistryObject<Item> THEOREM_PAGE_3 = plain("theorem_page_3");
	public static final RegistryObject<Item> THEOREM_PAGE_4 = plain("theorem_page_4");
	public static final RegistryObject<Item> THEOREM_PAGE_5 = plain("theorem_page_5");
	public static final RegistryObject<Item> THEOREM_PAGE_6 = plain("theorem_page_6");
	public static final RegistryObject<Item> THEOREM_PAGE_7 = plain("theorem_page_7");
	public static final RegistryObject<Item> THEOREM_PAGE_8 = plain("theorem_page_8");
	/**
	 * Relics share default properties and differ only in class. Two are CurseRelic, two are
	 * CursedRelic and four are NormalRelic.
	 */
	public static final RegistryObject<Item> CURSE_COSMIC_BLIGHT = REGISTRY.register("curse_cosmic_blight", () -> new CurseRelic(new Item.Properties()));
	public static final RegistryObject<Item> MADNESS_OF_AZATHOTH = REGISTRY.register("madness_of_azathoth", () -> new CurseRelic(new Item.Properties()));
	public static final RegistryObject<Item> FOLIO_OF_ALHAZRED = REGISTRY.register("folio_of_alhazred", () -> new CursedRelic(new Item.Properties()));
	public static final RegistryObject<Item> CULTIST_BLOOD_IDOL = REGISTRY.register("cultist_blood_idol", () -> new CursedRelic(new Item.Properties()));
	public static final RegistryObject<Item> RAVAGERS_VOTIVE = REGISTRY.register("ravagers_votive", () -> new NormalRelic(new Item.Properties()));
	public static final RegistryObject<Item> RAVENS_DRIFT_COMPASS = REGISTRY.register("ravens_drift_compass", () -> new NormalRelic(new Item.Properties()));
	public static final RegistryObject<Item> ANCHOR_STONE = REGISTRY.register("anchor_stone", () -> new NormalRelic(new Item.Properties()));
	public static final RegistryObject<Item> BILE_OF_SHUB_NIGGURATH = REGISTRY.register("bile_of_shub_niggurath", () -> new NormalRelic(new Item.Properties()));
	/**
	 * Block items must come after the blocks class is loaded. That holds, because block() only
	 * reads each handle's id here and defers get().
	 */
	public static final RegistryObject<Item> BURNTGRASS_BLOCKS = block(AvariTerraModBlocks.BURNTGRASS_BLOCKS);
	public static final RegistryObject<Item> BURNTDIRT_BLOCKS = block(AvariTerraModBlocks.BURNTDIRT_BLOCKS);
	public static final RegistryObject<Item> ABATIS = block(AvariTerraModBlocks.ABATIS);
	public static final RegistryObject<Item> BARBICAN = block(AvariTerraModBlocks.BARBICAN);
	public static final RegistryObject<Item> ANCIENT_POT = block(AvariTerraModBlocks.ANCIENT_POT);
	public static final RegistryObject<Item> ASH_SACK = block(AvariTerraModBlocks.ASH_SACK);
	public static final RegistryObject<Item> BOARDED_WINDOW = block(AvariTerraModBlocks.BOARDED_WINDOW);
	public static final RegistryObject<Item> EMPTY_CAGE = block(AvariTerraModBlocks.EMPTY_CAGE);
	public static final RegistryObject<Item> EXTINGUISHED_TORCH = block(AvariTerraModBlocks.EXTINGUISHED_TORCH);
	public static final RegistryObject<Item> INK_POT_QUILL = block(AvariTerraModBlocks.INK_POT_QUILL);
	public static final RegistryObject<Item> MELTED_CANDLE = block(AvariTerraModBlocks.MELTED_CANDLE);
	public static final RegistryObject<Item> PITCH_BARREL = block(AvariTerraModBlocks.PITCH_BARREL);
	public static final RegistryObject<Item> TOPPLED_QUIVER = block(AvariTerraModBlocks.TOPPLED_QUIVER);
	public static final RegistryObject<Item> WALL_SHACKLES = block(AvariTerraModBlocks.WALL_SHACKLES);
	public static final RegistryObject<Item> WOODEN_BUCKET = block(AvariTerraModBlocks.WOODEN_BUCKET);
	public static final RegistryObject<Item> WOODEN_CROSS = block(AvariTerraModBlocks.WOODEN_CROSS);

	/**
	 * Registers a featureless item with default properties under the given name.
	 */
	private static RegistryObject<Item> plain(String name) {
		return REGISTRY.register(name, () -> new Item(new Item.Properties()));
	}

	/**
	 * The item takes its name from the block's id, so "ancient_pot" yields an item "ancient_pot".
	 * The block is fetched only inside the supplier, after blocks have registered.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
