/*
 * Client-only subscriber on the mod bus that gives each registered entity type a GeckoLib renderer
 * paired with its own model class. Model names follow the entity classes rather than the registry
 * names, so the absolon type draws with ForsinModel and the soul thralls with SlaveModel.
 */
package net.alsanex.avariterra.init;

import net.alsanex.avariterra.entity.model.CollectorModel;
import net.alsanex.avariterra.entity.model.ExecutessplusModel;
import net.alsanex.avariterra.entity.model.ForsinModel;
import net.alsanex.avariterra.entity.model.ScholarModel;
import net.alsanex.avariterra.entity.model.SlaveModel;
import net.alsanex.avariterra.entity.model.TrueformlanterkeeperModel;
import net.alsanex.avariterra.entity.model.TrueformthecollectorModel;
import net.alsanex.avariterra.entity.model.WanderModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AvariTerraModEntityRenderers {
	/**
	 * Each factory lambda builds a fresh model every time the game creates renderers. A new entity
	 * type needs a line here as well as in the entity registry, or it has no renderer.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(AvariTerraModEntities.ABSOLON.get(), context -> new GeoEntityRenderer<>(context, new ForsinModel()));
		event.registerEntityRenderer(AvariTerraModEntities.CARNIFEX.get(), context -> new GeoEntityRenderer<>(context, new ExecutessplusModel()));
		event.registerEntityRenderer(AvariTerraModEntities.COLLECTOR.get(), context -> new GeoEntityRenderer<>(context, new CollectorModel()));
		event.registerEntityRenderer(AvariTerraModEntities.SCHOLAR.get(), context -> new GeoEntityRenderer<>(context, new ScholarModel()));
		event.registerEntityRenderer(AvariTerraModEntities.SOUL_THRALLS.get(), context -> new GeoEntityRenderer<>(context, new SlaveModel()));
		event.registerEntityRenderer(AvariTerraModEntities.TRUEFORMLANTERKEEPER.get(), context -> new GeoEntityRenderer<>(context, new TrueformlanterkeeperModel()));
		event.registerEntityRenderer(AvariTerraModEntities.TRUEFORMTHECOLLECTOR.get(), context -> new GeoEntityRenderer<>(context, new TrueformthecollectorModel()));
		event.registerEntityRenderer(AvariTerraModEntities.WANDER.get(), context -> new GeoEntityRenderer<>(context, new WanderModel()));
	}
}
