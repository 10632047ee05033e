// Stand-in for GeckoLib's software.bernie.geckolib.core.animation.RawAnimation.
package software.bernie.geckolib.core.animation;

public final class RawAnimation {}
