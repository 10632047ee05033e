// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public byte m_7060_() { return 10; }
    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v instanceof Tag t ? t.m_6426_() : v instanceof int[] a ? a.clone() : v)); return c; }
    private static int id(Object v) {
        return v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4 : v instanceof Float ? 5
            : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof Tag t ? t.m_7060_() : v instanceof int[] ? 11 : 0;
    }
    private Number num(String k) { return tags.get(k) instanceof Number n ? n : 0; }

    public Set<String> m_128431_() { return tags.keySet(); }
    public boolean m_128441_(String k) { return tags.containsKey(k); }
    public boolean m_128425_(String k, int type) { int t = id(tags.get(k)); return t == type || type == 99 && t >= 1 && t <= 6; }
    /**
     * Returns the new tag and accepts null, while the game's CompoundTag rejects null and returns
     * the tag it replaced.
     */
    public Tag m_128365_(String k, Tag v) { tags.put(k, v); return v; }
    public void m_128344_(String k, byte v) { tags.put(k, v); }
    public void m_128379_(String k, boolean v) { tags.put(k, (byte) (v ? 1 : 0)); }
    public void m_128405_(String k, int v) { tags.put(k, v); }
    public void m_128356_(String k, long v) { tags.put(k, v); }
    public void m_128350_(String k, float v) { tags.put(k, v); }
    public void m_128347_(String k, double v) { tags.put(k, v); }
    public void m_128359_(String k, String v) { tags.put(k, v); }
    public void m_128362_(String k, UUID u) { long a = u.getMostSignificantBits(), b = u.getLeastSignificantBits(); tags.put(k, new int[] {(int) (a >> 32), (int) a, (int) (b >> 32), (int) b}); }
    public byte m_128445_(String k) { return num(k).byteValue(); }
    public boolean m_128471_(String k) { return m_128445_(k) != 0; }
    public int m_128451_(String k) { return num(k).intValue(); }
    public long m_128454_(String k) { return num(k).longValue(); }
    public float m_128457_(String k) { return num(k).floatValue(); }
    public double m_128459_(String k) { return num(k).doubleValue(); }
    public String m_128461_(String k) { return tags.get(k) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String k, int type) { return tags.get(k) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type) ? l : new ListTag(); }
    public boolean m_128403_(String k) { return tags.get(k) instanceof int[] a && a.length == 4; }
    public UUID m_128342_(String k) {
        if (!(tags.get(k) instanceof int[] a && a.length == 4)) throw new IllegalArgumentException("No UUID under " + k);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    /**
     * Compares printed text, so an int 1 and a byte 1 under one key count as equal here, unlike
     * the game, where an IntTag and a ByteTag differ.
     */
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() { StringBuilder s = new StringBuilder("{"); tags.forEach((k, v) -> s.append(s.length() > 1 ? "," : "").append(k).append(':').append(v instanceof int[] a ? java.util.Arrays.toString(a) : v)); return s.append('}').toString(); }
}
