/*
 * A hostile GeckoLib-animated mob with a timed melee swing and a spell that summons two allied
 * thralls. Two inner goals drive combat. They share state through synced entity data: the attack
 * goal counts the ATTACK_STATE timer down once per tick, and the summon goal sets the ANIMATION
 * name. The animation predicate reads both values on the client to choose what to play. The summon
 * cooldown lives on the entity and drops in the entity's own tick, so the summon goal only reads
 * and resets it.
 */
package net.alsanex.avariterra.entity;

import java.util.EnumSet;

import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.procedures.ExecutessplusThisEntityKillsAnotherOneProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ExecutessplusEntity extends BurntlandMob implements GeoEntity {
	/**
	 * Each accessor below is registered against this class and gets its default value in the
	 * synced-data setup method; a server-side set reaches clients through the entity's synced
	 * data.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(ExecutessplusEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ExecutessplusEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ExecutessplusEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_near = SynchedEntityData.m_135353_(ExecutessplusEntity.class,
			EntityDataSerializers.f_135035_);

	public static final EntityDataAccessor<Integer> DATA_range = SynchedEntityData.m_135353_(ExecutessplusEntity.class,
			EntityDataSerializers.f_135028_);

	public static final EntityDataAccessor<Integer> ATTACK_STATE = SynchedEntityData
			.m_135353_(ExecutessplusEntity.class, EntityDataSerializers.f_135028_);

	private static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("newattack");
	private static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("qulwalk");
	private static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idleee");
	private static final RawAnimation DIE_ANIM = RawAnimation.begin().thenPlay("die");

	/**
	 * Length of one swing. The attack goal lands its hit when the countdown reads 10, so this
	 * value sets how long the wind-up lasts.
	 */
	private static final int ATTACK_ANIMATION_DURATION_TICKS = 23;

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Mirrors the synced ANIMATION name. The animation predicate reads only the synced value,
	 * never this field.
	 */
	public String animationprocedure = "empty";

	/**
	 * Ticks left before another summon may start. It is set to 600 when a summon begins and
	 * lowered by one per entity tick. It is not written to NBT, so it is zero again after a
	 * reload.
	 */
	private int summonCooldown = 0;

	/**
	 * Client spawn-packet path; it delegates to the main constructor with the registered CARNIFEX
	 * type.
	 */
	public ExecutessplusEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AvariTerraModEntities.CARNIFEX.get(), world);
	}

	public ExecutessplusEntity(EntityType<ExecutessplusEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 125;
		this.m_21557_(false);
		this.m_274367_(2.0F);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		// "undefined" and "empty" both mean no override, so the predicate falls through to its
		// death, attack, walk or idle checks.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "executea-geckover");
		this.f_19804_.m_135372_(DATA_near, true);
		this.f_19804_.m_135372_(DATA_range, 1);
		this.f_19804_.m_135372_(ATTACK_STATE, 0);
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Spawns on the ground, but only when the world is not on Peaceful and the standard mob spawn
	 * rules also pass.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(AvariTerraModEntities.CARNIFEX.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					return world.m_46791_() != Difficulty.PEACEFUL && Mob.m_217057_(entityType, world, reason, pos,
							random);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 250.0);
		builder = builder.m_22268_(Attributes.f_22284_, 10.0);
		builder = builder.m_22268_(Attributes.f_22281_, 16.0);
		builder = builder.m_22268_(Attributes.f_22277_, 64.0);
		builder = builder.m_22268_(Attributes.f_22278_, 1.0);
		builder = builder.m_22268_(Attributes.f_22282_, 2.0);
		return builder;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128379_("Datanear", this.f_19804_.m_135370_(DATA_near));
		compound.m_128405_("Datarange", this.f_19804_.m_135370_(DATA_range));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture")) {
			this.setTexture(compound.m_128461_("Texture"));
		}
		if (compound.m_128441_("Datanear")) {
			this.f_19804_.m_135381_(DATA_near, compound.m_128471_("Datanear"));
		}
		if (compound.m_128441_("Datarange")) {
			this.f_19804_.m_135381_(DATA_range, compound.m_128451_("Datarange"));
		}
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new SummonThrallsGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true, false));
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractGolem.class, true, false));
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Monster.class, true, false));
		this.f_21345_.m_25352_(5, new CarnifexAttackGoal(this));
		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0));
		this.f_21346_.m_25352_(7, new HurtByTargetGoal(this).m_26044_());
		this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
	}

	/**
	 * Runs the swing as a countdown in ATTACK_STATE instead of relying on the vanilla melee goal,
	 * so the hit can be timed to the animation.
	 */
	class CarnifexAttackGoal extends Goal {
		private final ExecutessplusEntity mob;
		/**
		 * Idle ticks required between swings. It only counts down while ATTACK_STATE is zero.
		 */
		private int attackCooldown = 0;

		public CarnifexAttackGoal(ExecutessplusEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			LivingEntity target = this.mob.m_5448_();
			return target != null && target.m_6084_();
		}

		@Override
		public void m_8041_() {
			// A target killed or lost mid-attack stops the goal, so the attack timer ends with it.
			this.mob.setAttackState(0);
		}

		/**
		 * Distances are squared to match the squared distance read from the mob. Worked example: a
		 * mob 1.0 wide and a target 0.6 wide give reach 2.6, so a swing starts within 6.76
		 * squared. The hit connects within 4.6 squared, which is 21.16, giving a fleeing target a
		 * little slack during the wind-up.
		 */
		@Override
		public void m_8037_() {
			LivingEntity target = this.mob.m_5448_();
			if (target == null) {
				return;
			}
			this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
			int currentTimer = this.mob.getAttackState();
			double distance = this.mob.m_20280_(target);
			double reachDistance = this.mob.m_20205_() * 2.0D + target.m_20205_();
			double reachSq = reachDistance * reachDistance;
			double swingReachSq = (reachDistance + 2.0D) * (reachDistance + 2.0D);

			// No swing is running. The mob either starts one when the target is in reach and the
			// cooldown has expired, or keeps chasing at speed 1.2.
			if (currentTimer == 0) {
				if (this.attackCooldown > 0) {
					this.attackCooldown--;
				}
				if (distance <= reachSq && this.attackCooldown <= 0) {
					this.mob.setAttackState(ATTACK_ANIMATION_DURATION_TICKS);
					// After the timer returns to zero, five more idle ticks are needed: the
					// cooldown drops 5 to 0, and the swing starts on the fifth tick.
					this.attackCooldown = 5;
					this.mob.m_21573_().m_26573_();
				} else {
					this.mob.m_21573_().m_5624_(target, 1.2D);
				}
			} else {
				this.mob.setAttackState(currentTimer - 1);
				if (currentTimer > 10) {
					this.mob.m_21573_().m_5624_(target, 1.8D);
				} else {
					this.mob.m_21573_().m_26573_();
				}
				if (currentTimer == 10) {
					this.mob.m_6674_(InteractionHand.MAIN_HAND);
					if (distance <= swingReachSq) {

						this.mob.m_7327_(target);

						// Only targets no more than one block above the mob get the extra 0.4
						// upward velocity, so a target already above is not launched further.
						if (target.m_20186_() <= this.mob.m_20186_() + 1.0D) {
							target.m_20256_(target.m_20184_().m_82520_(0.0D, 0.4D, 0.0D));
						}

					}
				}
			}
		}
	}

	/**
	 * A 40-tick cast. Each tick it traces one particle around the mob, then spawns two thralls
	 * near the end.
	 */
	class SummonThrallsGoal extends Goal {
		private final ExecutessplusEntity mob;
		private int castTime;

		public SummonThrallsGoal(ExecutessplusEntity mob) {
			this.mob = mob;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			// Beyond needing a target, an expired cooldown and no swing in progress, a 1-in-100
			// roll per check spaces summons out unpredictably.
			return this.mob.m_5448_() != null && this.mob.summonCooldown <= 0 && this.mob.getAttackState() == 0
					&& this.mob.m_217043_().m_188503_(100) == 0;
		}

		@Override
		public boolean m_8045_() {
			return this.castTime > 0;
		}

		@Override
		public void m_8056_() {
			this.castTime = 40;
			this.mob.summonCooldown = 600;
			this.mob.m_21573_().m_26573_();
			this.mob.animationprocedure = "idleee";
            // The synced animation is written only on the server; clients receive it through
            // entity data.
            if (!this.mob.m_9236_().f_46443_) {
                this.mob.setAnimation("idleee");
            }
			this.mob.m_9236_().m_5594_(null, this.mob.m_20183_(), SoundEvents.f_11699_, SoundSource.HOSTILE, 2.0F,
					0.5F);
		}

		@Override
		public void m_8041_() {
			this.mob.animationprocedure = "empty";
            if (!this.mob.m_9236_().f_46443_) {
                this.mob.setAnimation("empty");
            }
			// Resumes the chase at normal speed, since starting the cast stopped navigation.
			if (this.mob.m_5448_() != null)
				this.mob.m_21573_().m_5624_(this.mob.m_5448_(), 1.0D);
		}

		@Override
		public void m_8037_() {
			// The counter is lowered before the check below, so thralls appear on the 39th tick,
			// when the count reaches 1. The 40th tick brings it to 0, and the goal then ends.
			this.castTime--;
			if (this.mob.m_5448_() != null)
				this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
			if (this.mob.m_9236_() instanceof ServerLevel serverLevel) {
				double radius = 1.5;
				// Each tick the angle advances 10 degrees, so the 40-tick cast sweeps 400 degrees:
				// one full circle of radius 1.5, plus a little more.
				double angle = this.castTime * 10 * (Math.PI / 180.0);
				double px = this.mob.m_20185_() + Math.cos(angle) * radius;
				double pz = this.mob.m_20189_() + Math.sin(angle) * radius;
				serverLevel.m_8767_(ParticleTypes.f_123746_, px, this.mob.m_20186_() + 0.5, pz, 1, 0, 0, 0, 0);
			}
			if (this.castTime == 1) {
				this.spawnThralls();
			}
		}

		private void spawnThralls() {
			Level world = this.mob.m_9236_();
			if (world instanceof ServerLevel serverLevel) {
				// The two thralls sit 2.5 blocks from the mob, at the yaw angle (in radians) plus
				// and minus 1.5. That places them mirror-symmetric about the facing, 3 radians
				// apart.
				for (int i = 0; i < 2; i++) {
					double angleOffset = (i == 0) ? -1.5 : 1.5;
					double spawnX = this.mob.m_20185_()
							+ Math.cos(this.mob.m_146908_() * (Math.PI / 180.0) + angleOffset) * 2.5;
					double spawnZ = this.mob.m_20189_()
							+ Math.sin(this.mob.m_146908_() * (Math.PI / 180.0) + angleOffset) * 2.5;
					BlockPos spawnPos = BlockPos.m_274561_(spawnX, this.mob.m_20186_(), spawnZ);

					serverLevel.m_8767_(ParticleTypes.f_123759_, spawnX, this.mob.m_20186_() + 1.0, spawnZ, 10, 0.3,
							0.3, 0.3, 0.1);

					Entity entityToSpawn = AvariTerraModEntities.SOUL_THRALLS.get()
							.m_262496_(serverLevel, spawnPos, MobSpawnType.MOB_SUMMONED);

					// A thrall that is tamable becomes tamed and is owned by this mob's UUID. It
					// also inherits the current target, if one exists.
					if (entityToSpawn instanceof TamableAnimal tamableThrall) {
						tamableThrall.m_7105_(true);
						tamableThrall.m_21816_(this.mob.m_20148_());
						if (this.mob.m_5448_() != null) {
							tamableThrall.m_6710_(this.mob.m_5448_());
						}
					}
				}
				world.m_5594_(null, this.mob.m_20183_(), SoundEvents.f_11700_, SoundSource.HOSTILE, 2.0F, 0.5F);
			}
		}
	}

	@Override
	public void m_6075_() {
		// The summon cooldown drops here each entity tick, whether or not any goal is running.
		super.m_6075_();
		if (this.summonCooldown > 0) {
			this.summonCooldown--;
		}
	}

	@Override
	public void m_5993_(Entity entity, int score, DamageSource damageSource) {
		// After the normal kill bookkeeping, the kill procedure runs at this mob's position.
		super.m_5993_(entity, score, damageSource);
		ExecutessplusThisEntityKillsAnotherOneProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(),
				this.m_20189_());
	}

	@Override
	protected void m_6153_() {
		// Removal waits until the death counter reaches 21, which gives DIE_ANIM that many ticks
		// to play.
		this.f_20919_++;
		if (this.f_20919_ == 21) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage of one excluded type is rejected outright. So is any damage whose direct source
		// is a thrown potion or an area effect cloud, so splash and lingering potions cannot hurt
		// this mob.
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose);
	}

	@Override
	public SoundEvent m_7515_() {
		// Sounds are looked up in the Forge registry by id on every call.
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("avariterra:vice_exe"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("avariterra:more2"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS
				.getValue(ResourceLocation.parse("minecraft:ambient.soul_sand_valley.additions"));
	}

	public int getAttackState() {
		return this.f_19804_.m_135370_(ATTACK_STATE);
	}

	/**
	 * The attack goal writes this every tick of a swing; the animation predicate reads it.
	 */
	public void setAttackState(int time) {
		this.f_19804_.m_135381_(ATTACK_STATE, time);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "main_controller", 0, this::mainPredicate));
	}

    /**
     * Checks run in a fixed order: death first, then any synced animation name, then a running
     * swing, then movement, then idle. A synced name therefore overrides the attack and walk
     * animations.
     */
    private PlayState mainPredicate(AnimationState<ExecutessplusEntity> event) {
        if (this.m_21224_()) {
            return event.setAndContinue(DIE_ANIM);
        }
        // Synced animation set by AI goals (e.g. summoning)
        String currentAnim = this.getSyncedAnimation();
        if (currentAnim != null && !currentAnim.equals("empty") && !currentAnim.equals("undefined")) {
            // Any name other than the two sentinels is played as a loop; during summoning that
            // name is "idleee".
            return event.setAndContinue(RawAnimation.begin().thenLoop(currentAnim));
        }
        // Attack animation while the attack timer is running
        if (this.getAttackState() > 0) {
            return event.setAndContinue(ATTACK_ANIM);
        }
        // Walk animation
        if (event.isMoving() || Math.abs(event.getLimbSwingAmount()) > 0.15f) {
            return event.setAndContinue(WALK_ANIM);
        }
        // Default: Idle animation
        return event.setAndContinue(IDLE_ANIM);
    }
}
