/*
 * Declares the mod's blocks in a deferred block register. Each field is a handle that becomes
 * usable only after the register, attached to the mod bus at construction, has run. Two plain
 * blocks are built inline from properties, and the rest come from custom block classes'
 * no-argument constructors. The items register wraps every handle in a BlockItem, and the absolon
 * spawn rule checks the two burnt ground blocks.
 */
package net.alsanex.avariterra.init;

import net.alsanex.avariterra.AvariTerraMod;
import net.alsanex.avariterra.block.AncientPotBlock;
import net.alsanex.avariterra.block.AshSackBlock;
import net.alsanex.avariterra.block.BoardedWindowBlock;
import net.alsanex.avariterra.block.EmptyCageBlock;
import net.alsanex.avariterra.block.ExtinguishedTorchBlock;
import net.alsanex.avariterra.block.InkPotQuillBlock;
import net.alsanex.avariterra.block.MeltedCandleBlock;
import net.alsanex.avariterra.block.PitchBarrelBlock;
import net.alsanex.avariterra.block.Supostacles1Block;
import net.alsanex.avariterra.block.Supostacles2Block;
import net.alsanex.avariterra.block.ToppledQuiverBlock;
import net.alsanex.avariterra.block.WallShacklesBlock;
import net.alsanex.avariterra.block.WoodenBucketBlock;
import net.alsanex.avariterra.block.WoodenCrossBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AvariTerraModBlocks {
	/**
	 * Calling get() on any handle before the block registry event has fired throws, so static
	 * users must defer their get() calls.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, AvariTerraMod.MODID);
	/**
	 * Burnt grass and burnt dirt differ only in sound type and in the paired property values: 0.6
	 * for grass, 0.5 for dirt.
	 */
	public static final RegistryObject<Block> BURNTGRASS_BLOCKS = REGISTRY.register("burntgrass_blocks", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60913_(0.6f, 0.6f)));
	public static final RegistryObject<Block> BURNTDIRT_BLOCKS = REGISTRY.register("burntdirt_blocks", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(0.5f, 0.5f)));
	/**
	 * Registry names and class names differ here: "abatis" is Supostacles1Block and "barbican" is
	 * Supostacles2Block. The saved worlds and assets use the string.
	 */
	public static final RegistryObject<Block> ABATIS = REGISTRY.register("abatis", Supostacles1Block::new);
	public static final RegistryObject<Block> BARBICAN = REGISTRY.register("barbican", Supostacles2Block::new);
	/**
	 * The remaining decorative blocks each take their class's default properties.
	 */
	public static final RegistryObject<Block> ANCIENT_POT = REGISTRY.register("ancient_pot", AncientPotBlock::new);
	public static final RegistryObject<Block> ASH_SACK = REGISTRY.register("ash_sack", AshSackBlock::new);
	public static final RegistryObject<Block> BOARDED_WINDOW = REGISTRY.register("boarded_window", BoardedWindowBlock::new);
	public static final RegistryObject<Block> EMPTY_CAGE = REGISTRY.register("empty_cage", EmptyCageBlock::new);
	public static final RegistryObject<Block> EXTINGUISHED_TORCH = REGISTRY.register("extinguished_torch", ExtinguishedTorchBlock::new);
	public static final RegistryObject<Block> INK_POT_QUILL = REGISTRY.register("ink_pot_quill", InkPotQuillBlock::new);
	public static final RegistryObject<Block> MELTED_CANDLE = REGISTRY.register("melted_candle", MeltedCandleBlock::new);
	public static final RegistryObject<Block> PITCH_BARREL = REGISTRY.register("pitch_barrel", PitchBarrelBlock::new);
	public static final RegistryObject<Block> TOPPLED_QUIVER = REGISTRY.register("toppled_quiver", ToppledQuiverBlock::new);
	public static final RegistryObject<Block> WALL_SHACKLES = REGISTRY.register("wall_shackles", WallShacklesBlock::new);
	public static final RegistryObject<Block> WOODEN_BUCKET = REGISTRY.register("wooden_bucket", WoodenBucketBlock::new);
	public static final RegistryObject<Block> WOODEN_CROSS = REGISTRY.register("wooden_cross", WoodenCrossBlock::new);
}
