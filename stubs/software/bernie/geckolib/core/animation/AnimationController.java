// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.AnimationController.
package software.bernie.geckolib.core.animation;

public class AnimationController<T extends software.bernie.geckolib.core.animatable.GeoAnimatable> { public enum State { RUNNING, TRANSITIONING, PAUSED, STOPPED } }
