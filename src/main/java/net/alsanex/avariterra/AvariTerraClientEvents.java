/*
 * Replaces the fog distances on the client while the local player stands in the
 * avariterra:burntland biome; anywhere else the event is left untouched. The fog distance comes
 * from the chunk counts in AvariTerraConfig.DATA, and the LBYY mob effect picks the larger default
 * count.
 */
package net.alsanex.avariterra;

import net.alsanex.avariterra.init.AvariTerraModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AvariTerraClientEvents {

    /**
     * Converts the configured chunk counts into block distances.
     */
    private static final int BLOCKS_PER_CHUNK = 16;

    @SubscribeEvent
    public static void onFogRender(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.m_91087_();

        // No player exists before a world is joined, so there is no position to test.
        if (mc.f_91074_ == null) return;

        Player player = mc.f_91074_;
        BlockPos pos = player.m_20183_();

        // The key is rebuilt on every fog event; only its namespace and path matter for the
        // equality check below.
        ResourceKey<Biome> avariterraKey = ResourceKey.m_135785_(Registries.f_256952_,
                ResourceLocation.fromNamespaceAndPath("avariterra", "burntland"));

        var currentBiomeKey = mc.f_91074_.m_9236_().m_204166_(pos).m_203543_();

        // An unregistered biome yields an empty key, and orElse(null) turns that into a plain
        // mismatch, so the method returns.
        if (!avariterraKey.equals(currentBiomeKey.orElse(null))) {
            return;
        }

        boolean hasLbyy = player.m_21023_(AvariTerraModMobEffects.LBYY.get());
        // With the defaults, normal fog is 2.0 × 16 = 32 blocks, and with LBYY it is 4.0 × 16 = 64
        // blocks.
        float fogDistance = hasLbyy ? (AvariTerraConfig.DATA.fog_lbyy_chunks * BLOCKS_PER_CHUNK) : (AvariTerraConfig.DATA.fog_normal_chunks * BLOCKS_PER_CHUNK);

        // The near plane sits at three quarters of the far plane, for example 24 of 32 blocks, so
        // fog thickens over the last quarter.
        event.setNearPlaneDistance(fogDistance * 0.75f);
        event.setFarPlaneDistance(fogDistance);
        event.setCanceled(true); // Cancelling applies the adjusted fog distances.
    }
}
