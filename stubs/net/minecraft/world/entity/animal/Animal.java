// Stand-in for Minecraft's net.minecraft.world.entity.animal.Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    /**
     * Always false here, whereas Minecraft's Animal treats wheat as food.
     */
    public boolean m_6898_(ItemStack stack) { return false; }
    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) { if (!player.m_150110_().f_35937_) stack.m_41774_(1); }
}
