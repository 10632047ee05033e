/*
 * Defines a tamable mob animated through GeckoLib, in which server logic and client animation meet
 * in synced data fields. On the server, the swing override sets IS_ATTACKING and the tick method
 * clears it twelve ticks later. mainPredicate reads that flag, the synced ANIMATION string and the
 * local spawnTimer to pick one clip at a time. Right-clicks with the one accepted item or with an
 * empty hand are handled on the server before falling back to the inherited interaction. init and
 * createAttributes supply the spawn rule and base attributes for the SOUL_THRALLS type.
 */
package net.alsanex.avariterra.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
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

public class SlaveEntity extends TamableAnimal implements GeoEntity
{
	/**
	 * Keys for values the data tracker keeps in step between server and client; each gets its
	 * default in the define method below, and only TEXTURE is written to saved NBT.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SlaveEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SlaveEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SlaveEntity.class, EntityDataSerializers.f_135030_);

	public static final EntityDataAccessor<Boolean> IS_ATTACKING = SynchedEntityData.m_135353_(SlaveEntity.class, EntityDataSerializers.f_135035_);

	/**
	 * SUMMON, ATTACK and DIE play once, while WALK and IDLE loop.
	 */
	private static final RawAnimation SUMMON_ANIM = RawAnimation.begin().thenPlay("summon");
	private static final RawAnimation WALK_ANIM   = RawAnimation.begin().thenLoop("walkk");
	private static final RawAnimation IDLE_ANIM   = RawAnimation.begin().thenLoop("idle");
	private static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("att2");
	private static final RawAnimation DIE_ANIM    = RawAnimation.begin().thenPlay("die");

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Counts down once per tick from 20 on a newly built entity; while it is positive, the summon
	 * clip plays and the entity is held still.
	 */
	private int spawnTimer = 20;
	// ticks since the last swing; -1 while no attack animation is tracked
	private int attackTrackTicks = -1;
	public String animationprocedure = "empty";

	/**
	 * Ignores the packet and builds the entity from the registered SOUL_THRALLS type.
	 */
	public SlaveEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AvariTerraModEntities.SOUL_THRALLS.get(), world);
	}

	public SlaveEntity(EntityType<SlaveEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(1.0F);
	}

	/**
	 * ANIMATION starts as "undefined", which mainPredicate treats like "empty": no forced clip.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "slave");
		this.f_19804_.m_135372_(IS_ATTACKING, false);
	}

	/**
	 * Only the texture name is persisted; the other synced fields return to their defaults after a
	 * reload.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
	}

	/**
	 * The texture is restored only when the key exists; otherwise the "slave" default stays.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture")) setTexture(compound.m_128461_("Texture"));
		// Zeroing the timer here keeps a saved thrall from replaying the 20-tick summon each time
		// it is loaded.
		spawnTimer = 0;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();

		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Ranked above the melee goal, so a thrall ordered to sit neither walks nor fights.
		this.f_21345_.m_25352_(0, new SitWhenOrderedToGoal(this));

		// If both attacker and target are 0.6 wide, this returns 0.6*2*0.6*2 + 0.6 = 2.04; the
		// target width is added as is, not squared.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.5D, true) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return (this.f_25540_.m_20205_() * 2.0F * this.f_25540_.m_20205_() * 2.0F + entity.m_20205_());
			}
		});

		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.2D, 10.0F, 2.0F, false));

		this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this, SlaveEntity.class).m_26044_());
		// Picks the nearest Monster, skipping other thralls and, when an owner resolves, the owner
		// itself; with a null owner, only the thrall check applies.
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Monster.class, false, target ->
				!(target instanceof SlaveEntity) && (m_269323_() == null || !target.equals(m_269323_()))
		));
	}

	// While the summon animation plays the thrall is immobile, so its goals do not move it on the
	// server either.
	@Override
	protected boolean m_6107_() {
		return super.m_6107_() || this.spawnTimer > 0;
	}

	/**
	 * Runs on both sides, so client and server each count spawnTimer down from 20 on their own.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();

		if (this.spawnTimer > 0) {
			this.spawnTimer--;
		}

		// Server-only timer: a swing sets the counter to 0, and it then rises each tick. When it
		// reaches 12, the flag is cleared and the counter is parked at -1, so the attack clip is
		// requested for about 12 ticks. A second swing inside that window restarts the count at 0.
		if (!this.m_9236_().f_46443_ && this.attackTrackTicks >= 0) {
			this.attackTrackTicks++;
			if (this.attackTrackTicks >= 12) {
				this.attackTrackTicks = -1;
				this.f_19804_.m_135381_(IS_ATTACKING, false);
			}
		}
	}

	/**
	 * The synced flag is raised here, on the server only, so that clients can show ATTACK_ANIM;
	 * the tick method lowers it again.
	 */
	@Override
	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		super.m_21011_(hand, updateSelf);
		if (!this.m_9236_().f_46443_) {
			this.f_19804_.m_135381_(IS_ATTACKING, true);
			this.attackTrackTicks = 0;
		}
	}

	/**
	 * The counter is compared with ==, so removal and the following call happen exactly once, when
	 * it reaches 25, which leaves frames for the die clip.
	 */
	@Override
	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ == 25) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage of this one type, or damage whose direct source is a thrown potion or an effect
		// cloud, returns false before super runs.
		if (source.m_276093_(DamageTypes.f_268631_) || source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud) {
			return false;
		}
		return super.m_6469_(source, amount);
	}

	/**
	 * Resolves the owner from the stored UUID. On a ServerLevel, the entity is looked up by UUID
	 * and returned if it is living. Otherwise, on the client or when no living entity is found,
	 * the inherited lookup decides.
	 */
	@Nullable
	@Override
	public LivingEntity m_269323_() {
		UUID uuid = this.m_21805_();

		if (uuid == null) return null;

		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			Entity entity = serverLevel.m_8791_(uuid);

			if (entity instanceof LivingEntity livingOwner) {
				return livingOwner;
			}
		}

		return super.m_269323_();
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		return stack.m_150930_(Items.f_42583_);
	}

	/**
	 * Spawn eggs go straight to the inherited handler. On the server, three branches are tried in
	 * order: the first needs m_21824_ false and the accepted item, and the other two need m_21824_
	 * true and m_21830_ for this player. Client calls and unmatched cases fall through to the
	 * inherited handler below.
	 */
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack itemstack = player.m_21120_(hand);
		Item item = itemstack.m_41720_();

		if (itemstack.m_41720_() instanceof SpawnEggItem) {
			return super.m_6071_(player, hand);
		}

		if (!this.m_9236_().f_46443_) {
			// After the item is used up and the player is passed to m_21828_, navigation stops and
			// the target is cleared, so the thrall drops what it was chasing.
			if (!this.m_21824_() && this.m_6898_(itemstack)) {
				this.m_142075_(player, hand, itemstack);
				this.m_21828_(player);
				this.f_21344_.m_26573_();
				this.m_6710_(null);
				this.m_9236_().m_7605_(this, (byte) 7);
				return InteractionResult.SUCCESS;
			}

			else if (this.m_21824_() && this.m_21830_(player) && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
				this.m_142075_(player, hand, itemstack);
				// Heals by the value read from the item's food properties when it has them,
				// otherwise by a flat 4.0; the branch runs only below max health, so a full thrall
				// uses up no items.
				this.m_5634_(item.m_41472_() ? item.m_41473_().m_38744_() : 4.0F);
				this.m_9236_().m_7605_(this, (byte) 18);
				return InteractionResult.SUCCESS;
			}

			else if (this.m_21824_() && this.m_21830_(player) && itemstack.m_41619_()) {
				// Flips the m_21827_ state and stops navigation so the change shows at once.
				this.m_21839_(!this.m_21827_());
				this.f_20899_ = false;
				this.f_21344_.m_26573_();
				return InteractionResult.SUCCESS;
			}
		}

		// m_21530_ runs only when the inherited result reports m_19077_ true.
		InteractionResult superResult = super.m_6071_(player, hand);
		if (superResult.m_19077_()) {
			this.m_21530_();
		}
		return superResult;
	}

	/**
	 * Builds a fresh thrall and runs m_6518_ with the BREEDING reason; if creation returns null,
	 * null is returned.
	 */
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		SlaveEntity retval = AvariTerraModEntities.SOUL_THRALLS.get().m_20615_(serverWorld);
		if (retval != null) {
			retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		}
		return retval;
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
		super.m_7472_(source, looting, recentlyHitIn);
		// One extra stack is dropped on top of the inherited drops, whatever the looting level.
		this.m_19983_(new ItemStack(Items.f_42675_));
	}

	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.husk.hurt"));
	}

	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.pillager.death"));
	}

	/**
	 * Spawning needs a difficulty other than Peaceful, and then both the Monster and Mob checks;
	 * short-circuiting skips both checks on Peaceful.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(AvariTerraModEntities.SOUL_THRALLS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) ->
						(world.m_46791_() != Difficulty.PEACEFUL &&
								Monster.m_219009_(world, pos, random) &&
								Mob.m_217057_(entityType, world, reason, pos, random)));
	}

	/**
	 * Starts from the Mob base set and overrides six attributes with fixed values.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 5);
		builder = builder.m_22268_(Attributes.f_22281_, 7);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(Attributes.f_22278_, 0.2);
		return builder;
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

	public boolean isAttacking() {
		return this.f_19804_.m_135370_(IS_ATTACKING);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller with a 3-tick transition, which asks mainPredicate which clip to run.
		data.add(new AnimationController<>(this, "main_controller", 3, this::mainPredicate)
				.setSoundKeyframeHandler(event -> {
					if (this.m_9236_().f_46443_) {
					}
				}));
	}

	/**
	 * Chooses one clip by priority: death, then the summon window, then any forced clip in
	 * ANIMATION, then the attack flag, then movement, then idle. For example, a thrall that swings
	 * while walking shows ATTACK_ANIM until the server clears IS_ATTACKING about 12 ticks later,
	 * and then WALK_ANIM.
	 */
	private PlayState mainPredicate(AnimationState<SlaveEntity> event) {
		if (this.m_21224_()) {
			return event.setAndContinue(DIE_ANIM);
		}

		if (this.spawnTimer > 0) {
			// Also stops navigation each time it is evaluated during the summon window.
			this.m_21573_().m_26573_();
			return event.setAndContinue(SUMMON_ANIM);
		}

		String currentAnim = this.getSyncedAnimation();
		// Any other string is played once as a clip name, overriding attack and movement.
		if (currentAnim != null && !currentAnim.equals("empty") && !currentAnim.equals("undefined")) {
			return event.setAndContinue(RawAnimation.begin().thenPlay(currentAnim));
		}

		if (this.isAttacking()) {
			return event.setAndContinue(ATTACK_ANIM);
		}

		// Movement counts when GeckoLib reports motion or the limb swing exceeds 0.15, but only
		// while f_20916_ is 0; otherwise, idle is chosen.
		if ((event.isMoving() || Math.abs(event.getLimbSwingAmount()) > 0.15F) && this.f_20916_ == 0) {
			return event.setAndContinue(WALK_ANIM);
		}

		return event.setAndContinue(IDLE_ANIM);
	}
}
