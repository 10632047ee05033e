// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean meat, fastFood;

    FoodProperties(int nutrition, float saturationModifier, boolean meat, boolean fastFood) {
        this.nutrition = nutrition; this.saturationModifier = saturationModifier; this.meat = meat; this.fastFood = fastFood;
    }
    public int m_38744_() { return nutrition; }
    public boolean m_38748_() { return fastFood; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean meat, fastFood;

        public Builder m_38760_(int n) { nutrition = n; return this; }
        public Builder m_38758_(float s) { saturationModifier = s; return this; }
        public Builder m_38757_() { meat = true; return this; }
        /**
         * No step here sets fastFood, so m_38748_ is false for every built value; Minecraft's
         * builder has fast().
         */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, meat, fastFood); }
    }
}
