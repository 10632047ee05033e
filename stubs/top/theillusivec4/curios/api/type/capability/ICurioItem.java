// Stand-in for Curios's top.theillusivec4.curios.api.type.capability.ICurioItem.
package top.theillusivec4.curios.api.type.capability;

public interface ICurioItem {}
