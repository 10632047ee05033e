// Stand-in for Curios's top.theillusivec4.curios.api.CuriosApi.
package top.theillusivec4.curios.api;

public final class CuriosApi {}
