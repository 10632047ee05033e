/*
 * Checks a LivingDropsEvent listener that adds one body-part item when a player holding the codex
 * kills certain mobs. The drops helper posts the event with an empty list, so anything in the list
 * afterwards was added by a listener. killer builds a server player holding one item in a chosen
 * hand. villager builds a villager from the int it is given, and 5 and 4 lead to different parts.
 * One test maps each victim to its part for both hands; the other covers sources and victims that
 * must add nothing.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class CodexDropTest extends LoadedMod {
	static List<ItemEntity> drops(LivingEntity victim, DamageSource source) {
		List<ItemEntity> drops = new ArrayList<>();
		// Looting is 0 and recentlyHit is true; the list starts empty, so its size counts exactly
		// what listeners added.
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(victim, source, drops, 0, true));
		return drops;
	}

	static ServerPlayer killer(ServerLevel level, InteractionHand hand, Item held) {
		ServerPlayer p = new ServerPlayer(level.m_7654_(), level);
		p.m_21008_(hand, new ItemStack(held));
		return p;
	}

	static Villager villager(ServerLevel level, int lvl) {
		Villager v = EntityType.f_20492_.m_20615_(level);
		v.m_34375_(v.m_7141_().m_35561_(lvl));
		return v;
	}

	@Test
	void codexKillDropsOnePartByVictimType() {
		ServerLevel level = newOverworld();
		Item codex = AvariTerraModItems.CODEX_OF_EXTRACTION.get();
		DamageSource main = level.m_269111_().m_269075_(killer(level, InteractionHand.MAIN_HAND, codex));
		DamageSource off = level.m_269111_().m_269075_(killer(level, InteractionHand.OFF_HAND, codex));
		// Each row is {victim, expected RegistryObject}. Two vanilla types share BRAIN_OF_REBEL,
		// and the two villager rows differ only in the int passed to villager.
		Object[][] cases = {
				{ EntityType.f_20513_.m_20615_(level), AvariTerraModItems.ARM_OF_PILLAGER },
				{ EntityType.f_20460_.m_20615_(level), AvariTerraModItems.CORE_OF_GOLEM },
				{ EntityType.f_20518_.m_20615_(level), AvariTerraModItems.RAVAGER_TEETH },
				{ EntityType.f_20555_.m_20615_(level), AvariTerraModItems.BLACK_FEATHER },
				{ AvariTerraModEntities.SOUL_THRALLS.get().m_20615_(level), AvariTerraModItems.MARROW_OF_ANIMAL },
				{ EntityType.f_20459_.m_20615_(level), AvariTerraModItems.BRAIN_OF_REBEL },
				{ EntityType.f_20495_.m_20615_(level), AvariTerraModItems.BRAIN_OF_REBEL },
				{ EntityType.f_20566_.m_20615_(level), AvariTerraModItems.VOID_NERVE },
				{ villager(level, 5), AvariTerraModItems.GALLBLADDER_OF_GREED },
				{ villager(level, 4), AvariTerraModItems.HEART_OF_VILLAGER } };
		for (Object[] c : cases) {
			LivingEntity victim = (LivingEntity) c[0];
			// The fixed z of -7 lets the last assertion show the part is spawned at the victim's
			// position and not at the origin.
			victim.m_6034_(3, 64, -7);
			Item want = ((RegistryObject<Item>) c[1]).get();
			// The same victim is reused for both sources, and each post gets a fresh list, so
			// every pass shows that either hand alone yields exactly one part.
			for (DamageSource source : List.of(main, off)) {
				List<ItemEntity> drops = drops(victim, source);
				assertEquals(1, drops.size(), victim + " " + want);
				assertSame(want, drops.get(0).m_32055_().m_41720_());
				assertEquals(1, drops.get(0).m_32055_().m_41613_());
				assertEquals(-7, drops.get(0).m_20189_());
			}
		}
	}

	@Test
	void noCodexNoPlayerOtherMobOrClientDropsNothing() {
		ServerLevel level = newOverworld();
		Item codex = AvariTerraModItems.CODEX_OF_EXTRACTION.get();
		LivingEntity pillager = EntityType.f_20513_.m_20615_(level);
		// A player holding another item adds nothing, even though the victim type appears in the
		// table.
		assertTrue(drops(pillager, level.m_269111_().m_269075_(killer(level, InteractionHand.MAIN_HAND, Items.f_42675_))).isEmpty());
		LivingEntity mob = EntityType.f_20495_.m_20615_(level);
		// A non-player mob holding the codex is the killer here, so having the item without being
		// a player is not enough.
		mob.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(codex));
		assertTrue(drops(pillager, level.m_269111_().m_269333_(mob)).isEmpty());
		// A source with no attacking entity adds nothing.
		assertTrue(drops(pillager, level.m_269111_().m_269425_()).isEmpty());
		DamageSource byCodex = level.m_269111_().m_269075_(killer(level, InteractionHand.MAIN_HAND, codex));
		// SCHOLAR is absent from the table, so even a valid codex kill adds nothing for it.
		assertTrue(drops(AvariTerraModEntities.SCHOLAR.get().m_20615_(level), byCodex).isEmpty());
		// A victim in a client level gets nothing, so the listener only adds drops on the server
		// side.
		ClientLevel client = new ClientLevel(level.m_9598_());
		assertTrue(drops(EntityType.f_20513_.m_20615_(client), byCodex).isEmpty());
	}
}
