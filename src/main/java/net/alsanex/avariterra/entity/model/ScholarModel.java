/*
 * Points GeckoLib at the resources for ScholarEntity. Its animation file and its geometry file
 * have different base names. The texture comes from textures/entities, named by whatever the
 * entity's getTexture() returns for each call.
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.ScholarEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScholarModel extends GeoModel<ScholarEntity> {
	@Override
	public ResourceLocation getAnimationResource(ScholarEntity entity) {
		return ResourceLocation.parse("avariterra:animations/tata.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ScholarEntity entity) {
		return ResourceLocation.parse("avariterra:geo/scholar.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ScholarEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
