// Stand-in for GeckoLib's software.bernie.geckolib.core.animatable.GeoAnimatable.
package software.bernie.geckolib.core.animatable;

public interface GeoAnimatable {}
