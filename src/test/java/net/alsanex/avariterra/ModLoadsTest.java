/*
 * Checks that loading the mod puts its content into the Forge registries and its handlers onto the
 * buses, and that common setup installed spawn rules. Each test builds its own overworld through
 * newOverworld from LoadedMod, so no level state carries from one test to the other.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModMobEffects;
import net.alsanex.avariterra.init.AvariTerraModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ModLoadsTest extends LoadedMod {
	@Test
	void loaderFillsRegistriesAndBuses() {
		assertTrue(ModLoader.getMods().get("avariterra") instanceof AvariTerraMod);
		// Each block in the mod's deferred register must have a registry key in the avariterra
		// namespace and an item registered under that same id, so a block added without a block
		// item fails here.
		for (Block block : AvariTerraModBlocks.REGISTRY.getEntries().stream().map(r -> r.get()).toList()) {
			ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
			assertEquals("avariterra", id.m_135827_());
			assertNotNull(ForgeRegistries.ITEMS.getValue(id), "block item for " + id);
		}
		assertSame(AvariTerraModBlocks.ABATIS.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("avariterra", "abatis")));
		// Filtering by namespace picks the mod's entity types out of all registered ones. The
		// count of 8 and the speeds map must change together whenever a type is added or removed.
		List<EntityType<?>> types = ForgeRegistries.ENTITY_TYPES.getValues().stream()
				.filter(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135827_().equals("avariterra")).toList();
		assertEquals(8, types.size());
		// Each type's own movement speed, which the plain mob attributes (0.7) do not have.
		Map<String, Double> speeds = Map.of("absolon", .3, "carnifex", .25, "collector", .27, "scholar", .25,
				"soul_thralls", .2, "trueformlanterkeeper", .3, "trueformthecollector", .3, "wander", .25);
		ServerLevel level = newOverworld();
		for (EntityType<?> type : types) {
			// Each type is created in a real level and its m_21133_ value is read, which checks
			// that attributes were attached per type. The cast assumes every mod entity type
			// yields a LivingEntity.
			LivingEntity entity = (LivingEntity) type.m_20615_(level);
			assertEquals(speeds.get(ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_()), entity.m_21133_(Attributes.f_22279_), 1e-9, "attributes of " + type);
			assertNotNull(EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(type), "renderer of " + type);
		}
		assertNotNull(ForgeRegistries.MOB_EFFECTS.getKey(AvariTerraModMobEffects.LBYY.get()));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("avariterra", "collecthurt")));
		assertSame(AvariTerraModSounds.COLLECTHURT.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("avariterra", "collecthurt")));
		// CustomDropEvent must be on the Forge bus, and every subscriber class the loader recorded
		// must carry Mod.EventBusSubscriber.
		assertTrue(MinecraftForge.EVENT_BUS.isRegistered(CustomDropEvent.class));
		ModLoader.getSubscribers().keySet().forEach(c -> assertNotNull(c.getAnnotation(Mod.EventBusSubscriber.class)));
		assertTrue(ModLoader.getSubscribers().containsKey(AvariTerraConfig.class));
	}

	@Test
	void commonSetupRegistersSpawnRules() {
		ServerLevel level = newOverworld();
		BlockPos pos = new BlockPos(0, 64, 0);
		// With nothing under pos, Absolon may not spawn. Placing a burnt-grass block below makes
		// the same check pass, so the rule depends on the block underneath.
		assertFalse(SpawnPlacements.m_217074_(AvariTerraModEntities.ABSOLON.get(), level, MobSpawnType.NATURAL, pos, level.m_213780_()));
		level.m_7731_(pos.m_7495_(), AvariTerraModBlocks.BURNTGRASS_BLOCKS.get().m_49966_(), 3);
		assertTrue(SpawnPlacements.m_217074_(AvariTerraModEntities.ABSOLON.get(), level, MobSpawnType.NATURAL, pos, level.m_213780_()));
		// Peaceful difficulty must block Carnifex and soul thralls even above that burnt-grass
		// block.
		level.setDifficulty(Difficulty.PEACEFUL);
		assertFalse(SpawnPlacements.m_217074_(AvariTerraModEntities.CARNIFEX.get(), level, MobSpawnType.NATURAL, pos, level.m_213780_()));
		assertFalse(SpawnPlacements.m_217074_(AvariTerraModEntities.SOUL_THRALLS.get(), level, MobSpawnType.NATURAL, pos, level.m_213780_()));
	}
}
