// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = a("max_health", 20, 1, 1024);
    public static final Attribute f_22277_ = a("follow_range", 32, 0, 2048);
    public static final Attribute f_22278_ = a("knockback_resistance", 0, 0, 1);
    public static final Attribute f_22279_ = a("movement_speed", 0.7, 0, 1024);
    public static final Attribute f_22281_ = a("attack_damage", 2, 0, 2048);
    public static final Attribute f_22282_ = a("attack_knockback", 0, 0, 5);
    public static final Attribute f_22283_ = a("attack_speed", 4, 0, 1024);
    public static final Attribute f_22284_ = a("armor", 0, 0, 30);
    public static final Attribute f_22285_ = a("armor_toughness", 0, 0, 20);

    private static Attribute a(String id, double def, double min, double max) { return new Attribute("attribute.name.generic." + id, def, min, max); }
}
