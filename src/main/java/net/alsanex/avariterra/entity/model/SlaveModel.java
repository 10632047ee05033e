/*
 * Returns the GeckoLib animation, geometry and texture locations for SlaveEntity. Animation and
 * geometry are fixed slave files. The texture path is formed from the entity's own getTexture()
 * value, so instances may differ in appearance.
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.SlaveEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SlaveModel extends GeoModel<SlaveEntity> {
	@Override
	public ResourceLocation getAnimationResource(SlaveEntity entity) {
		return ResourceLocation.parse("avariterra:animations/slave.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SlaveEntity entity) {
		return ResourceLocation.parse("avariterra:geo/slave.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SlaveEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
