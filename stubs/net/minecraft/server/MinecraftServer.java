// Stand-in for Minecraft's net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.BuiltinDimensionTypes;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

// Registries are built in code; the only data read are the data/<ns>/worldgen/biome/*.json files on the classpath.
public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld;

    /**
     * The game loads its registries from data packs and opens a level per dimension; here one
     * fixed registry set and a single level are built, and the nether stem is registered but gets
     * no level.
     */
    public MinecraftServer() {
        MappedRegistry<DimensionType> dimensionTypes = new MappedRegistry<>(Registries.f_256787_);
        Holder<DimensionType> overworldType = dimensionTypes.register(BuiltinDimensionTypes.f_223538_, new DimensionType());
        Holder<DimensionType> netherType = dimensionTypes.register(BuiltinDimensionTypes.f_223539_, new DimensionType());

        MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.f_256952_);
        for (String name : List.of("plains", "forest", "desert", "ocean", "beach", "nether_wastes"))
            biomes.register(ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("minecraft", name)), new Biome(new BiomeGenerationSettings(List.of())));
        loadDataBiomes(biomes);

        MappedRegistry<LevelStem> stems = new MappedRegistry<>(Registries.f_256862_);
        stems.register(LevelStem.f_63971_, new LevelStem(overworldType, generator(List.of(
                point(biomes, "ocean", -1.0F, 1.0F, -1.0F, 1.0F, -1.05F, -0.455F),
                point(biomes, "beach", -0.45F, 1.0F, -1.0F, 1.0F, -0.19F, -0.11F),
                point(biomes, "plains", -0.45F, 0.2F, -1.0F, 0.1F, -0.11F, 1.0F),
                point(biomes, "forest", -0.45F, 0.2F, 0.1F, 1.0F, -0.11F, 1.0F),
                point(biomes, "desert", 0.55F, 1.0F, -1.0F, 1.0F, -0.11F, 1.0F)),
                Blocks.f_50069_.m_49966_(), Blocks.f_49990_.m_49966_(), 63,
                SurfaceRules.m_198272_(
                        SurfaceRules.m_189394_(SurfaceRules.m_189425_(), SurfaceRules.m_189394_(SurfaceRules.m_202171_(0, false, 0, CaveSurface.FLOOR), SurfaceRules.m_189390_(Blocks.f_50440_.m_49966_()))),
                        SurfaceRules.m_189394_(SurfaceRules.m_202171_(0, true, 0, CaveSurface.FLOOR), SurfaceRules.m_189390_(Blocks.f_50493_.m_49966_()))))));
        stems.register(LevelStem.f_63972_, new LevelStem(netherType, generator(List.of(point(biomes, "nether_wastes", 0, 0, 0, 0, 0, 0)),
                Blocks.f_50134_.m_49966_(), Blocks.f_49991_.m_49966_(), 32, SurfaceRules.m_198272_(SurfaceRules.m_189390_(Blocks.f_50134_.m_49966_())))));

        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.f_268580_);
        List<ResourceKey<DamageType>> damageKeys = new ArrayList<>(List.of(DamageTypes.key("mob_attack"), DamageTypes.key("player_attack")));
        // Keys come only from the public ResourceKey fields of DamageTypes plus the two attack
        // keys, so every other damage type of the game is absent from this registry.
        for (Field f : DamageTypes.class.getFields()) if (f.getType() == ResourceKey.class) damageKeys.add(staticValue(f));
        for (ResourceKey<DamageType> key : damageKeys) damageTypes.register(key, damageType(key.m_135782_().m_135815_()));

        this.registryAccess = new RegistryAccess.ImmutableRegistryAccess(List.of(dimensionTypes, biomes, stems, damageTypes));
        this.overworld = new ServerLevel(this);
    }

    public RegistryAccess m_206579_() { return registryAccess; }
    public ServerLevel m_129783_() { return overworld; }

    // The vanilla message id is the camel-cased path, except for the two attack types.
    private static DamageType damageType(String id) {
        String msgId = switch (id) { case "mob_attack" -> "mob"; case "player_attack" -> "player"; default -> Pattern.compile("_([a-z])").matcher(id).replaceAll(m -> m.group(1).toUpperCase()); };
        return new DamageType(msgId, Set.of("generic", "magic", "indirect_magic").contains(id) ? 0.0F : 0.1F);
    }

    @SuppressWarnings("unchecked")
    private static <T> T staticValue(Field f) { try { return (T) f.get(null); } catch (IllegalAccessException e) { throw new IllegalStateException(e); } }

    private static Pair<Climate.ParameterPoint, Holder<Biome>> point(Registry<Biome> biomes, String name, float t0, float t1, float h0, float h1, float c0, float c1) {
        // Each point spans the full erosion and weirdness range at depth zero with no offset, so
        // only the given temperature, humidity and continentalness ranges choose among a handful
        // of biomes, far fewer than the game's overworld preset has.
        Climate.Parameter full = Climate.Parameter.m_186822_(-1.0F, 1.0F);
        return Pair.of(new Climate.ParameterPoint(Climate.Parameter.m_186822_(t0, t1), Climate.Parameter.m_186822_(h0, h1), Climate.Parameter.m_186822_(c0, c1), full, Climate.Parameter.m_186820_(0.0F), full, 0L),
                biomes.m_246971_(ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("minecraft", name))));
    }

    private static NoiseBasedChunkGenerator generator(List<Pair<Climate.ParameterPoint, Holder<Biome>>> points, BlockState block, BlockState fluid, int seaLevel, SurfaceRules.RuleSource surface) {
        return new NoiseBasedChunkGenerator(MultiNoiseBiomeSource.m_274596_(new Climate.ParameterList<>(points)),
                new Holder.Direct<>(new NoiseGeneratorSettings(null, block, fluid, null, surface, List.of(), seaLevel, false, true, true, false)));
    }

    private static void loadDataBiomes(MappedRegistry<Biome> biomes) {
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                Path root;
                if ("jar".equals(uri.getScheme())) {
                    FileSystem fs;
                    try { fs = FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(uri); }
                    root = fs.getPath("/data");
                } else root = Path.of(uri);
                List<Path> files;
                try (Stream<Path> walk = Files.walk(root)) { files = walk.filter(p -> p.toString().endsWith(".json")).sorted().toList(); }
                for (Path file : files) {
                    Path rel = root.relativize(file);
                    if (rel.getNameCount() < 4 || !rel.getName(1).toString().equals("worldgen") || !rel.getName(2).toString().equals("biome")) continue;
                    String path = rel.subpath(3, rel.getNameCount()).toString().replace('\\', '/');
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(rel.getName(0).toString(), path.substring(0, path.length() - 5));
                    // A data file whose id is already registered, such as minecraft:plains, is
                    // skipped, so it cannot replace a built-in biome the way a data pack override
                    // would in the game.
                    if (!biomes.m_7804_(id)) biomes.register(ResourceKey.m_135785_(Registries.f_256952_, id), parseBiome(Files.readString(file)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the biomes on the classpath", e);
        }
    }

    // Only the features are kept: a list per generation step of placed feature ids.
    private static Biome parseBiome(String text) {
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        List<List<String>> features = new ArrayList<>();
        if (json.has("features")) for (JsonElement step : json.getAsJsonArray("features")) {
            List<String> ids = new ArrayList<>();
            if (step.isJsonArray()) for (JsonElement f : step.getAsJsonArray()) ids.add(f.getAsString()); else ids.add(step.getAsString());
            features.add(ids);
        }
        return new Biome(new BiomeGenerationSettings(features));
    }
}
