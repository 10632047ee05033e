/*
 * Checks what a server-start event does to the world generators. The Burntland biome joins the
 * overworld's multi-noise biome list, with a temperature range sized by the configured biome size.
 * Surface rules for Cursed Coast and Burntland are added to the overworld's rule sequence, and the
 * nether generator keeps its own source and rules. Posting the event more than once must not add
 * the biome again.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.alsanex.avariterra.init.AvariTerraModBiomes;
import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.SurfaceRules.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import org.junit.jupiter.api.Test;

class BiomeInjectionTest extends LoadedMod {
	private static NoiseBasedChunkGenerator start(MinecraftServer server, double size, int times) {
		// The global config is swapped for a fresh one holding only the wanted size. It is
		// restored in finally, so later tests see the old config even if posting throws.
		AvariTerraConfig.ConfigData old = AvariTerraConfig.DATA;
		AvariTerraConfig.DATA = new AvariTerraConfig.ConfigData();
		AvariTerraConfig.DATA.avariterra_biome_size = size;
		try {
			for (int i = 0; i < times; i++) MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
		} finally {
			AvariTerraConfig.DATA = old;
		}
		return stem(server, LevelStem.f_63971_);
	}

	private static NoiseBasedChunkGenerator stem(MinecraftServer server, ResourceKey<LevelStem> key) {
		// Reads the chunk generator of the given level stem from the server's registries.
		return (NoiseBasedChunkGenerator) server.m_206579_().m_175515_(Registries.f_256862_).m_123013_(key).f_63976_();
	}

	private static List<Climate.ParameterPoint> burntland(NoiseBasedChunkGenerator gen) {
		// Keeps the climate points whose biome holder resolves to the Burntland key.
		return ((MultiNoiseBiomeSource) gen.m_62218_()).m_274409_().m_186850_().stream()
				.filter(p -> p.getSecond().m_203543_().get() == AvariTerraModBiomes.BURNTLAND_KEY).map(p -> p.getFirst()).toList();
	}

	private static List<BlockState> blocks(RuleSource rule) {
		// Flattens a rule tree into its block states in order: a block rule gives its state, a
		// test rule its then branch, and anything else is read as a sequence.
		if (rule instanceof BlockRuleSource b) return List.of(b.resultState());
		if (rule instanceof TestRuleSource t) return blocks(t.thenRun());
		List<BlockState> out = new ArrayList<>();
		((SequenceRuleSource) rule).f_189697_().forEach(r -> out.addAll(blocks(r)));
		return out;
	}

	@Test
	void serverStartInjectsBurntlandOnceIntoTheOverworld() {
		MinecraftServer server = new MinecraftServer();
		// The nether source and rules are captured before the event so they can be compared by
		// identity afterwards.
		NoiseBasedChunkGenerator nether = stem(server, LevelStem.f_63972_);
		var netherSource = nether.m_62218_();
		var netherRules = nether.f_64318_;
		NoiseBasedChunkGenerator gen = start(server, 0.5, 2);

		List<Climate.ParameterPoint> points = burntland(gen);
		// Posted twice, yet Burntland appears only once at each of depths 0 and 1. At size 0.5 the
		// temperature spans 0.25 ± 0.375, that is -0.125 to 0.625.
		assertEquals(List.of(Climate.Parameter.m_186820_(0f), Climate.Parameter.m_186820_(1f)), points.stream().map(Climate.ParameterPoint::depth).toList());
		assertEquals(Climate.Parameter.m_186822_(-0.125f, 0.625f), points.get(0).temperature());
		// Seven entries in the overworld's parameter list after injection.
		assertEquals(7, ((MultiNoiseBiomeSource) gen.m_62218_()).m_274409_().m_186850_().size());

		List<RuleSource> rules = ((SequenceRuleSource) gen.f_64318_.m_203334_().f_188871_()).f_189697_();
		// The injected rules sit at positions 1 and 2 of a four-rule sequence: Cursed Coast with
		// three blocks, then Burntland with burnt grass over two burnt dirt layers.
		assertEquals(4, rules.size());
		assertEquals(new BiomeConditionSource(List.of(AvariTerraModBiomes.CURSED_COAST_KEY)), ((TestRuleSource) rules.get(1)).ifTrue());
		assertEquals(List.of(Blocks.f_49992_.m_49966_(), Blocks.f_49994_.m_49966_(), Blocks.f_50062_.m_49966_()), blocks(rules.get(1)));
		assertEquals(new BiomeConditionSource(List.of(AvariTerraModBiomes.BURNTLAND_KEY)), ((TestRuleSource) rules.get(2)).ifTrue());
		BlockState dirt = AvariTerraModBlocks.BURNTDIRT_BLOCKS.get().m_49966_();
		assertEquals(List.of(AvariTerraModBlocks.BURNTGRASS_BLOCKS.get().m_49966_(), dirt, dirt), blocks(rules.get(2)));

		assertSame(netherSource, nether.m_62218_());
		assertSame(netherRules, nether.f_64318_);
	}

	@Test
	void biomeSizeIsClampedToOneHundredthAndOne() {
		// The half-width is 0.75 times the size clamped to 0.01..1. Size 5 gives 0.25 ± 0.75, and
		// size 0 gives 0.25 ± 0.0075.
		assertEquals(Climate.Parameter.m_186822_(-0.5f, 1.0f), burntland(start(new MinecraftServer(), 5.0, 1)).get(0).temperature());
		assertEquals(Climate.Parameter.m_186822_(0.25f - 0.0075f, 0.25f + 0.0075f), burntland(start(new MinecraftServer(), 0.0, 1)).get(0).temperature());
	}
}
