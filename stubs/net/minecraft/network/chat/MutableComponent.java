// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    public MutableComponent m_130940_(ChatFormatting f) { formats.add(f); return this; }
    public MutableComponent m_130944_(ChatFormatting... fs) { Collections.addAll(formats, fs); return this; }
    public List<ChatFormatting> getFormats() { return Collections.unmodifiableList(formats); }
    public ChatFormatting getColor() { ChatFormatting c = null; for (ChatFormatting f : formats) if (f.m_126664_()) c = f; return c; }
    public String getString() { return text; }
    /**
     * Compares the format list in order, so BOLD added twice differs from BOLD added once, while
     * the game's style-based equality treats them alike.
     */
    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.text.equals(text) && m.translatable == translatable && m.formats.equals(formats); }
    @Override public int hashCode() { return text.hashCode(); }
    @Override public String toString() { return getString(); }
}
