/*
 * Gives GeckoLib the resource locations used to render ExecutessplusEntity. Animation and geometry
 * always point at the same executess files. The texture is chosen per call from the entity's
 * getTexture() name, so the skin can change while the model stays.
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.ExecutessplusEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ExecutessplusModel extends GeoModel<ExecutessplusEntity> {
	@Override
	public ResourceLocation getAnimationResource(ExecutessplusEntity entity) {
		return ResourceLocation.parse("avariterra:animations/executess.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ExecutessplusEntity entity) {
		return ResourceLocation.parse("avariterra:geo/executess.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ExecutessplusEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
