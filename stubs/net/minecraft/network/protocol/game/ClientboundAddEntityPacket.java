// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundAddEntityPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
    /**
     * The entity is ignored, while the game's packet copies its id and position from it.
     */
    public ClientboundAddEntityPacket(Entity entity) {}
}
