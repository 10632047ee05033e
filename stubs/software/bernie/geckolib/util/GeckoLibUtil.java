// Stand-in for GeckoLib's software.bernie.geckolib.util.GeckoLibUtil.
package software.bernie.geckolib.util;

public final class GeckoLibUtil {}
