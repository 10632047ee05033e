// Stand-in for Minecraft's net.minecraft.client.Minecraft.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    @Nullable public Player f_91074_;

    public static Minecraft m_91087_() { return instance; }
}
