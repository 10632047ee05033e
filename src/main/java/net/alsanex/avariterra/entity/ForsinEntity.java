/*
 * Hostile GeckoLib-animated mob registered under the entity name "absolon". It keeps a synced
 * texture string that persists in the entity's saved tag. It chases and melees players and anyone
 * who hurts it. The registry calls init once during common setup, to restrict natural spawns, and
 * calls createAttributes for its stat set. The client renderer reads the animation controller
 * declared here.
 */
package net.alsanex.avariterra.entity;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ForsinEntity extends BurntlandMob implements GeoEntity {
	/**
	 * Synced texture key, so the client sees the same value the server sets.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ForsinEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * One animation cache per entity instance; GeckoLib stores controller state in it.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Client-side factory named by setCustomClientFactory; the packet is ignored and the ABSOLON
	 * type is used.
	 */
	public ForsinEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AvariTerraModEntities.ABSOLON.get(), world);
	}

	public ForsinEntity(EntityType<ForsinEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 20;
		this.m_21557_(false);
		this.m_274367_(0.6F);
		this.m_21530_();
	}

	/**
	 * The default "forsinnn" is defined here, before any saved tag is read, so getTexture has a
	 * value even for a freshly spawned mob.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(TEXTURE, "forsinnn");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	/**
	 * Texture is only replaced when the tag has the key, so older saves keep the default.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	/**
	 * Lower numbers run first. Floating outranks fighting, and fighting outranks wandering. Among
	 * targets, retaliation is chosen before seeking out players.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Chases at 1.2 times base speed; false means it stops pursuing a target it can no longer
		// see.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.0));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	public static void init() {
		// Natural spawns only on the burnt ground of its biome.
		SpawnPlacements.m_21754_(AvariTerraModEntities.ABSOLON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.m_8055_(pos.m_7495_()).m_60713_(AvariTerraModBlocks.BURNTGRASS_BLOCKS.get())
						|| world.m_8055_(pos.m_7495_()).m_60713_(AvariTerraModBlocks.BURNTDIRT_BLOCKS.get()));
	}

	/**
	 * Six attribute values feed registerAttributes, which builds them for the ABSOLON type; the
	 * values are 0.3, 120, 8, 10, 32 and 0.6 in builder order.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 120).m_22268_(Attributes.f_22284_, 8).m_22268_(Attributes.f_22281_, 10)
				.m_22268_(Attributes.f_22277_, 32).m_22268_(Attributes.f_22278_, 0.6);
	}

	/**
	 * Loops "walk" whenever GeckoLib reports movement and "idle" otherwise, continuing every
	 * frame.
	 */
	private PlayState movementPredicate(AnimationState<ForsinEntity> event) {
		return event.setAndContinue(event.isMoving() ? RawAnimation.begin().thenLoop("walk") : RawAnimation.begin().thenLoop("idle"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The controller blends between the two loops over 4 ticks.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
