// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND), OFFHAND(Type.HAND), FEET(Type.ARMOR), LEGS(Type.ARMOR), CHEST(Type.ARMOR), HEAD(Type.ARMOR);

    public enum Type { HAND, ARMOR }
    /**
     * Unlike Minecraft, no getter exposes this type.
     */
    private final Type type;
    EquipmentSlot(Type type) { this.type = type; }
}
