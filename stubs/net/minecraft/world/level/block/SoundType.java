// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType.
package net.minecraft.world.level.block;

public class SoundType {
    /**
     * Each constant is an empty object; Minecraft's carry volume, pitch and sound events.
     */
    public static final SoundType f_56736_ = new SoundType(), f_56742_ = new SoundType(), f_56743_ = new SoundType(), f_56727_ = new SoundType(),
        f_56728_ = new SoundType(), f_56762_ = new SoundType(), f_154653_ = new SoundType(), f_154659_ = new SoundType(),
        f_271168_ = new SoundType(), f_276571_ = new SoundType(), f_56740_ = new SoundType(), f_56739_ = new SoundType();
}
