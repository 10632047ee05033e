/*
 * Tests the folio's curio tick. At game time 300 it whispers one of four lines to the action bar
 * and applies two effects lasting 40 ticks. At 301 it does nothing, and it also does nothing while
 * a curse curio is worn or in a client level. tickAt equips the folio in charm slot 0, sets the
 * time, and calls curioTick directly with a matching SlotContext, so no Curios tick loop is
 * involved.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

class CursedRelicTest extends LoadedMod {
	/** Wears the folio (a CursedRelic) and ticks it as Curios would at the given game time. */
	private static ItemStack tickAt(Player p, Level level, long time) {
		ItemStack folio = new ItemStack(AvariTerraModItems.FOLIO_OF_ALHAZRED.get());
		CuriosApi.getCuriosInventory(p).get().setEquippedCurio("charm", 0, folio);
		// The time is set before the tick because the tick decides from the level's game time.
		level.setGameTime(time);
		((ICurioItem) folio.m_41720_()).curioTick(new SlotContext("charm", p, 0, false, true), folio);
		return folio;
	}

	@Test
	void whispersAndAfflictsEvery100Ticks() {
		ServerLevel level = newOverworld();
		ServerPlayer p = new ServerPlayer(level.m_7654_(), level);
		tickAt(p, level, 300);
		assertEquals(1, p.actionBarMessages.size());
		// The line is chosen at random, so the test only checks that it is one of the four.
		assertTrue(List.of("Something old within you asks for kin.", "You wear a fragment, yet the whole remembers its shape.",
				"A piece cannot rest without its origin.", "Alone, it is only an echo of what it wants to be.")
				.contains(p.actionBarMessages.get(0).getString()));
		assertEquals(40, p.m_21124_(MobEffects.f_19604_).m_19557_());
		assertEquals(40, p.m_21124_(MobEffects.f_19613_).m_19557_());
	}

	@Test
	void silentOffTheBeatWithACurseOrOnTheClient() {
		ServerLevel level = newOverworld();
		ServerPlayer p = new ServerPlayer(level.m_7654_(), level);
		// One tick past 300 must produce no message and no effects.
		tickAt(p, level, 301);
		assertTrue(p.actionBarMessages.isEmpty());
		assertTrue(p.m_21220_().isEmpty());
		// The curse stays in its own slot while tickAt re-equips the charm. 400 is a multiple of
		// 100 like 300, so the silence here comes from the worn curse.
		CuriosApi.getCuriosInventory(p).get().setEquippedCurio("curse", 0, new ItemStack(AvariTerraModItems.MADNESS_OF_AZATHOTH.get()));
		tickAt(p, level, 400);
		assertTrue(p.actionBarMessages.isEmpty());
		assertTrue(p.m_21220_().isEmpty());
		ClientLevel client = new ClientLevel(level.m_9598_());
		// Player is abstract, hence the empty anonymous subclass; a client player at time 400 must
		// also get nothing.
		Player c = new Player(client, new BlockPos(0, 0, 0), 0) {};
		tickAt(c, client, 400);
		assertTrue(c.actionBarMessages.isEmpty());
		assertTrue(c.m_21220_().isEmpty());
	}
}
