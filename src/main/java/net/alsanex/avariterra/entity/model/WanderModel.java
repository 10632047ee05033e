/*
 * Gives GeckoLib the animation, geometry and texture locations for WanderEntity. The animation and
 * geometry are fixed wander files. The texture PNG under textures/entities is picked by the name
 * the entity reports through getTexture().
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.WanderEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WanderModel extends GeoModel<WanderEntity> {
	@Override
	public ResourceLocation getAnimationResource(WanderEntity entity) {
		return ResourceLocation.parse("avariterra:animations/wander.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WanderEntity entity) {
		return ResourceLocation.parse("avariterra:geo/wander.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WanderEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
