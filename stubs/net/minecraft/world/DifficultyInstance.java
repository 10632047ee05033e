// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;

    /**
     * Ignores all but the base difficulty, unlike the game.
     */
    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) { this.base = base; }

}
