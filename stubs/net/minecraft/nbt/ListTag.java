// Stand-in for Minecraft's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

/**
 * Accepts tags of mixed types, which the game's ListTag refuses.
 */
public class ListTag extends java.util.ArrayList<Tag> implements Tag {
    public byte m_7060_() { return 9; }
    public ListTag m_6426_() { ListTag l = new ListTag(); for (Tag t : this) l.add(t.m_6426_()); return l; }
}
