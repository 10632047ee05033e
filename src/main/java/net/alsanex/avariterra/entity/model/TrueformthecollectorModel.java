/*
 * Tells GeckoLib which resources render TrueformthecollectorEntity. A single animation file and a
 * single geometry file are used for every instance. The texture location is assembled from the
 * entity's getTexture() name each time it is requested, so switching that name changes the skin
 * alone.
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.TrueformthecollectorEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TrueformthecollectorModel extends GeoModel<TrueformthecollectorEntity> {
	@Override
	public ResourceLocation getAnimationResource(TrueformthecollectorEntity entity) {
		return ResourceLocation.parse("avariterra:animations/true_form_the_collectioner_back.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TrueformthecollectorEntity entity) {
		return ResourceLocation.parse("avariterra:geo/true_form_the_collectioner_back.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TrueformthecollectorEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
