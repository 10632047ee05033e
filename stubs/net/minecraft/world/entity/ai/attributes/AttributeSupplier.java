// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }
    public static Builder m_22244_() { return new Builder(); }
    public boolean m_22258_(Attribute a) { return baseValues.containsKey(a); }
    public AttributeInstance m_22246_(Attribute a) { return m_22258_(a) ? new AttributeInstance(a, baseValues.get(a)) : null; }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();
        public Builder m_22266_(Attribute a) { return m_22268_(a, a.m_22082_()); }
        public Builder m_22268_(Attribute a, double v) { baseValues.put(a, v); return this; }
        public AttributeSupplier m_22265_() { return new AttributeSupplier(baseValues); }
    }
}
