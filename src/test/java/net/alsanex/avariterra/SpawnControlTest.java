/*
 * Posts Forge FinalizeSpawn events and reads whether a listener cancelled them, to check spawn
 * control against AvariTerraConfig.DATA. Each test installs a config built by all and then adjusts
 * single settings, and restore puts the earlier config back after every test.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Function;

import net.alsanex.avariterra.AvariTerraConfig.ConfigData;
import net.alsanex.avariterra.AvariTerraConfig.MobSetting;
import net.alsanex.avariterra.entity.SoulEntity;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SpawnControlTest extends LoadedMod {
	/**
	 * Pairs a mob with a selector for its setting, so the loop can change that setting inside
	 * whichever config is current.
	 */
	private record Case(Mob mob, Function<ConfigData, MobSetting> setting) {}

	/**
	 * JUnit builds a new instance for each test method, so this holds the config in force before
	 * each test.
	 */
	private final ConfigData old = AvariTerraConfig.DATA;
	private final ServerLevel level = newOverworld();

	@AfterEach
	void restore() { AvariTerraConfig.DATA = old; }

	/**
	 * True means no listener cancelled the spawn.
	 */
	private static boolean spawns(Mob mob, LevelAccessor level, MobSpawnType reason) {
		MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, reason);
		MinecraftForge.EVENT_BUS.post(event);
		return !event.isSpawnCancelled();
	}

	/**
	 * all(true, 100) lets each of the six mobs spawn, and all(false, 0) blocks each of them.
	 */
	private static ConfigData all(boolean enabled, int chance) {
		ConfigData data = new ConfigData();
		for (MobSetting s : List.of(data.carnifex, data.soul_thralls, data.spirit_vessels, data.absolon, data.wander, data.collector)) {
			s.enabled = enabled;
			s.spawn_chance_percent = chance;
		}
		return data;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Test
	void naturalSpawnsFollowEachMobsSetting() {
		// The spirit vessels have no entity type of their own.
		SoulEntity vessel = new SoulEntity((EntityType) AvariTerraModEntities.SCHOLAR.get(), level);
		List<Case> cases = List.of(new Case(AvariTerraModEntities.CARNIFEX.get().m_20615_(level), d -> d.carnifex),
				new Case(AvariTerraModEntities.SOUL_THRALLS.get().m_20615_(level), d -> d.soul_thralls),
				new Case(vessel, d -> d.spirit_vessels),
				new Case(AvariTerraModEntities.ABSOLON.get().m_20615_(level), d -> d.absolon),
				new Case(AvariTerraModEntities.WANDER.get().m_20615_(level), d -> d.wander),
				new Case(AvariTerraModEntities.COLLECTOR.get().m_20615_(level), d -> d.collector));
		for (Case c : cases) {
			String name = c.mob().getClass().getSimpleName();
			// The assignment installs a fresh all-on config on each pass and picks this mob's
			// setting from that same object. The edits below therefore change the live config and
			// never carry into the next mob's pass.
			MobSetting setting = c.setting().apply(AvariTerraConfig.DATA = all(true, 100));
			assertTrue(spawns(c.mob(), level, MobSpawnType.NATURAL), name);
			// Chances of 100 and 0 fix the outcome, so a single post decides each step.
			setting.spawn_chance_percent = 0;
			assertFalse(spawns(c.mob(), level, MobSpawnType.NATURAL), name);
			setting.spawn_chance_percent = 100;
			// The chance is back at 100 percent, so only the disabled flag can block the next two
			// spawns.
			setting.enabled = false;
			assertFalse(spawns(c.mob(), level, MobSpawnType.NATURAL), name);
			assertFalse(spawns(c.mob(), level, MobSpawnType.CHUNK_GENERATION), name);
		}
	}

	@Test
	void otherReasonsMobsAndClientLevelsPass() {
		// Every setting is off, yet all three spawns below must still pass.
		AvariTerraConfig.DATA = all(false, 0);
		Mob carnifex = AvariTerraModEntities.CARNIFEX.get().m_20615_(level);
		assertTrue(spawns(carnifex, level, MobSpawnType.SPAWNER));
		// A client level built over the server level's registries.
		assertTrue(spawns(carnifex, new ClientLevel(level.m_9598_()), MobSpawnType.NATURAL));
		assertTrue(spawns(AvariTerraModEntities.SCHOLAR.get().m_20615_(level), level, MobSpawnType.NATURAL));
	}
}
