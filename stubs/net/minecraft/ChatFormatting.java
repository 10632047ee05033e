// Stand-in for Minecraft's net.minecraft.ChatFormatting.
package net.minecraft;

/**
 * Holds only some of the game's colours and formats; RESET and the rest are absent.
 */
public enum ChatFormatting {
    DARK_GREEN('2', 0x00AA00), DARK_RED('4', 0xAA0000), DARK_PURPLE('5', 0xAA00AA), GOLD('6', 0xFFAA00), GRAY('7', 0xAAAAAA),
    DARK_GRAY('8', 0x555555), GREEN('a', 0x55FF55), RED('c', 0xFF5555),
    YELLOW('e', 0xFFFF55), WHITE('f', 0xFFFFFF), ITALIC('o', null);

    private final char code;
    private final Integer color;

    ChatFormatting(char code, Integer color) { this.code = code; this.color = color; }
    public boolean m_126664_() { return color != null; }
    @Override public String toString() { return "\u00a7" + code; }
}
