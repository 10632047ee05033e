/*
 * On PlayerEvent.Clone, copies the "lybb_mutation" level and the "useit" flag from the original
 * player's persistent data to the new player, so both survive the clone. Each key is copied only
 * if the original has it, so a player who never took a dose gets neither key.
 */
package net.alsanex.avariterra.procedures;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MutationPersistence {
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player oldPlayer = event.getOriginal();
        Player newPlayer = event.getEntity();

        // 1. Move the mutation data from the original player to the new one
        if (oldPlayer.getPersistentData().m_128441_("lybb_mutation")) {
            double mutationLevel = oldPlayer.getPersistentData().m_128459_("lybb_mutation");
            newPlayer.getPersistentData().m_128347_("lybb_mutation", mutationLevel);
        }

        // 2. Carry over the "useit" flag as well
        if (oldPlayer.getPersistentData().m_128441_("useit")) {
            boolean tried = oldPlayer.getPersistentData().m_128471_("useit");
            newPlayer.getPersistentData().m_128379_("useit", tried);
        }
    }
}
