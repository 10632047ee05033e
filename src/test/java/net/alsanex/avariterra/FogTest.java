/*
 * Tests the client fog listeners. playerIn sets the biome at (0, 64, 0) in a client level and
 * makes a player there the client player. fog() posts RenderFog with near 1 and far 2 and reads
 * back both planes and whether the event was cancelled. Burntland fog is sized from the config's
 * chunk counts, with a larger count under LBYY. Cursed-coast fog switches between thick and clear
 * on END player ticks and plays a sound on each switch. Anywhere else, or with no client player,
 * the event is left untouched.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.alsanex.avariterra.init.AvariTerraModBiomes;
import net.alsanex.avariterra.init.AvariTerraModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.client.event.ViewportEvent.RenderFog;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FogTest extends LoadedMod {
	private final AvariTerraConfig.ConfigData old = AvariTerraConfig.DATA;
	private final ClientLevel level = new ClientLevel(new MinecraftServer().m_206579_());

	@AfterEach
	void restore() {
		AvariTerraConfig.DATA = old;
		// The client player is static, so it is cleared to keep one test's player out of the next.
		Minecraft.m_91087_().f_91074_ = null;
	}

	/** The client player at (0, 64, 0), in the given biome; plains lie elsewhere. */
	private Player playerIn(ResourceKey<Biome> biome) {
		BlockPos pos = new BlockPos(0, 64, 0);
		level.biomes.put(pos, level.m_9598_().m_175515_(Registries.f_256952_).m_246971_(biome));
		return Minecraft.m_91087_().f_91074_ = new Player(level, pos, 0) {};
	}

	/** Posts RenderFog (near 1, far 2); returns {near, far, cancelled}. */
	private static float[] fog() {
		RenderFog event = new RenderFog(1, 2);
		boolean cancelled = MinecraftForge.EVENT_BUS.post(event);
		// Packing the cancelled flag as 1 or 0 lets a single assertArrayEquals check all three
		// values.
		return new float[] {event.getNearPlaneDistance(), event.getFarPlaneDistance(), cancelled ? 1 : 0};
	}

	private void tick(Player player, long gameTime) {
		level.setGameTime(gameTime);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
	}

	@Test
	void burntlandFogFollowsTheConfigAndLbyy() {
		AvariTerraConfig.DATA = new AvariTerraConfig.ConfigData();
		AvariTerraConfig.DATA.fog_normal_chunks = 3;
		AvariTerraConfig.DATA.fog_lbyy_chunks = 5;
		Player player = playerIn(AvariTerraModBiomes.BURNTLAND_KEY);
		// 3 chunks give a far plane of 48 (16 blocks each) and a near plane of 36, three quarters
		// of far. Under LBYY, 5 chunks give 80 and 60.
		assertArrayEquals(new float[] {36, 48, 1}, fog());
		player.m_7292_(new MobEffectInstance(AvariTerraModMobEffects.LBYY.get(), 100));
		assertArrayEquals(new float[] {60, 80, 1}, fog());
	}

	@Test
	void fogElsewhereOrWithoutPlayerIsUntouched() {
		// Moving the player away from the only biome entry leaves them in plains.
		playerIn(AvariTerraModBiomes.BURNTLAND_KEY).m_6034_(40, 64, 40);
		assertArrayEquals(new float[] {1, 2, 0}, fog());
		Minecraft.m_91087_().f_91074_ = null;
		assertArrayEquals(new float[] {1, 2, 0}, fog());
	}

	@Test
	void cursedCoastFogCyclesWithSoundOnEachFlip() {
		Player player = playerIn(AvariTerraModBiomes.CURSED_COAST_KEY);
		player.m_6034_(40, 64, 40);
		// Ticking once outside the biome resets the coast state before the test begins.
		tick(player, 0); // outside: reset
		player.m_6034_(0.5, 64, 0.5);
		tick(player, 3000); // enters while clear: no sound
		assertTrue(level.sounds.isEmpty());
		// Clear fog has far 120 and near 30, a quarter of far; it is cancelled like the burntland
		// case.
		assertArrayEquals(new float[] {30, 120, 1}, fog());
		level.setGameTime(6000);
		// START phase ticks are ignored; only END ticks advance the cycle.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player)); // ignored
		tick(player, 6000); // flips to thick
		// Right after the switch, far has moved 0.5% of the way from 120 toward 10: 120 - 110 *
		// 0.005 = 119.45, with near at a quarter of that.
		float thick = 120f + (10f - 120f) * 0.005f;
		assertArrayEquals(new float[] {thick * 0.25f, thick, 1}, fog());
		tick(player, 9000); // flips to clear
		// The switch back moves far 0.5% of the way from that value back toward 120.
		assertEquals(thick + (120f - thick) * 0.005f, fog()[1]);
		assertSame(SoundEvents.f_11700_, level.sounds.get(0).sound());
		// Two switches give two sounds of the same event: pitch 0.5 for thick, then 1.0 for clear.
		// Entering at 3000 played none.
		assertEquals(List.of(0.5f, 1.0f), level.sounds.stream().map(Level.Sound::pitch).toList());
		player.m_6034_(40, 64, 40);
		tick(player, 9001); // leaving resets
		player.m_6034_(0.5, 64, 0.5);
		// The reset happened on the tick that left the biome, so coming back reads the full 120
		// without another tick.
		assertEquals(120f, fog()[1]);
	}
}
