/*
 * Registers the mod's sound events through a deferred register attached to the mod bus at
 * construction. Each event's location is the mod id plus the field's lowercase name, and the
 * sounds themselves come from the resource pack entries for those names. Callers use the fields to
 * play them.
 */
package net.alsanex.avariterra.init;

import net.alsanex.avariterra.AvariTerraMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AvariTerraModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, AvariTerraMod.MODID);
	public static final RegistryObject<SoundEvent> COLLECTHURT = sound("collecthurt");
	// Looked up by name: the carnifex, the advancement sounds and the Lybb tiers.
	public static final RegistryObject<SoundEvent> VICE_EXE = sound("vice_exe");
	public static final RegistryObject<SoundEvent> MORE2 = sound("more2");
	public static final RegistryObject<SoundEvent> FB = sound("fb");
	public static final RegistryObject<SoundEvent> FACEAB = sound("faceab");
	public static final RegistryObject<SoundEvent> FACESO = sound("faceso");
	public static final RegistryObject<SoundEvent> FC = sound("fc");
	public static final RegistryObject<SoundEvent> FG = sound("fg");
	public static final RegistryObject<SoundEvent> FT = sound("ft");
	public static final RegistryObject<SoundEvent> GAA = sound("gaa");
	public static final RegistryObject<SoundEvent> GOTTHEAXE = sound("gottheaxe");
	public static final RegistryObject<SoundEvent> GA = sound("ga");
	public static final RegistryObject<SoundEvent> METSLA = sound("metsla");
	public static final RegistryObject<SoundEvent> METCOLL = sound("metcoll");
	public static final RegistryObject<SoundEvent> FACECARNI = sound("facecarni");
	public static final RegistryObject<SoundEvent> GOTABSOLONCROSS = sound("gotabsoloncross");
	public static final RegistryObject<SoundEvent> FACETHEGEE = sound("facethegee");
	public static final RegistryObject<SoundEvent> FIRST = sound("first");
	public static final RegistryObject<SoundEvent> SECORD = sound("secord");
	public static final RegistryObject<SoundEvent> THIRD = sound("third");

	/**
	 * The name is both the registry key and the location path, so sound("fb") becomes
	 * avariterra:fb. A new sound needs a matching resource entry under that name.
	 */
	private static RegistryObject<SoundEvent> sound(String name) {
		return REGISTRY.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(AvariTerraMod.MODID, name)));
	}
}
