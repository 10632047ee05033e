/*
 * Adds two custom biomes to world generation just before the server starts, and gives the client
 * special fog inside them. The server handler walks the level stems of one built-in dimension
 * type. It appends burntland climate entries to a multi-noise biome source, rebuilds the feature
 * order and inserts surface rules for both biomes into the noise generator settings. The nested
 * client class keeps fog state across ticks. Its tick handler eases a cursed-coast fog distance on
 * a timed cycle, and its render handler applies that distance, or config-sized fog in burntland.
 */
package net.alsanex.avariterra.init;

import com.google.common.base.Suppliers;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.alsanex.avariterra.AvariTerraConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.FeatureSorter;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AvariTerraModBiomes {

	/**
	 * Keys for the two biomes; the fog handlers compare the player's current biome key against
	 * these by reference.
	 */
	public static final ResourceKey<Biome> BURNTLAND_KEY = ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("avariterra", "burntland"));
	public static final ResourceKey<Biome> CURSED_COAST_KEY = ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("avariterra", "cursed_coast"));

	@SubscribeEvent
	public static void onServerAboutToStart(ServerAboutToStartEvent event) {
		MinecraftServer server = event.getServer();
		Registry<DimensionType> dimensionTypeRegistry = server.m_206579_().m_175515_(Registries.f_256787_);
		Registry<LevelStem> levelStemTypeRegistry = server.m_206579_().m_175515_(Registries.f_256862_);
		Registry<Biome> biomeRegistry = server.m_206579_().m_175515_(Registries.f_256952_);
		// Empty when the registry has no burntland entry; then no climate points are added, but
		// the biome source is still rebuilt below.
		Optional<Holder.Reference<Biome>> burntlandOpt = biomeRegistry.m_203636_(BURNTLAND_KEY);
		
		// Size multiplier for every injected climate span; createSpan clamps it, so out-of-range
		// config values still give a usable span.
		double configSize = AvariTerraConfig.DATA.avariterra_biome_size;
		
		for (LevelStem levelStem : levelStemTypeRegistry.m_123024_().toList()) {
			DimensionType dimensionType = levelStem.f_63975_().m_203334_();
			// Dimension types are compared by reference to the registry entry for
			// BuiltinDimensionTypes.f_223538_; stems of any other type are left untouched.
			if (dimensionType != dimensionTypeRegistry.m_123013_(BuiltinDimensionTypes.f_223538_)) {
				continue;
			}
			ChunkGenerator chunkGenerator = levelStem.f_63976_();
			if (chunkGenerator.m_62218_() instanceof MultiNoiseBiomeSource noiseSource) {
				// Copied into an ArrayList because the list read from the source is then extended
				// with new entries.
				List<Pair<Climate.ParameterPoint, Holder<Biome>>> parameters = new ArrayList<>(noiseSource.m_274409_().m_186850_());
				if (burntlandOpt.isPresent()) {
					Holder<Biome> burntlandHolder = burntlandOpt.get();
					
					// Holders are compared by identity; if this exact holder is already listed,
					// nothing is added, so repeated calls do not stack duplicate points.
					boolean alreadyInjected = parameters.stream().anyMatch(p -> p.getSecond() == burntlandHolder);

					if (!alreadyInjected) {
						// Each span is narrowed by createSpan: with configSize 0.5, the span
						// -0.5..1.0 (center 0.25, half-width 0.75) becomes -0.125..0.625. The two
						// entries differ only in the fifth parameter, a single value of 0.0 here
						// and 1.0 below.
						parameters.add(new Pair<>(
							new Climate.ParameterPoint(
								createSpan(-0.5f, 1.0f, configSize),
								createSpan(-0.1f, 1.0f, configSize),
								createSpan(-0.11f, 0.55f, configSize),
								createSpan(0.05f, 0.45f, configSize),
								Climate.Parameter.m_186820_(0.0f),
								createSpan(-1.0f, 1.0f, configSize),
								0L
							), burntlandHolder
						));
						parameters.add(new Pair<>(
							new Climate.ParameterPoint(
								createSpan(-0.5f, 1.0f, configSize),
								createSpan(-0.1f, 1.0f, configSize),
								createSpan(-0.11f, 0.55f, configSize),
								createSpan(0.05f, 0.45f, configSize),
								Climate.Parameter.m_186820_(1.0f),
								createSpan(-1.0f, 1.0f, configSize),
								0L
							), burntlandHolder
						));
					}
				}
				// Replaces the generator's biome source with one built from the extended list;
				// this runs for every multi-noise source reached here, even when nothing was
				// added.
				chunkGenerator.f_62137_ = MultiNoiseBiomeSource.m_274596_(new Climate.ParameterList<>(parameters));
				// The feature order is rebuilt from the new source's biomes; otherwise the cached
				// order would reflect the previous biome set. Memoize defers the work to the first
				// get and reuses the result afterwards.
				chunkGenerator.f_223020_ = Suppliers.memoize(() -> FeatureSorter.m_220603_(List.copyOf(chunkGenerator.f_62137_.m_207840_()), biome -> chunkGenerator.f_223021_.apply(biome).m_47818_(), true));
			}
			
			// Surface rules are handled apart from the biome source, for any noise-based generator
			// in a matching stem.
			if (chunkGenerator instanceof NoiseBasedChunkGenerator noiseGenerator) {
				NoiseGeneratorSettings settings = noiseGenerator.f_64318_.m_203334_();
				SurfaceRules.RuleSource currentRule = settings.f_188871_();
				// Only a sequence rule can be extended; any other top-level rule leaves the
				// settings unchanged.
				if (currentRule instanceof SurfaceRules.SequenceRuleSource sequenceRule) {
					List<SurfaceRules.RuleSource> surfaceRules = new ArrayList<>(sequenceRule.f_189697_());
					
					SurfaceRules.RuleSource burntRule = preliminarySurfaceRule(BURNTLAND_KEY, AvariTerraModBlocks.BURNTGRASS_BLOCKS.get().m_49966_(), AvariTerraModBlocks.BURNTDIRT_BLOCKS.get().m_49966_(), AvariTerraModBlocks.BURNTDIRT_BLOCKS.get().m_49966_());
					// An existing rule counts as the same one when its class and its toString text
					// both match.
					boolean burntRuleExists = surfaceRules.stream().anyMatch(r -> r.getClass() == burntRule.getClass() && r.toString().equals(burntRule.toString()));
					// Inserted at index 1, or 0 for an empty list, so it follows the first
					// existing rule and precedes the rest. With [a, b, c] this gives [a, burnt, b,
					// c]; the cursed rule below then makes it [a, cursed, burnt, b, c].
					if (!burntRuleExists) surfaceRules.add(Math.min(1, surfaceRules.size()), burntRule);
					
					// The cursed coast uses vanilla block states for its ground, underground and
					// underwater layers.
					SurfaceRules.RuleSource cursedCoastRule = preliminarySurfaceRule(CURSED_COAST_KEY, Blocks.f_49992_.m_49966_(), Blocks.f_50062_.m_49966_(), Blocks.f_49994_.m_49966_());
					boolean cursedRuleExists = surfaceRules.stream().anyMatch(r -> r.getClass() == cursedCoastRule.getClass() && r.toString().equals(cursedCoastRule.toString()));
					if (!cursedRuleExists) surfaceRules.add(Math.min(1, surfaceRules.size()), cursedCoastRule);
					
					// The settings record cannot be edited, so every field is copied into a new
					// one, with only the surface rule swapped for a sequence of the edited list.
					// The result is wrapped in a direct holder that replaces the generator's
					// reference.
					noiseGenerator.f_64318_ = new Holder.Direct<>(new NoiseGeneratorSettings(settings.f_64439_(), settings.f_64440_(), settings.f_64441_(), settings.f_209353_(), SurfaceRules.m_198272_(surfaceRules.toArray(SurfaceRules.RuleSource[]::new)), settings.f_224370_(), settings.f_64444_(), settings.f_64445_(), settings.f_158533_(), settings.m_209369_(), settings.f_209354_()));
				}
			}
		}
	}

	// Shrinks the span around its center by the multiplier, clamped to [0.01, 1.0]
	private static Climate.Parameter createSpan(float min, float max, double sizeMultiplier) {
		double safeMultiplier = Math.max(0.01, Math.min(1.0, sizeMultiplier));
		// Example: min -0.1, max 1.0 and multiplier 0.3 give center 0.45, half-width 0.55 and a
		// span of 0.285..0.615; a multiplier of 1.0 or more returns the span unchanged.
		float center = (min + max) / 2.0f;
		float range = (max - min) / 2.0f;
		float newMin = center - (float) (range * safeMultiplier);
		float newMax = center + (float) (range * safeMultiplier);
		return Climate.Parameter.m_186822_(newMin, newMax);
	}

	/**
	 * Inside the given biome, the floor check with its flag false places ground where the (-1, 0)
	 * condition holds and the underwater state otherwise; the floor check with the flag true
	 * places the underground state.
	 */
	private static SurfaceRules.RuleSource preliminarySurfaceRule(ResourceKey<Biome> biomeKey, BlockState ground, BlockState underground, BlockState underwater) {
		return SurfaceRules.m_189394_(SurfaceRules.m_189416_(biomeKey), SurfaceRules.m_189394_(SurfaceRules.m_189425_(), SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_202171_(0, false, 0, CaveSurface.FLOOR), SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189382_(-1, 0), SurfaceRules.m_189390_(ground)), SurfaceRules.m_189390_(underwater))), SurfaceRules.m_189394_(SurfaceRules.m_202171_(0, true, 0, CaveSurface.FLOOR), SurfaceRules.m_189390_(underground)))));
	}

	/**
	 * Runs only on the client; the static fields hold fog state shared between the tick handler,
	 * which updates it, and the render handler, which reads it.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class ClientFogEvents {
		private static final int BLOCKS_PER_CHUNK = 16;
		/**
		 * Length of one fog cycle in game ticks: the first 3000 ticks are the thick phase and the
		 * last 3000 the clear phase.
		 */
		private static final int CYCLE_LENGTH = 6000;
		private static final int HALF_CYCLE = CYCLE_LENGTH / 2;
		private static final float FOG_CLEAR_DISTANCE = 120.0F;
		private static final float FOG_THICK_DISTANCE = 10.0F;
		/**
		 * Starts clear and is reset to clear whenever the player is outside the cursed coast.
		 */
		private static float currentCursedFogDistance = FOG_CLEAR_DISTANCE;
		private static boolean wasThickFogPhase = false;
		/**
		 * Stays false until the first tick spent in the cursed coast, so entering the biome
		 * records the phase without playing the transition sound.
		 */
		private static boolean wasInCursedCoast = false;

		@SubscribeEvent
		public static void onClientTick(TickEvent.PlayerTickEvent event) {
			Minecraft mc = Minecraft.m_91087_();
			// Acts once per tick, at the end phase, and only for the player held by the client
			// instance.
			if (event.phase != TickEvent.Phase.END || event.player != mc.f_91074_) return;
			Player player = event.player;
			if (player == null || player.m_9236_() == null) return;
			
			BlockPos pos = player.m_20183_();
			// Null when the biome holder has no key, which then counts as being outside.
			ResourceKey<Biome> currentBiome = player.m_9236_().m_204166_(pos).m_203543_().orElse(null);
			if (currentBiome != CURSED_COAST_KEY) {
				currentCursedFogDistance = FOG_CLEAR_DISTANCE;
				wasInCursedCoast = false;
				return;
			}

			long gameTime = player.m_9236_().m_46467_();
			// For example, game time 9100 gives 3100, which is past HALF_CYCLE and so falls in the
			// clear phase.
			long cycleTime = gameTime % CYCLE_LENGTH;
			boolean isThickFogPhase = cycleTime < HALF_CYCLE;

			// On entry the current phase is recorded silently; only later flips while still in the
			// biome play the sound, at pitch 0.5 when the fog thickens and 1.0 when it clears.
			if (!wasInCursedCoast) {
				wasInCursedCoast = true;
				wasThickFogPhase = isThickFogPhase;
			} else if (isThickFogPhase != wasThickFogPhase) {
				wasThickFogPhase = isThickFogPhase;
				player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11700_, SoundSource.AMBIENT, 3.0F, isThickFogPhase ? 0.5F : 1.0F, false);
			}

			// Ease the fog distance toward the current phase's target
			float targetDistance = isThickFogPhase ? FOG_THICK_DISTANCE : FOG_CLEAR_DISTANCE;
			// Each tick closes 0.5% of the gap. Going from 120 toward 10, the first tick gives
			// 119.45, and after about 460 ticks only a tenth of the gap is left, well within the
			// 3000-tick phase.
			currentCursedFogDistance += (targetDistance - currentCursedFogDistance) * 0.005F;
		}

		@SubscribeEvent
		public static void onFogRender(ViewportEvent.RenderFog event) {
			Minecraft mc = Minecraft.m_91087_();
			// The render event can fire before a player exists.
			if (mc.f_91074_ == null) return;
			Player player = mc.f_91074_;
			BlockPos pos = player.m_20183_();
			ResourceKey<Biome> currentBiome = player.m_9236_().m_204166_(pos).m_203543_().orElse(null);

			if (currentBiome == BURNTLAND_KEY) {
				boolean hasLbyy = player.m_21023_(AvariTerraModMobEffects.LBYY.get());
				// Config values are in chunks; 4 chunks gives a far plane of 64 blocks and a near
				// plane of 48.
				float fogChunks = hasLbyy ? AvariTerraConfig.DATA.fog_lbyy_chunks : AvariTerraConfig.DATA.fog_normal_chunks;
				float fogDistance = fogChunks * BLOCKS_PER_CHUNK;
				event.setNearPlaneDistance(fogDistance * 0.75F);
				event.setFarPlaneDistance(fogDistance);
				// Forge applies the changed fog distances only when the event is canceled.
				event.setCanceled(true);
			} else if (currentBiome == CURSED_COAST_KEY) {
				// The near plane is a quarter of the eased distance, so at the thick value of 10
				// the fog starts 2.5 blocks away.
				event.setNearPlaneDistance(currentCursedFogDistance * 0.25F);
				event.setFarPlaneDistance(currentCursedFogDistance);
				event.setCanceled(true);
			}
		}
	}
}
