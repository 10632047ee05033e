/*
 * A creature that opens a trade screen for a right-clicking player, selling a fixed stock plus a
 * randomly filled stock, all paid in ambrosia. Each completed trade adds the ambrosia it involved
 * to a persistent per-entity counter. Each later interaction rolls against that counter to replace
 * the mob with a second spawned entity, with particles and sounds. A synced TRADING flag ties the
 * pieces together: the interaction sets it, the server tick clears it once the player leaves or
 * closes the screen, and the GeckoLib predicate plays the trader pose while it is set. The texture
 * name and the offers are written to saved data and read back from it.
 */
package net.alsanex.avariterra.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.alsanex.avariterra.init.AvariTerraModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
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
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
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

public class CollectorEntity extends BurntlandMob implements GeoEntity, Merchant {
	/**
	 * Synced keys get their defaults in m_8097_; TRADING and ANIMATION feed mainPredicate, and
	 * TEXTURE is saved under "Texture".
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CollectorEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CollectorEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CollectorEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> TRADING = SynchedEntityData.m_135353_(CollectorEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * The trader pose plays once and holds its last frame, while run and sit loop.
	 */
	private static final RawAnimation TRADING_ANIM = RawAnimation.begin().thenPlayAndHold("trader");
	private static final RawAnimation RUN_ANIM = RawAnimation.begin().thenLoop("run");
	private static final RawAnimation SIT_ANIM = RawAnimation.begin().thenLoop("sit");

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Local animation name, checked before the synced ANIMATION value; "empty" means none is set,
	 * and it is neither synced nor saved.
	 */
	public String animationprocedure = "empty";

	/**
	 * The player the trade screen is open for, or null when nobody is trading.
	 */
	private Player tradingPlayer;
	/**
	 * Shared by all instances and built only once, the first time any instance generates a stock.
	 */
	private static List<Item> cachedCommonItems = null;
	/**
	 * Per-entity stock, null until the first interaction builds it or saved data restores it.
	 */
	private MerchantOffers myOffers = null;

	public CollectorEntity(EntityType<? extends CollectorEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_274367_(0.6F);
		this.m_21530_();
	}

	public CollectorEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet itself is ignored; the registered COLLECTOR type is used instead.
		this(AvariTerraModEntities.COLLECTOR.get(), world);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		// "undefined" is the starting value, and mainPredicate treats it the same as "empty".
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "collector_tra_tex_fixed");
		this.f_19804_.m_135372_(TRADING, false);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return new ClientboundAddEntityPacket(this);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
		// Offers are written only once a stock exists, so a mob nobody has visited saves no
		// "Offers" entry and builds a fresh random stock after loading.
		if (myOffers != null) {
			compound.m_128365_("Offers", myOffers.m_45388_());
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is read only if present, so a save without it keeps the default texture and a
		// null stock.
		if (compound.m_128441_("Texture")) {
			setTexture(compound.m_128461_("Texture"));
		}
		if (compound.m_128425_("Offers", 10)) {
			myOffers = new MerchantOffers(compound.m_128469_("Offers"));
		}
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Reach is this mob's width squared plus the target's unsquared width; with both
				// widths 0.6 that gives 0.36 + 0.6 = 0.96.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(4, new PanicGoal(this, 1.2));
		this.f_21346_.m_25352_(5, new HurtByTargetGoal(this).m_26044_());
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
		// Only the server ends a session: when the player is null or not alive, when m_20280_ to
		// this mob exceeds 16, or when the player's f_36096_ is f_36095_ again.
		if (!this.m_9236_().f_46443_ && this.f_19804_.m_135370_(TRADING)) {
			if (tradingPlayer == null || !tradingPlayer.m_6084_() || tradingPlayer.m_20280_(this) > 16
					|| tradingPlayer.f_36096_ == tradingPlayer.f_36095_) {
				stopTrading();
			} else {
				// While the session lasts, each tick repeats the same two calls on m_21563_ and
				// m_21573_ that the interaction makes when opening the screen.
				this.m_21573_().m_26573_();
				this.m_21563_().m_24960_(tradingPlayer, 30, 30);
			}
		}
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_21203_();
	}

	/**
	 * Excludes Items.f_41852_ and keeps only items for which m_41472_ is true.
	 */
	private static boolean isValidItem(Item item) {
		return item != Items.f_41852_ && item.m_41472_();
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The parent result is computed first and returned unchanged when the branch below does
		// not apply: on the client, for a non-server player, or for the off hand.
		InteractionResult superResult = super.m_6071_(sourceentity, hand);

		if (!this.m_9236_().m_5776_() && sourceentity instanceof ServerPlayer _player && hand == InteractionHand.MAIN_HAND) {
			// Incremented by m_6996_; a missing key reads as 0.
			int ambrosiaTraded = this.getPersistentData().m_128451_("AmbrosiaTraded");
			// The more ambrosia was traded, the likelier the true form is revealed
			double score = 0;
			// The chance grows by 0.001 per traded ambrosia, so 200 traded gives a 20% roll per
			// interaction, and from 1000 on the roll always succeeds.
			if (ambrosiaTraded > 0) {
				score = ambrosiaTraded * 0.001;
			}
			if (ambrosiaTraded > 0 && Math.random() < score) {
				if (this.m_9236_() instanceof ServerLevel _level) {
					BlockPos pos = this.m_20183_();
					_level.m_8767_(ParticleTypes.f_123765_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
							60, 0.8, 1, 0.8, 0.1);
					_level.m_8767_(ParticleTypes.f_123755_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
							40, 1, 1.5, 1, 0.05);
					_level.m_8767_(ParticleTypes.f_123771_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
							80, 0.6, 1.5, 0.6, 0.2);
					_level.m_8767_(ParticleTypes.f_123760_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
							100, 1, 1, 1, 0.5);
					_level.m_8767_(ParticleTypes.f_123799_, this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
							30, 0.5, 0.5, 0.5, 0.05);

					_level.m_5594_(null, pos, SoundEvents.f_11860_, SoundSource.HOSTILE, 0.8f, 0.6f);

					SoundEvent customChant = AvariTerraModSounds.COLLECTHURT.get();
					// One sound is layered four times at rising pitch, from 0.5 to 0.95 in steps
					// of 0.15.
					if (customChant != null) {
						_level.m_5594_(null, pos, customChant, SoundSource.HOSTILE, 1.0f, 0.5f);
						_level.m_5594_(null, pos, customChant, SoundSource.HOSTILE, 1.0f, 0.65f);
						_level.m_5594_(null, pos, customChant, SoundSource.HOSTILE, 1.0f, 0.8f);
						_level.m_5594_(null, pos, customChant, SoundSource.HOSTILE, 1.0f, 0.95f);
					}
					Entity trueForm = AvariTerraModEntities.TRUEFORMTHECOLLECTOR.get().m_262496_(_level, pos,
							MobSpawnType.MOB_SUMMONED);
					// The spawn call may return null, so the value is copied only when a new
					// entity exists and the m_8077_ check passes.
					if (trueForm != null && this.m_8077_()) {
						trueForm.m_6593_(this.m_7770_());
					}
					// No trade screen opens on this path; the method returns right after these two
					// calls.
					_player.m_6915_();
					this.m_146870_();
				}
				return InteractionResult.m_19078_(this.m_9236_().m_5776_());
			}

			// Stores the player and raises TRADING, which the tick watches and the animation
			// predicate reads.
			this.m_7189_(_player);
			this.setTrading(_player);

			this.m_21573_().m_26573_();
			this.m_21563_().m_24960_(_player, 30, 30);

			// The stock is built once per entity, then reused and saved, so both fixed and random
			// offers stay the same across visits.
			if (myOffers == null) {
				myOffers = new MerchantOffers();

				// All fixed offers cost ambrosia; the last three take a second cost stack, for
				// example 64 ambrosia plus BRAIN_OF_REBEL for BOOK_OF_THE_MAD_ARAB.
				myOffers.add(new MerchantOffer(
						new ItemStack(AvariTerraModItems.AMBROSIA.get(), 2), new ItemStack(Items.f_42416_, 1), 12, 5,
						0.05f));
				myOffers.add(new MerchantOffer(
						new ItemStack(AvariTerraModItems.AMBROSIA.get(), 4), new ItemStack(Items.f_42417_, 2), 12, 1,
						0.05f));
				myOffers.add(new MerchantOffer(
						new ItemStack(AvariTerraModItems.AMBROSIA.get(), 5), new ItemStack(Items.f_42616_, 1), 8, 5,
						0.05f));
				myOffers.add(new MerchantOffer(
						new ItemStack(AvariTerraModItems.AMBROSIA.get(), 20), new ItemStack(Items.f_42415_, 1), 5, 10,
						0.05f));
				myOffers.add(new MerchantOffer(
						new ItemStack(AvariTerraModItems.AMBROSIA.get(), 6), new ItemStack(Items.f_42616_, 1),
						new ItemStack(Items.f_42517_, 10), 8, 10, 0.05f));
				myOffers.add(new MerchantOffer(
						new ItemStack(AvariTerraModItems.AMBROSIA.get(), 32), new ItemStack(Items.f_42415_, 5),
						new ItemStack(Items.f_42747_, 1), 3, 20, 0.05f));
				myOffers.add(new MerchantOffer(
						new ItemStack(AvariTerraModItems.AMBROSIA.get(), 64), new ItemStack(AvariTerraModItems.BRAIN_OF_REBEL.get(), 1),
						new ItemStack(AvariTerraModItems.BOOK_OF_THE_MAD_ARAB.get(), 1), 3, 20, 0.05f));

				// The whole item registry is scanned only once; an item is kept when m_41460_
				// reports Rarity.COMMON and isValidItem passes.
				if (cachedCommonItems == null) {
					cachedCommonItems = new ArrayList<>();
					for (Item item : ForgeRegistries.ITEMS) {
						if (item.m_41460_(new ItemStack(item)) == Rarity.COMMON && isValidItem(item))
							cachedCommonItems.add(item);
					}
				}

				// A shuffled copy keeps the shared cache's order intact, and taking the first five
				// gives five distinct items, or fewer if the pool is smaller.
				List<Item> randomPool = new ArrayList<>(cachedCommonItems);
				Collections.shuffle(randomPool);
				for (int i = 0; i < 5 && i < randomPool.size(); i++) {
					Item selectedItem = randomPool.get(i);
					// Math.random() * 4 lies in [0, 4), so count runs from 1 to 4; for example,
					// 0.73 gives 1 + 2 = 3.
					int count = 1 + (int) (Math.random() * 4);
					myOffers.add(new MerchantOffer(
							new ItemStack(AvariTerraModItems.AMBROSIA.get(), 5),
							new ItemStack(selectedItem, count), 8, 2, 0.05f));
				}
			}

			// The menu is built around this mob as its Merchant, so trades made in it go through
			// this class's Merchant methods.
			_player.m_5893_(new SimpleMenuProvider(
					(id, inventory, p) -> new MerchantMenu(id, inventory, this),
					Component.m_237113_("The Collector")));

			// Sends this stock to the player for the menu just opened, matched by that menu's
			// container id.
			_player.m_7662_(_player.f_36096_.f_38840_, myOffers, 1, 0, false, false);

			return InteractionResult.m_19078_(this.m_9236_().m_5776_());
		}
		return superResult;
	}

	public void setTrading(Player player) {
		this.tradingPlayer = player;
		// TRADING is written only when it is false, so repeat calls during a session change only
		// the stored player.
		if (!this.f_19804_.m_135370_(TRADING)) {
			this.f_19804_.m_135381_(TRADING, true);
		}
	}

	public void stopTrading() {
		// Clears both the player and the flag, which hands the animation back to its normal
		// selection.
		this.tradingPlayer = null;
		this.f_19804_.m_135381_(TRADING, false);
	}

	@Override
	public void m_7189_(@Nullable Player player) {
		// Sets only the player and leaves TRADING alone; the interaction calls setTrading right
		// after this.
		this.tradingPlayer = player;
	}

	@Nullable
	@Override
	public Player m_7962_() {
		return this.tradingPlayer;
	}

	@Override
	public MerchantOffers m_6616_() {
		// Creates an empty stock on demand so callers never receive null.
		if (myOffers == null) {
			myOffers = new MerchantOffers();
		}
		return myOffers;
	}

	@Override
	public void m_6255_(MerchantOffers newOffers) {
		this.myOffers = newOffers;
	}

	@Override
	public void m_6996_(MerchantOffer offer) {
		offer.m_45374_();
		int ambrosiaPerTrade = 0;
		Item ambrosiaItem = AvariTerraModItems.AMBROSIA.get();

		// All three stacks of the offer are checked for ambrosia and their counts summed; for the
		// 2-ambrosia offer this adds 2.
		if (offer.m_45352_().m_41720_() == ambrosiaItem) {
			ambrosiaPerTrade += offer.m_45352_().m_41613_();
		}
		if (offer.m_45364_().m_41720_() == ambrosiaItem) {
			ambrosiaPerTrade += offer.m_45364_().m_41613_();
		}
		if (offer.m_45368_().m_41720_() == ambrosiaItem) {
			ambrosiaPerTrade += offer.m_45368_().m_41613_();
		}

		// The total lives in persistent data, so it is saved with the entity and keeps raising the
		// reveal chance checked on interaction.
		if (ambrosiaPerTrade > 0) {
			int currentTotal = getPersistentData().m_128451_("AmbrosiaTraded");
			getPersistentData().m_128405_("AmbrosiaTraded", currentTotal + ambrosiaPerTrade);
		}
	}

	@Override
	public void m_7713_(ItemStack stack) {
	}

	@Override
	public int m_7809_() {
		return 0;
	}

	@Override
	public void m_6621_(int xp) {
	}

	@Override
	public boolean m_7826_() {
		return false;
	}

	@Override
	public SoundEvent m_7596_() {
		return SoundEvents.f_12509_;
	}

	@Override
	public boolean m_183595_() {
		return this.m_9236_().m_5776_();
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7515_() {
		return BuiltInRegistries.f_256894_.m_7745_(ResourceLocation.parse("entity.wandering_trader.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return BuiltInRegistries.f_256894_.m_7745_(ResourceLocation.parse("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return BuiltInRegistries.f_256894_.m_7745_(ResourceLocation.parse("avariterra:collecthurt"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Rejects one damage type and any damage whose m_7640_ is a thrown potion or an
		// area-effect cloud, returning false without calling super.
		if (source.m_276093_(DamageTypes.f_268631_))
			return false;
		if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(1f);
	}

	@Override
	protected void m_6153_() {
		// Counts ticks of this phase; on exactly the 20th the mob is removed as KILLED and
		// m_21226_ runs once.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public static void init() {
		SpawnPlacements.m_21754_(AvariTerraModEntities.COLLECTOR.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> {
					// The block below must be burnt grass, burnt dirt, or in the
					// BlockTags.f_184228_ tag, and m_45524_ at the position with 0 must exceed 8.
					BlockState blockBelow = world.m_8055_(pos.m_7495_());
					return (blockBelow.m_60713_(AvariTerraModBlocks.BURNTGRASS_BLOCKS.get())
							|| blockBelow.m_60713_(AvariTerraModBlocks.BURNTDIRT_BLOCKS.get())
							|| blockBelow.m_204336_(BlockTags.f_184228_))
							&& world.m_45524_(pos, 0) > 8;
				});
	}

	public static AttributeSupplier.Builder createAttributes() {

		// Starts from the Mob.m_21552_ defaults and overrides six attributes.
		AttributeSupplier.Builder builder = Mob.m_21552_();

		builder = builder.m_22268_(Attributes.f_22279_, 0.27);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 10);
		builder = builder.m_22268_(Attributes.f_22281_, 5);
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

	// --- GeckoLib ---
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// A single controller with a 3-tick transition, driven by mainPredicate.
		data.add(new AnimationController<>(this, "main_controller", 3, this::mainPredicate));
	}

	private PlayState mainPredicate(AnimationState<CollectorEntity> event) {
		// Priority order is TRADING, then the local animationprocedure, then the synced ANIMATION
		// unless it is null, "empty" or "undefined", then movement.
		if (this.f_19804_.m_135370_(TRADING)) {
			return event.setAndContinue(TRADING_ANIM);
		}
		if (!animationprocedure.equals("empty")) {
			// A new single-play animation is built from the name on each call.
			return event.setAndContinue(RawAnimation.begin().thenPlay(animationprocedure));
		} else {
			String currentAnim = getSyncedAnimation();
			if (currentAnim != null && !currentAnim.equals("empty") && !currentAnim.equals("undefined")) {
				return event.setAndContinue(RawAnimation.begin().thenPlay(currentAnim));
			} else if (event.isMoving() || event.getLimbSwingAmount() > 0.15f || event.getLimbSwingAmount() < -0.15f) {
				return event.setAndContinue(RUN_ANIM);
			} else {
				return event.setAndContinue(SIT_ANIM);
			}
		}
	}
}
