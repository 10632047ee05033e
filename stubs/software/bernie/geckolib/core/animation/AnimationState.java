// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationState.
package software.bernie.geckolib.core.animation;

public class AnimationState<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> {}
