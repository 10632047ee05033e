/*
 * Maps ForsinEntity to its GeckoLib resources. The animation and geometry files are fixed, and the
 * texture is looked up under textures/entities by the name the entity's getTexture() returns at
 * render time, so one model can show several skins.
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.ForsinEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ForsinModel extends GeoModel<ForsinEntity> {
	@Override
	public ResourceLocation getAnimationResource(ForsinEntity entity) {
		return ResourceLocation.parse("avariterra:animations/forsinnn.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ForsinEntity entity) {
		return ResourceLocation.parse("avariterra:geo/forsinnn.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ForsinEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
