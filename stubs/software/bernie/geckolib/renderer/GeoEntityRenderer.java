// Stand-in for GeckoLib's software.bernie.geckolib.renderer.GeoEntityRenderer.
package software.bernie.geckolib.renderer;

public class GeoEntityRenderer<T extends net.minecraft.world.entity.Entity & software.bernie.geckolib.core.animatable.GeoAnimatable> {}
