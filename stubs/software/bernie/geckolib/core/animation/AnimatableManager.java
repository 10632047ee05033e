// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimatableManager.
package software.bernie.geckolib.core.animation;

public class AnimatableManager<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> { public static class ControllerRegistrar {} }
