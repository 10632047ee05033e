// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }

    @Override public MinecraftServer m_7654_() { return server; }
    @Override public RegistryAccess m_9598_() { return server.m_206579_(); }
    public ServerLevel m_6018_() { return this; }
    public Entity m_8791_(UUID id) { return entities.stream().filter(e -> id.equals(e.m_20148_())).findFirst().orElse(null); }

    /**
     * Records the call and returns count, while the game sends the particles to nearby players and
     * returns how many received them.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        particles.add(new Particle(type, x, y, z, count, xOffset, yOffset, zOffset, speed));
        return count;
    }
}
