/*
 * Registers one beneficial mob effect, "lbyy", tinted 0x8B0000. It is an empty anonymous subclass,
 * so it adds no tick behaviour. Its name is distinct from the item "lybb".
 */
package net.alsanex.avariterra.init;

import net.alsanex.avariterra.AvariTerraMod;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AvariTerraModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, AvariTerraMod.MODID);
	public static final RegistryObject<MobEffect> LBYY = REGISTRY.register("lbyy", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8B0000) {
	});
}
