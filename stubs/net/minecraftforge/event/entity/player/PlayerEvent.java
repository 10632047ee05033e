// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(Player player) { super(player); this.player = player; }

    @Override public Player getEntity() { return player; }

    public static class Clone extends PlayerEvent {
        private final Player original;
        /**
         * Kept without the isWasDeath getter Forge provides.
         */
        private final boolean wasDeath;

        public Clone(Player _new, Player oldPlayer, boolean wasDeath) { super(_new); original = oldPlayer; this.wasDeath = wasDeath; }

        public Player getOriginal() { return original; }

    }
}
