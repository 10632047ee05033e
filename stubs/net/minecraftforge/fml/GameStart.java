// Stand-in for the game's launch: loads the mod, starts the stand-in server, spawns the mod's entities.
package net.minecraftforge.fml;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class GameStart {
    /**
     * Posts only the about-to-start server event, then spawns one of each entity type in the
     * avariterra namespace at (0, 64, 0), which the real game never does at launch.
     */
    public static void main(String[] args) {
        ModLoader.load();
        System.out.println("Mods: " + ModLoader.getMods().keySet());
        ModLoader.getSubscribers().forEach((c, bus) -> System.out.println("Subscriber on " + bus + ": " + c.getName()));
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            System.out.println(registry + ": " + registry.getKeys().stream().filter(k -> k.m_135827_().equals("avariterra")).sorted().toList());
        }
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        ServerLevel level = server.m_129783_();
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            if (!ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("avariterra")) continue;
            Entity entity = type.m_20615_(level);
            entity.m_6034_(0, 64, 0);
            level.m_7967_(entity);
            System.out.println("Spawned " + ForgeRegistries.ENTITY_TYPES.getKey(type) + ": " + entity.getClass().getSimpleName());
        }
        LevelStem overworld = server.m_206579_().m_175515_(Registries.f_256862_).m_123013_(LevelStem.f_63971_);
        MultiNoiseBiomeSource source = (MultiNoiseBiomeSource) overworld.f_63976_().f_62137_;
        System.out.println("Overworld biome source:");
        source.m_274409_().m_186850_().forEach(p -> System.out.println("  " + p.getSecond().m_203543_().map(Object::toString).orElse("?") + " at " + p.getFirst()));
    }
}
