// Stand-in for Curios's top.theillusivec4.curios.api.SlotContext.
package top.theillusivec4.curios.api;

public class SlotContext {}
