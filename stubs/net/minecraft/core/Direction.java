// Stand-in for Minecraft's net.minecraft.core.Direction.
package net.minecraft.core;

public enum Direction {
    DOWN(1, -1, Axis.Y, 0, -1, 0), UP(0, -1, Axis.Y, 0, 1, 0), NORTH(3, 2, Axis.Z, 0, 0, -1),
    SOUTH(2, 0, Axis.Z, 0, 0, 1), WEST(5, 1, Axis.X, -1, 0, 0), EAST(4, 3, Axis.X, 1, 0, 0);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int opposite, data2d, stepX, stepY, stepZ;
    private final Axis axis;

    Direction(int opposite, int data2d, Axis axis, int x, int y, int z) { this.opposite = opposite; this.data2d = data2d; this.axis = axis; stepX = x; stepY = y; stepZ = z; }

    public Direction m_122424_() { return values()[opposite]; }
    public Direction m_122427_() { return turn(1); }
    public Direction m_122428_() { return turn(3); }
    private Direction turn(int quarters) { if (axis == Axis.Y) throw new IllegalStateException("Unable to get Y-rotated facing of " + this); return BY_2D[(data2d + quarters) % 4]; }
    public Axis m_122434_() { return axis; }
    public int m_122416_() { return data2d; }
    public static Direction m_122407_(int data2d) { return BY_2D[Math.abs(data2d % 4)]; }
    public static Direction m_122364_(double yRot) { return m_122407_((int) Math.floor(yRot / 90.0 + 0.5) & 3); }
    public int m_122429_() { return stepX; }
    public int m_122430_() { return stepY; }
    public int m_122431_() { return stepZ; }

    public enum Axis { X, Y, Z }
}
