/*
 * Keeps one mutable ConfigData in DATA, read from config/avariterra/common-config.json through
 * Gson, which other classes read directly. On common setup it resolves the path and then loads it.
 * A missing file, an unreadable file or an empty file each leads to the current or default values
 * being written back. save() writes whatever DATA holds at that moment.
 */
package net.alsanex.avariterra;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AvariTerraConfig {
    private static final String FOLDER_NAME = "avariterra";
    private static final String FILE_NAME = "common-config.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // 数据存储对象
    public static ConfigData DATA = new ConfigData();
    /**
     * Null until setupPath runs; load() calls setupPath itself, so it can be called before the
     * setup event.
     */
    private static File CONFIG_FILE;

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // The path must be set before load, because load and save both use CONFIG_FILE.
        setupPath(); // 设置路径
        load();      // 读取
    }

    private static void setupPath() {
        // 1. 获取 config 根目录 (即 instance/config)
        Path configDir = FMLPaths.CONFIGDIR.get();
        // 2. 拼接你的文件夹路径 (即 config/avariterra)
        Path modConfigDir = configDir.resolve(FOLDER_NAME);
        File dir = modConfigDir.toFile();

        // 3. 如果目录不存在，就创建它
        if (!dir.exists()) {
            // The mkdirs result is not checked; a failure only surfaces later as an exception
            // inside save.
            dir.mkdirs();
        }

        // 4. 设置文件路径
        CONFIG_FILE = modConfigDir.resolve(FILE_NAME).toFile();
    }

    /**
     * 加载或重载配置
     */
    public static void load() {
        if (CONFIG_FILE == null) setupPath();

        // First run: the file does not exist yet, so the field defaults in ConfigData are written
        // out as the initial file.
        if (!CONFIG_FILE.exists()) {
            save(); // 不存在则用默认值生成
        } else {
            try (Reader reader = new FileReader(CONFIG_FILE)) {
                // Gson builds ConfigData through its no-arg constructor, so JSON keys that are
                // absent keep their field defaults.
                DATA = GSON.fromJson(reader, ConfigData.class);
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing throws, DATA still holds its previous value, which is the defaults on
                // the first load, and that value overwrites the broken file.
                save(); // 读取失败重置
            }
            // 空文件时使用默认值
            if (DATA == null) {
                DATA = new ConfigData();
                save();
            }
        }
    }

    /**
     * 保存配置到文件
     */
    public static void save() {
        // FileWriter truncates the file, so each save replaces the whole file with the current
        // DATA.
        try (Writer writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(DATA, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // JSON 数据结构
    public static class ConfigData {
        public double avariterra_biome_size = 0.7;
        public float fog_normal_chunks = 2.0f;
        public float fog_lbyy_chunks = 4.0f;
        public boolean enable_collector_spawn = true;
        public List<String> banned_minions = new ArrayList<>(Arrays.asList(
                "minecraft:wither", "minecraft:ender_dragon", "minecraft:warden"
        ));
        /**
         * For example, carnifex spawns on about 20% of natural spawn attempts; see
         * MobSpawnControl.shouldSpawn.
         */
        public MobSetting carnifex = new MobSetting(true, 20);
        public MobSetting soul_thralls = new MobSetting(true, 100);
        public MobSetting spirit_vessels = new MobSetting(true, 100);
        public MobSetting absolon = new MobSetting(true, 20);
        public MobSetting wander = new MobSetting(true, 50);
        public MobSetting collector = new MobSetting(true, 100);
    }

    /**
     * Pairs an on/off switch with a 0–100 chance that MobSpawnControl reads per spawn attempt.
     */
    public static class MobSetting {
        public boolean enabled;
        public int spawn_chance_percent;
        public MobSetting(boolean enabled, int chance) {
            this.enabled = enabled;
            this.spawn_chance_percent = chance;
        }
    }
}
