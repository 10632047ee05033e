/*
 * Adds one extra body-part item to a mob's normal drops when the killer, as credited by the damage
 * source, is a player holding the Codex of Extraction in either hand. The item is chosen from the
 * victim's class, and the villager branch also depends on the villager's data level. Only the
 * server side adds drops.
 */
package net.alsanex.avariterra;

import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CustomDropEvent {

    @SubscribeEvent
    public static void onLivingDrop(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();

        // 仅在服务端处理
        if (entity.m_9236_().m_5776_()) return;

        // Damage with no entity behind it, or from a non-player entity, never reaches this branch.
        if (event.getSource().m_7639_() instanceof Player player) {
            ItemStack mainHandItem = player.m_21205_();
            ItemStack offHandItem = player.m_21206_();
            Item targetWeapon = AvariTerraModItems.CODEX_OF_EXTRACTION.get();
            // 主手或副手
            if (mainHandItem.m_150930_(targetWeapon) || offHandItem.m_150930_(targetWeapon)) {
                // The branches are ordered: Chicken must be tested before Animal, because a
                // chicken is also an Animal and would otherwise drop marrow.
                if (entity instanceof Pillager) {
                    addDrop(event, entity, AvariTerraModItems.ARM_OF_PILLAGER.get());
                } else if (entity instanceof IronGolem) {
                    addDrop(event, entity, AvariTerraModItems.CORE_OF_GOLEM.get());
                } else if (entity instanceof Ravager) {
                    addDrop(event, entity, AvariTerraModItems.RAVAGER_TEETH.get());
                } else if (entity instanceof Chicken) {
                    addDrop(event, entity, AvariTerraModItems.BLACK_FEATHER.get());
                } else if (entity instanceof Animal) {
                    addDrop(event, entity, AvariTerraModItems.MARROW_OF_ANIMAL.get());
                } else if (entity instanceof Illusioner || entity instanceof Witch) {
                    addDrop(event, entity, AvariTerraModItems.BRAIN_OF_REBEL.get());
                } else if (entity instanceof EnderMan) {
                    addDrop(event, entity, AvariTerraModItems.VOID_NERVE.get());
                } else if (entity instanceof Villager villager) {
                    // A level value of 5 or more gives the gallbladder, while 1–4 gives the heart;
                    // for example, level 4 gives HEART_OF_VILLAGER.
                    if (villager.m_7141_().m_35576_() >= 5) {
                        addDrop(event, entity, AvariTerraModItems.GALLBLADDER_OF_GREED.get());
                    } else {
                        addDrop(event, entity, AvariTerraModItems.HEART_OF_VILLAGER.get());
                    }
                }
            }
        }
    }

    /**
     * Spawns a count of 1 at the victim's position, and appends it so the existing drops stay in
     * the list.
     */
    private static void addDrop(LivingDropsEvent event, LivingEntity entity, Item itemToDrop) {
        ItemEntity itemEntity = new ItemEntity(entity.m_9236_(),
                entity.m_20185_(),
                entity.m_20186_(),
                entity.m_20189_(),
                new ItemStack(itemToDrop, 1));
        event.getDrops().add(itemEntity);
    }
}
