/*
 * Checks the GeckoLib side of the mod's entities. It tests which animation each controller picks
 * for a given entity state, and that renderers and models resolve texture, geometry and animation
 * files from the entity. It also checks that every registered entity type writes and reads its
 * saved data unchanged. Controllers are driven by hand through a helper that builds the per-frame
 * animation state, so each assertion sees the controller's choice for exactly the state set just
 * before it.
 */
package net.alsanex.avariterra;

import static org.junit.jupiter.api.Assertions.*;
import static net.alsanex.avariterra.init.AvariTerraModEntities.*;

import java.util.List;

import net.alsanex.avariterra.entity.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

@SuppressWarnings({"rawtypes", "unchecked"})
class AnimationsTest extends LoadedMod {
	// A fresh overworld for each test instance; every entity below is created in it.
	ServerLevel level = newOverworld();

	/** Runs the named controller as GeckoLib does each frame; the first stage of what it plays, or null. */
	static String anim(Object entity, String controller, boolean moving, float limbSwingAmount) {
		// Reaches the named controller through the instance cache's manager for id 0.
		AnimationController c = ((GeoEntity) entity).getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get(controller);
		// Limb swing is 0 and partial tick 1; only the limb swing amount and the moving flag vary
		// between calls.
		c.process(new AnimationState((GeoEntity) entity, 0, limbSwingAmount, 1, moving));
		RawAnimation raw = c.getCurrentRawAnimation();
		// Only the first stage is returned, so a chained animation reports its opening animation.
		return raw == null ? null : raw.getAnimationStages().get(0).animationName();
	}

	static String main(Object entity, boolean moving) {
		return anim(entity, "main_controller", moving, 0);
	}

	@Test
	void controllersPickTheAnimationOfTheState() {
		// Both types have a movement controller that plays walk when moving and idle when still.
		for (EntityType<?> type : List.of(ABSOLON.get(), TRUEFORMTHECOLLECTOR.get())) {
			Entity e = type.m_20615_(level);
			assertEquals("walk", anim(e, "movement", true, 0));
			assertEquals("idle", anim(e, "movement", false, 0));
		}

		ExecutessplusEntity carnifex = CARNIFEX.get().m_20615_(level);
		assertEquals("idleee", main(carnifex, false));
		assertEquals("qulwalk", main(carnifex, true));
		// A limb swing amount of -0.2 counts as moving even with the moving flag off.
		assertEquals("qulwalk", anim(carnifex, "main_controller", false, -0.2F));
		// Priority runs upward here: attack state beats walking, a set animation beats the attack,
		// and zero health beats everything.
		carnifex.setAttackState(5);
		assertEquals("newattack", main(carnifex, true));
		carnifex.setAnimation("roar");
		assertEquals("roar", main(carnifex, true));
		carnifex.m_21153_(0);
		assertEquals("die", main(carnifex, true));

		SlaveEntity fresh = SOUL_THRALLS.get().m_20615_(level), thrall = SOUL_THRALLS.get().m_20615_(level);
		// A newly created thrall opens with summon; one loaded from saved data skips it.
		assertEquals("summon", main(fresh, true));
		thrall.m_20258_(fresh.m_20240_(new CompoundTag()));
		assertEquals("walkk", main(thrall, true), "a loaded thrall skips the summon");
		// After 20 ticks the fresh thrall's summon is over and it walks.
		for (int i = 0; i < 20; i++) fresh.m_8119_();
		assertEquals("walkk", main(fresh, true));
		assertEquals("idle", main(thrall, false));
		// With this field at 10, the thrall plays idle even while moving.
		thrall.f_20916_ = 10;
		assertEquals("idle", main(thrall, true));
		// A swing gives att2, a set animation overrides it, and zero health gives die.
		thrall.m_6674_(InteractionHand.MAIN_HAND);
		assertEquals("att2", main(thrall, true));
		thrall.setAnimation("bow");
		assertEquals("bow", main(thrall, true));
		thrall.m_21153_(0);
		assertEquals("die", main(thrall, true));

		CollectorEntity collector = COLLECTOR.get().m_20615_(level);
		// The collector sits while still and runs at a limb swing amount of 0.2. A set animation,
		// then the procedure field, then an active trade each override the one before.
		assertEquals("sit", main(collector, false));
		assertEquals("run", anim(collector, "main_controller", false, 0.2F));
		collector.setAnimation("bow");
		assertEquals("bow", main(collector, true));
		collector.animationprocedure = "count";
		assertEquals("count", main(collector, true));
		collector.setTrading(new ServerPlayer(level.m_7654_(), level));
		assertEquals("trader", main(collector, true));

		ScholarEntity scholar = SCHOLAR.get().m_20615_(level);
		// The scholar's movement controller plays idle even when moving. Its procedure controller
		// plays nothing until the procedure field is set, and from then on movement plays nothing.
		assertEquals("idle", anim(scholar, "movement", true, 0));
		assertNull(anim(scholar, "procedure", false, 0));
		scholar.animationprocedure = "read";
		assertEquals("read", anim(scholar, "procedure", false, 0));
		assertNull(anim(scholar, "movement", false, 0));

		// Day time is set to 14000 before the keeper is created, and set back to 0 for the wander
		// afterwards.
		level.m_8615_(14000);
		TrueformlanterkeeperEntity keeper = TRUEFORMLANTERKEEPER.get().m_20615_(level);
		Pillager victim = EntityType.f_20513_.m_20615_(level);
		victim.m_6034_(3, 0, 0);
		assertEquals("idle", main(keeper, false));
		assertEquals("walk", main(keeper, true));
		// A landed hit switches the keeper to attack. Once that animation runs out with a target
		// set it plays skill flame, and 100 generic damage gives die.
		assertTrue(keeper.m_7327_(victim));
		assertEquals("attack", main(keeper, true));
		keeper.m_6710_(victim);
		while (keeper.isAttackingAnim()) keeper.m_8119_();
		assertEquals("skill flame", main(keeper, true));
		keeper.m_6469_(level.m_269111_().m_269425_(), 100);
		assertEquals("die", main(keeper, true));

		level.m_8615_(0);
		WanderEntity wander = WANDER.get().m_20615_(level);
		assertEquals("idle", anim(wander, "movement", false, 0));
		assertEquals("walk", anim(wander, "movement", true, 0));
		// The attacking controller plays nothing until a swing has been followed by two ticks.
		assertNull(anim(wander, "attacking", true, 0));
		wander.m_6674_(InteractionHand.MAIN_HAND);
		wander.m_8119_();
		wander.m_8119_();
		assertEquals("attack", anim(wander, "attacking", true, 0));
		// Setting the procedure field plays that animation on its own controller and silences
		// movement.
		wander.animationprocedure = "wave";
		assertEquals("wave", anim(wander, "procedure", true, 0));
		assertNull(anim(wander, "movement", true, 0));
		AnimationController procedure = wander.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("procedure");
		procedure.stop(); // the one-shot play ends
		// Processing once more after the stop resets the procedure field to empty, which hands
		// control back to movement.
		anim(wander, "procedure", true, 0);
		assertEquals("empty", wander.animationprocedure);
		assertEquals("walk", anim(wander, "movement", true, 0));
		// The die controller plays nothing while the wander is alive; at zero health it plays die
		// and movement stops.
		assertNull(anim(wander, "die", true, 0));
		wander.m_21153_(0);
		assertEquals("die", anim(wander, "die", true, 0));
		assertNull(anim(wander, "movement", true, 0));
	}

	@Test
	void modelsTakeTheTextureFromTheEntity() throws Exception {
		// Every entity type in the mod's registry is checked, with its renderer built from the
		// registered provider.
		for (var entry : REGISTRY.getEntries()) {
			EntityType<?> type = entry.get();
			Entity e = type.m_20615_(level);
			GeoEntityRenderer renderer = (GeoEntityRenderer) EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context());
			ResourceLocation texture = renderer.m_5478_(e);
			// The default texture must exist as a classpath resource under assets.
			assertNotNull(getClass().getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()), texture.toString());
			// setTexture is looked up by name on each entity class; a type without a one-string
			// setTexture fails here.
			e.getClass().getMethod("setTexture", String.class).invoke(e, "probe");
			GeoModel model = renderer.getGeoModel();
			// Once set, the texture path is built from the given name under textures/entities.
			assertEquals("avariterra:textures/entities/probe.png", renderer.m_5478_(e).toString(), type.toString());
			assertTrue(model.getModelResource((GeoEntity) e).toString().matches("avariterra:geo/\\w+\\.geo\\.json"), type.toString());
			assertTrue(model.getAnimationResource((GeoEntity) e).toString().matches("avariterra:animations/\\w+\\.animation\\.json"), type.toString());
		}
	}

	@Test
	void everyEntityReadsBackWhatItSaves() {
		// Each type is saved, then every string, int and byte entry is changed and the data is
		// loaded into a fresh entity and saved again. The second save must equal the changed data,
		// which proves each changed field is read back.
		for (var entry : REGISTRY.getEntries()) {
			EntityType<?> type = entry.get();
			Entity e = type.m_20615_(level);
			if (e instanceof Merchant merchant)
				merchant.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42583_, 3), new ItemStack(Items.f_42675_), 7, 2, 0.05F));
			CompoundTag saved = e.m_20240_(new CompoundTag());
			assertEquals(type != SCHOLAR.get(), saved.m_128441_("Texture"), type.toString()); // the scholar never saves its (fixed) texture
			for (String key : List.copyOf(saved.m_128431_())) {
				// Tag ids 8, 3 and 1 are string, int and byte. Strings get a new value, ints grow
				// by 3, and bytes, which also hold booleans, are flipped.
				if (saved.m_128425_(key, 8)) saved.m_128359_(key, "saved_" + key.toLowerCase());
				else if (saved.m_128425_(key, 3)) saved.m_128405_(key, saved.m_128451_(key) + 3);
				else if (saved.m_128425_(key, 1)) saved.m_128379_(key, !saved.m_128471_(key));
			}
			Entity loaded = type.m_20615_(level);
			loaded.m_20258_(saved);
			assertEquals(saved, loaded.m_20240_(new CompoundTag()), type.toString());
		}
	}
}
