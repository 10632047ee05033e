/*
 * Tests that common setup writes a JSON config full of defaults when the file is missing, empty or
 * unparseable, and otherwise loads its values into AvariTerraConfig.DATA. setup() points the
 * avariterra.configdir property at a JUnit temp folder for one init call only. DATA is shared
 * static state, so it is saved when the test is built and restored after each test.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonParser;
import net.alsanex.avariterra.AvariTerraConfig.ConfigData;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest extends LoadedMod {
	private final ConfigData old = AvariTerraConfig.DATA;
	@TempDir Path dir;

	@AfterEach
	void restore() { AvariTerraConfig.DATA = old; }

	private static double biomeSize(Path configDir) throws Exception {
		// Reads the value straight from disk, so the tests check what was written and not only
		// what is in DATA.
		return JsonParser.parseString(Files.readString(configDir.resolve("avariterra/common-config.json"))).getAsJsonObject().get("avariterra_biome_size").getAsDouble();
	}

	/** Reruns the config's setup handler on the temp folder (a reposted event would reregister spawn placements). */
	private double setup() throws Exception {
		String oldDir = System.getProperty("avariterra.configdir");
		System.setProperty("avariterra.configdir", dir.toString());
		try {
			AvariTerraConfig.init(new FMLCommonSetupEvent());
		} finally {
			// LoadedMod's static block sets this property, so oldDir is not null here;
			// System.setProperty rejects a null value.
			System.setProperty("avariterra.configdir", oldDir);
		}
		return biomeSize(dir);
	}

	@Test
	void commonSetupWritesDefaultsThenReadsTheFile() throws Exception {
		// The loader's setup already wrote the file into the folder the property named at class
		// load.
		assertEquals(0.7, biomeSize(FMLPaths.CONFIGDIR.get()), "written by the loader's common setup");
		AvariTerraConfig.DATA = new ConfigData();
		assertEquals(0.7, setup());
		// Only two keys are written; every other field must come from the defaults, for example
		// fog_lbyy_chunks 4 and a carnifex spawn chance of 20.
		Files.writeString(dir.resolve("avariterra/common-config.json"), "{\"avariterra_biome_size\": 0.3, \"fog_normal_chunks\": 5}");
		assertEquals(0.3, setup());
		assertEquals(0.3, AvariTerraConfig.DATA.avariterra_biome_size);
		assertEquals(5f, AvariTerraConfig.DATA.fog_normal_chunks);
		assertEquals(4f, AvariTerraConfig.DATA.fog_lbyy_chunks);
		assertEquals(20, AvariTerraConfig.DATA.carnifex.spawn_chance_percent);
	}

	@Test
	void emptyOrBrokenFileIsRewritten() throws Exception {
		Path file = Files.createDirectories(dir.resolve("avariterra")).resolve("common-config.json");
		Files.writeString(file, "");
		AvariTerraConfig.DATA = new ConfigData();
		// DATA is changed to 0.3 first, so reading 0.7 afterwards proves the bad file was replaced
		// with defaults both on disk and in memory.
		AvariTerraConfig.DATA.avariterra_biome_size = 0.3;
		assertEquals(0.7, setup());
		assertEquals(0.7, AvariTerraConfig.DATA.avariterra_biome_size);
		Files.writeString(file, "{{ not json");
		assertEquals(0.7, setup());
		assertEquals(0.7, AvariTerraConfig.DATA.avariterra_biome_size);
	}
}
