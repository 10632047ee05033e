// Stand-in for Minecraft's net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

// What the game would show or do is recorded in the public lists below.
public abstract class Level implements LevelAccessor {
    public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    // addParticle records count 1, its velocity as the offsets and speed 0.
    public record Particle(ParticleOptions type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {}
    public record Blast(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {}
    public record EntityEvent(Entity entity, byte id) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Blast> explosions = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    public final List<Entity> addedEntities = new ArrayList<>(), removedEntities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, Integer> lightLevels = new HashMap<>();
    public final Map<BlockPos, Holder<Biome>> biomes = new HashMap<>();
    // Positions holding a powered redstone source; their neighbours receive a signal.
    public final Set<BlockPos> signalSources = new HashSet<>();
    public final List<Entity> entities = new ArrayList<>();
    private long gameTime, dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private DamageSources damageSources;

    protected Level(boolean isClientSide) { f_46443_ = isClientSide; }

    public boolean m_5776_() { return f_46443_; }
    public RandomSource m_213780_() { return f_46441_; }
    /**
     * Always null here, even when not client-side; in Minecraft a server level returns its server.
     */
    public MinecraftServer m_7654_() { return null; }
    public DamageSources m_269111_() { return damageSources == null ? damageSources = new DamageSources(m_9598_()) : damageSources; }

    public long m_46467_() { return gameTime; }
    public void setGameTime(long time) { gameTime = time; }
    public long m_46468_() { return dayTime; }
    public void m_8615_(long time) { dayTime = time; }
    public Difficulty m_46791_() { return difficulty; }
    public void setDifficulty(Difficulty d) { difficulty = d; }
    /**
     * Inhabited time is fixed at 0 and moon brightness at 1, where Minecraft reads them from the
     * chunk and the moon phase.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty, dayTime, 0, 1.0F); }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * Stores the state and returns true whatever the flags; Minecraft's setBlock also updates
     * neighbours and clients per flag and returns false when nothing changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }
    /**
     * Always leaves air and ignores isMoving; Minecraft leaves the fluid's own block, so water
     * stays in place.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    public int m_45524_(BlockPos pos, int skyDarken) { return Math.max(0, lightLevels.getOrDefault(pos, 15) - skyDarken); }
    public boolean m_276867_(BlockPos pos) { for (Direction d : Direction.values()) if (signalSources.contains(pos.m_121945_(d))) return true; return false; }

    public Holder<Biome> m_204166_(BlockPos pos) {
        Holder<Biome> b = biomes.get(pos);
        return b != null ? b : m_9598_().m_175515_(Registries.f_256952_).m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains")));
    }

    /**
     * Tests only the recorded blocks and ignores the entity; Minecraft's check also counts
     * colliding entities and the world border.
     */
    public boolean m_45756_(Entity entity, AABB box) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            for (AABB b : e.getValue().m_60812_(this, p).m_83299_()) if (b.m_82386_(p.m_123341_(), p.m_123342_(), p.m_123343_()).m_82381_(box)) return false;
        }
        return true;
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch)); }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch); }
    /**
     * Recorded like any sound even on a server level, where Minecraft plays nothing; distanceDelay
     * is ignored.
     */
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { m_6263_(null, x, y, z, sound, source, volume, pitch); }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd) { particles.add(new Particle(type, x, y, z, 1, xd, yd, zd, 0)); }
    public void m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { explosions.add(new Blast(source, x, y, z, radius, interaction)); }
    public void m_7605_(Entity entity, byte id) { entityEvents.add(new EntityEvent(entity, id)); }

    public boolean m_7967_(Entity entity) { entity.m_284535_(this); addedEntities.add(entity); entities.add(entity); return true; }
    // Called by Entity when it is removed (discard, kill, ...).
    public void onEntityRemoved(Entity entity) { if (entities.remove(entity)) removedEntities.add(entity); }
    public Player m_46003_(java.util.UUID id) { return m_6907_().stream().filter(p -> id.equals(p.m_20148_())).findFirst().orElse(null); }
    public List<Player> m_6907_() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public enum ExplosionInteraction { NONE, BLOCK }
}
