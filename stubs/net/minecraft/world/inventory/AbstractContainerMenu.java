// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

public abstract class AbstractContainerMenu {
    public final int f_38840_;

    /**
     * Takes no menu type, unlike Minecraft.
     */
    protected AbstractContainerMenu(int containerId) { this.f_38840_ = containerId; }
    public void m_6877_(Player player) {}
}
