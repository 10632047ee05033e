/*
 * Supplies GeckoLib with the resources for TrueformlanterkeeperEntity. The fixed animation and
 * geometry files have different base names. The texture is resolved per entity under
 * textures/entities from getTexture(), so the skin can vary between instances without changing the
 * geometry.
 */
package net.alsanex.avariterra.entity.model;

import net.alsanex.avariterra.entity.TrueformlanterkeeperEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TrueformlanterkeeperModel extends GeoModel<TrueformlanterkeeperEntity> {
	@Override
	public ResourceLocation getAnimationResource(TrueformlanterkeeperEntity entity) {
		return ResourceLocation.parse("avariterra:animations/tfolk.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TrueformlanterkeeperEntity entity) {
		return ResourceLocation.parse("avariterra:geo/true_form_of_lantern_keeper.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TrueformlanterkeeperEntity entity) {
		return ResourceLocation.parse("avariterra:textures/entities/" + entity.getTexture() + ".png");
	}

}
