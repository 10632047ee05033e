/*
 * Registers the eight entity types and, on the mod bus, wires them into setup. Common setup queues
 * each entity's init, which sets spawn rules. Attribute creation gives every type its stat set.
 * Each builder marks its type for velocity updates, a tracking range of 64 and an update interval
 * of 3. The packet constructor serves as the client factory, and the width and height are chosen
 * per type.
 */
package net.alsanex.avariterra.init;

import net.alsanex.avariterra.AvariTerraMod;
import net.alsanex.avariterra.entity.CollectorEntity;
import net.alsanex.avariterra.entity.ExecutessplusEntity;
import net.alsanex.avariterra.entity.ForsinEntity;
import net.alsanex.avariterra.entity.ScholarEntity;
import net.alsanex.avariterra.entity.SlaveEntity;
import net.alsanex.avariterra.entity.TrueformlanterkeeperEntity;
import net.alsanex.avariterra.entity.TrueformthecollectorEntity;
import net.alsanex.avariterra.entity.WanderEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AvariTerraModEntities {
	/**
	 * Attached to the mod bus in the mod constructor; each entry below is built lazily through
	 * register.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, AvariTerraMod.MODID);
	/**
	 * Registry name "absolon" maps to ForsinEntity. Only this type and the carnifex and two
	 * true-form types call m_20719_, and all four are monsters.
	 */
	public static final RegistryObject<EntityType<ForsinEntity>> ABSOLON = register("absolon",
			EntityType.Builder.<ForsinEntity>m_20704_(ForsinEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ForsinEntity::new).m_20719_().m_20699_(1.2f, 2.6f));
	public static final RegistryObject<EntityType<ExecutessplusEntity>> CARNIFEX = register("carnifex",
			EntityType.Builder.<ExecutessplusEntity>m_20704_(ExecutessplusEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ExecutessplusEntity::new).m_20719_().m_20699_(1.0f, 2.8f));
	/**
	 * The collector, scholar and wander types are CREATURE rather than MONSTER and share a 0.6 by
	 * 1.8 size.
	 */
	public static final RegistryObject<EntityType<CollectorEntity>> COLLECTOR = register("collector",
			EntityType.Builder.<CollectorEntity>m_20704_(CollectorEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CollectorEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ScholarEntity>> SCHOLAR = register("scholar",
			EntityType.Builder.<ScholarEntity>m_20704_(ScholarEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(ScholarEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * The "soul_thralls" registry name is backed by SlaveEntity.
	 */
	public static final RegistryObject<EntityType<SlaveEntity>> SOUL_THRALLS = register("soul_thralls",
			EntityType.Builder.<SlaveEntity>m_20704_(SlaveEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(SlaveEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<TrueformlanterkeeperEntity>> TRUEFORMLANTERKEEPER = register("trueformlanterkeeper",
			EntityType.Builder.<TrueformlanterkeeperEntity>m_20704_(TrueformlanterkeeperEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TrueformlanterkeeperEntity::new).m_20719_().m_20699_(0.8f, 2.2f));
	public static final RegistryObject<EntityType<TrueformthecollectorEntity>> TRUEFORMTHECOLLECTOR = register("trueformthecollector",
			EntityType.Builder.<TrueformthecollectorEntity>m_20704_(TrueformthecollectorEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(TrueformthecollectorEntity::new).m_20719_().m_20699_(1.2f, 2.8f));
	public static final RegistryObject<EntityType<WanderEntity>> WANDER = register("wander",
			EntityType.Builder.<WanderEntity>m_20704_(WanderEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(WanderEntity::new).m_20699_(0.6f, 1.8f));

	/**
	 * The supplier defers builder.m_20712_(name) until the registry event, and the same name is
	 * used as the registry key.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		return REGISTRY.register(name, () -> builder.m_20712_(name));
	}

	/**
	 * enqueueWork runs the inits on the main thread after the parallel setup stage, since spawn
	 * rule registration is not meant to run concurrently.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			ForsinEntity.init();
			ExecutessplusEntity.init();
			CollectorEntity.init();
			ScholarEntity.init();
			SlaveEntity.init();
			TrueformlanterkeeperEntity.init();
			TrueformthecollectorEntity.init();
			WanderEntity.init();
		});
	}

	/**
	 * Each of the eight types needs an entry here; a living entity type without attributes fails
	 * when it is created. The get() calls are valid because this event fires after entity
	 * registration.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(ABSOLON.get(), ForsinEntity.createAttributes().m_22265_());
		event.put(CARNIFEX.get(), ExecutessplusEntity.createAttributes().m_22265_());
		event.put(COLLECTOR.get(), CollectorEntity.createAttributes().m_22265_());
		event.put(SCHOLAR.get(), ScholarEntity.createAttributes().m_22265_());
		event.put(SOUL_THRALLS.get(), SlaveEntity.createAttributes().m_22265_());
		event.put(TRUEFORMLANTERKEEPER.get(), TrueformlanterkeeperEntity.createAttributes().m_22265_());
		event.put(TRUEFORMTHECOLLECTOR.get(), TrueformthecollectorEntity.createAttributes().m_22265_());
		event.put(WANDER.get(), WanderEntity.createAttributes().m_22265_());
	}
}
