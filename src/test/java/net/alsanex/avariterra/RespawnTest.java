/*
 * Checks the Clone handler that copies two persistent keys to the new player: lybb_mutation as a
 * double and useit as a boolean. When the old player had neither key, the new player's persistent
 * data must stay empty, so no defaults are written.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class RespawnTest extends LoadedMod {
	@Test
	void cloneCarriesMutationAndUseitOnlyWhenPresent() {
		ServerLevel level = newOverworld();
		ServerPlayer old = new ServerPlayer(level.m_7654_(), level), fresh = new ServerPlayer(level.m_7654_(), level);
		old.getPersistentData().m_128347_("lybb_mutation", 17.0);
		old.getPersistentData().m_128379_("useit", true);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
		assertEquals(17.0, fresh.getPersistentData().m_128459_("lybb_mutation"));
		assertTrue(fresh.getPersistentData().m_128471_("useit"));

		ServerPlayer never = new ServerPlayer(level.m_7654_(), level), next = new ServerPlayer(level.m_7654_(), level);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(next, never, true));
		assertTrue(next.getPersistentData().m_128431_().isEmpty());
	}
}
