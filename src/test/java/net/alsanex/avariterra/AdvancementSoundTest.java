/*
 * Posts advancement-earned events on the Forge bus and checks the sound each one triggers. A
 * mapped advancement id plays its sound at the centre of the player's block and stores the level's
 * game time on the player. Another sound waits until 60 ticks have passed since that stored time.
 * Unmapped ids, and players on a client level, play nothing and store nothing.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import net.alsanex.avariterra.init.AvariTerraModSounds;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import org.junit.jupiter.api.Test;

class AdvancementSoundTest extends LoadedMod {
	static void earn(Player player, String id) {
		// The advancement carries only its id.
		MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(player, new Advancement(ResourceLocation.parse(id))));
	}

	@Test
	void mappedAdvancementPlaysItsSoundAtThePlayer() {
		ServerLevel level = newOverworld();
		level.setGameTime(1000);
		ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
		player.m_6034_(10.3, 70, -4.6);
		earn(player, "avariterra:getcarnifexaxe");
		assertEquals(1, level.sounds.size());
		Level.Sound s = level.sounds.get(0);
		assertSame(AvariTerraModSounds.GOTTHEAXE.get(), s.sound());
		// Position 10.3, 70, -4.6 lies in block 10, 70, -5, whose centre is 10.5, 70.5, -4.5. The
		// sound plays there with no excluded player, on the master channel at volume 100 and pitch
		// 1.
		assertEquals(new Level.Sound(null, 10.5, 70.5, -4.5, s.sound(), SoundSource.MASTER, 100F, 1F), s);
		assertEquals(1000, player.getPersistentData().m_128454_("LastAdvancementSoundTime"));
	}

	@Test
	void cooldownUnmappedIdsAndClientPlayNothing() {
		ServerLevel level = newOverworld();
		ServerPlayer player = new ServerPlayer(level.m_7654_(), level);
		level.setGameTime(500);
		earn(player, "minecraft:story/mine_stone");
		// Without a namespace the id parses into the minecraft namespace, so it does not match the
		// mod's id and plays nothing.
		earn(player, "foundburntland");
		assertTrue(level.sounds.isEmpty());
		assertFalse(player.getPersistentData().m_128441_("LastAdvancementSoundTime"));
		// This one plays at time 500. At 559 only 59 ticks have passed, so foundgate is held back;
		// at 560 the 60-tick gap is reached and it plays.
		earn(player, "avariterra:foundburntland");
		level.setGameTime(559);
		earn(player, "avariterra:foundgate");
		assertEquals(1, level.sounds.size());
		level.setGameTime(560);
		earn(player, "avariterra:foundgate");
		assertEquals(2, level.sounds.size());
		assertSame(AvariTerraModSounds.FG.get(), level.sounds.get(1).sound());
		assertEquals(560, player.getPersistentData().m_128454_("LastAdvancementSoundTime"));
		ClientLevel client = new ClientLevel(level.m_9598_());
		client.setGameTime(1000);
		// On the client nothing plays, even for a mapped id.
		earn(new Player(client, new BlockPos(0, 0, 0), 0) {}, "avariterra:foundburntland");
		assertTrue(client.sounds.isEmpty());
	}
}
