/*
 * Defines an item the player holds use on for 40 ticks in a bow-drawing pose while particles rise
 * near the face on the client. On completion the server eases a negative max-health modifier
 * stored under a fixed UUID by 4, heals 4 health and shows particles and a sound. It then runs a
 * follow-up procedure, and one item is consumed unless the player is in creative-build mode.
 */
package net.alsanex.avariterra.item;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.alsanex.avariterra.procedures.LybbPlayerFinishesUsingItemProcedure;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class LybbItem extends Item {
    /**
     * The modifier is looked up and replaced under this UUID, so any code that applies the penalty
     * must use the same one or nothing is restored.
     */
    private static final UUID COLOUR_CURSE_HEALTH_UUID = UUID.fromString("a8b7c6d5-e4f3-4211-9a00-112233445566");

    public LybbItem() {
        super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237113_("Burned to inhale its forbidden vapors...")
                .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        tooltipComponents.add(Component.m_237113_("Grants unnatural vitality and expands the mind's eye.")
                .m_130940_(ChatFormatting.GOLD));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        // Sets how long use must be held before the finish method runs: 40 ticks is two seconds at
        // the standard 20 ticks per second.
        return 40;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Starting use and returning a consume result makes the hold count down to the finish
        // method instead of acting at once.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5929_(Level world, LivingEntity entity, ItemStack itemstack, int count) {
        // Runs on the client only, and only when the entity's tick count is a multiple of 4, so a
        // 40-tick hold gives about 10 particles.
        if (world.m_5776_() && entity instanceof Player && entity.f_19797_ % 4 == 0) {
            world.m_7106_(ParticleTypes.f_123762_, entity.m_20185_(), entity.m_20188_() - 0.2, entity.m_20189_(), 0.0, 0.05, 0.0);
        }
    }

    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
        if (entity instanceof Player player) {
            if (!world.m_5776_()) {
                AttributeInstance maxHealthAttr = player.m_21051_(Attributes.f_22276_);
                
                if (maxHealthAttr != null) {
                    AttributeModifier existingModifier = maxHealthAttr.m_22111_(COLOUR_CURSE_HEALTH_UUID);
                    
                    // Only a negative penalty is touched; a missing or non-negative modifier skips
                    // the heal and the message.
                    if (existingModifier != null && existingModifier.m_22218_() < 0.0) {
                        double currentPenalty = existingModifier.m_22218_();
                        // For example, -10 becomes -6 and is re-added. -4 becomes 0 and -2 becomes
                        // 2, and in both cases the modifier stays removed instead of turning into
                        // a bonus.
                        double newPenalty = currentPenalty + 4.0;
                        
                        // The old modifier is removed first because a modifier with the same UUID
                        // cannot be added while it is still present.
                        maxHealthAttr.m_22120_(COLOUR_CURSE_HEALTH_UUID);
                        
                        if (newPenalty < 0.0) {
                            maxHealthAttr.m_22125_(new AttributeModifier(
                                    COLOUR_CURSE_HEALTH_UUID, 
                                    "Colour Curse Decay", 
                                    newPenalty, 
                                    AttributeModifier.Operation.ADDITION
                            ));
                        }
                        
                        // 4 health is 2 hearts, which matches the message.
                        player.m_5634_(4.0F);

                        player.m_213846_(Component.m_237113_("Restored 2 hearts of maximum health.")
                                .m_130940_(ChatFormatting.GREEN));
                    }
                }

                if (world instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(
                            ParticleTypes.f_123777_, 
                            player.m_20185_(), 
                            player.m_20188_(), 
                            player.m_20189_() + player.m_20154_().f_82481_ * 0.5, 
                            7, 
                            0.1, 0.1, 0.1, 
                            0.05
                    );
                }

                world.m_5594_(null, player.m_20183_(), SoundEvents.f_11937_, SoundSource.PLAYERS, 0.3F, 1.2F);

                LybbPlayerFinishesUsingItemProcedure.execute(player);
            }

            // Runs on both sides so the client's copy of the stack shrinks in step with the
            // server's; creative-build players keep the item.
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
        }

        return itemstack;
    }
}
