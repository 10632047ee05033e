/*
 * Entry point of the mod, created by the loader through the annotation. The constructor takes the
 * mod event bus and attaches the deferred registers for sounds, blocks, items, entity types and
 * mob effects to it, so each one fills in when its registry event fires. It then puts
 * CustomDropEvent's static handlers on the game-wide Forge bus.
 */
package net.alsanex.avariterra;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.alsanex.avariterra.init.AvariTerraModMobEffects;
import net.alsanex.avariterra.init.AvariTerraModSounds;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("avariterra")
public class AvariTerraMod {
	/**
	 * Namespace of every registry name in the mod; it must equal the annotation's id.
	 */
	public static final String MODID = "avariterra";

	public AvariTerraMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		AvariTerraModSounds.REGISTRY.register(bus);
		AvariTerraModBlocks.REGISTRY.register(bus);
		AvariTerraModItems.REGISTRY.register(bus);
		AvariTerraModEntities.REGISTRY.register(bus);
		AvariTerraModMobEffects.REGISTRY.register(bus);
		// CustomDropEvent has static handlers and no subscriber annotation, so its class goes on the Forge bus here.
		MinecraftForge.EVENT_BUS.register(CustomDropEvent.class);
	}
}
