// Stand-in for GeckoLib's software.bernie.geckolib.animatable.GeoEntity.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends software.bernie.geckolib.core.animatable.GeoAnimatable {
    @Override default double getTick(Object entity) { return ((net.minecraft.world.entity.Entity) entity).f_19797_; }
}
