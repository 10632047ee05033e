// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute (with RangedAttribute's bounds).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue, min, max;

    /**
     * Unlike RangedAttribute, bad bounds or defaults never throw here.
     */
    public Attribute(String descriptionId, double defaultValue, double min, double max) { this.descriptionId = descriptionId; this.defaultValue = defaultValue; this.min = min; this.max = max; }
    public double m_22082_() { return defaultValue; }
    public double m_6740_(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
    @Override public String toString() { return descriptionId; }
}
