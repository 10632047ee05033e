// Stand-in for Minecraft's net.minecraft.client.gui.screens.Screen.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean shiftDown;

    /**
     * Reads a flag that tests set by hand, not the keyboard state the game's Screen checks.
     */
    public static boolean m_96638_() { return shiftDown; }
}
