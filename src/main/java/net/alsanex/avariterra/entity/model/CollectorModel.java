/*
 * Supplies GeckoLib with the animation, geometry and texture locations for CollectorEntity. The
 * animation and geometry paths are fixed. The texture path is built for each entity from
 * getTexture(), so each instance can show a different PNG under textures/entities.
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.CollectorEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CollectorModel extends GeoModel<CollectorEntity> {
	@Override
	public ResourceLocation getAnimationResource(CollectorEntity entity) {
		return ResourceLocation.parse("avariterra:animations/geckolib_entity2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CollectorEntity entity) {
		return ResourceLocation.parse("avariterra:geo/geckolib_entity2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CollectorEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
