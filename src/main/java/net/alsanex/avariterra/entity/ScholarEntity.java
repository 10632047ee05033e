/*
 * A tradeable scholar mob whose trades unlock one tier at a time and end in a story event. Its
 * tier, trade xp, story phase, texture and animation name live in synced entity data and are saved
 * and restored with the entity. A main-hand interaction on the server opens a merchant menu filled
 * by updateTrades for the current tier. Each finished trade adds the offer's xp, and canLevelUp
 * decides whether to raise the tier, rebuild the offers and reopen the menu. Buying the eighth
 * page instead sets story phase 2 and runs triggerBetrayalSequence, which spawns another entity
 * and discards the scholar. Two GeckoLib controllers choose looping or one-shot animations from
 * the animationprocedure field.
 */
package net.alsanex.avariterra.entity;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ScholarEntity extends BurntlandMob implements GeoEntity, Merchant {

	/**
	 * Starts at 0; the only value this class writes is 2, after the eighth page is bought, and
	 * mobInteract refuses trading from 2 upward.
	 */
	public static final EntityDataAccessor<Integer> STORY_PHASE = SynchedEntityData.m_135353_(ScholarEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Written by setAnimation and read by getSyncedAnimation; separate from animationprocedure,
	 * which is what the animation predicates read.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ScholarEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * Starts at 1 and rises by one per level-up, up to 8; updateTrades builds one offer per tier
	 * reached.
	 */
	public static final EntityDataAccessor<Integer> TRADE_TIER = SynchedEntityData.m_135353_(ScholarEntity.class,
			EntityDataSerializers.f_135028_);
	/**
	 * Cumulative total that a level-up never resets, so the thresholds in canLevelUp are compared
	 * against all xp earned so far.
	 */
	public static final EntityDataAccessor<Integer> TRADE_XP = SynchedEntityData.m_135353_(ScholarEntity.class,
			EntityDataSerializers.f_135028_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ScholarEntity.class,
			EntityDataSerializers.f_135030_);
	/**
	 * "empty" lets the movement controller loop idle; any other value is played once by the
	 * procedure controller. It is a plain field, not synced data.
	 */
	public String animationprocedure = "empty";

	/**
	 * Null until getOffers builds it, a save is loaded or the setter runs; updateTrades replaces
	 * it with a fresh list rather than editing it.
	 */
	private MerchantOffers offers;
	@Nullable
	private Player tradingPlayer;

	public ScholarEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(AvariTerraModEntities.SCHOLAR.get(), world);
	}

	/**
	 * Merchant code uses this to tell the client copy from the server copy.
	 */
	public boolean m_183595_() {
		return m_9236_().f_46443_;
	}

	/**
	 * Drops no xp, keeps its AI on, steps up 0.6 blocks and is marked persistent so it does not
	 * despawn.
	 */
	public ScholarEntity(EntityType<ScholarEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_274367_(0.6f);
		this.m_21530_();
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public static void init() {
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defaults for a new scholar: tier 1, no xp, phase 0, the default texture.
		this.f_19804_.m_135372_(STORY_PHASE, 0);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TRADE_TIER, 1);
		this.f_19804_.m_135372_(TRADE_XP, 0);
		this.f_19804_.m_135372_(TEXTURE, "scholar-tex");
	}

	public int getTradeTier() {
		return this.f_19804_.m_135370_(TRADE_TIER);
	}

	public void setTradeTier(int tier) {
		this.f_19804_.m_135381_(TRADE_TIER, tier);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers win when goals compete, so looking at a player within 8 blocks outranks
		// wandering.
		this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6));
		this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(4, new FloatGoal(this));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base mob attributes with speed 0.25, 20 health and no armor.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		return builder;
	}

	/**
	 * Offers are cumulative: tier 3, for example, yields pages 1 to 3. Each offer allows one use,
	 * grants 10 xp and has a 0.05 price multiplier. Because every rebuild creates new offers,
	 * their use counts start again at zero.
	 */
	private void updateTrades() {
		MerchantOffers merchantoffers = new MerchantOffers();
		int currentLevel = this.getTradeTier();

		// TIER 1
		if (currentLevel >= 1) {
			// The only offer with two costs; every later tier takes a single stack.
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.MARROW_OF_ANIMAL.get(), 32),
					new ItemStack(AvariTerraModItems.RAVAGER_TEETH.get(), 10),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_1.get(), 1),
					1, 10, 0.05F));
		}

		// TIER 2
		if (currentLevel >= 2) {
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.BLACK_FEATHER.get(), 32),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_2.get(), 1),
					1, 10, 0.05F));
		}

		// TIER 3
		if (currentLevel >= 3) {
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.ARM_OF_PILLAGER.get(), 32),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_3.get(), 1),
					1, 10, 0.05F));
		}

		// TIER 4
		if (currentLevel >= 4) {
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.VOID_NERVE.get(), 16),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_4.get(), 1),
					1, 10, 0.05F));
		}

		// TIER 5
		if (currentLevel >= 5) {
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.HEART_OF_VILLAGER.get(), 16),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_5.get(), 1),
					1, 10, 0.05F));
		}

		// TIER 6
		if (currentLevel >= 6) {
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.CORE_OF_GOLEM.get(), 16),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_6.get(), 1),
					1, 10, 0.05F));
		}

		// TIER 7
		if (currentLevel >= 7) {
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.GALLBLADDER_OF_GREED.get(), 10),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_7.get(), 1),
					1, 10, 0.05F));
		}

		// TIER 8 (MAX): Trigger Betrayal
		if (currentLevel >= 8) {
			merchantoffers.add(new MerchantOffer(
					new ItemStack(AvariTerraModItems.BRAIN_OF_REBEL.get(), 10),
					new ItemStack(AvariTerraModItems.THEOREM_PAGE_8.get(), 1),
					1, 10, 0.05F));
		}

		this.offers = merchantoffers;
	}

	/**
	 * The threshold is ten times the tier: tier 3 levels up at 30 xp, not at 29. Tier 8 or higher,
	 * and any tier outside 1 to 7, never levels up.
	 */
	private boolean canLevelUp(int level, int xp) {
		if (level >= 8)
			return false;
		if (level == 1 && xp >= 10)
			return true;
		if (level == 2 && xp >= 20)
			return true;
		if (level == 3 && xp >= 30)
			return true;
		if (level == 4 && xp >= 40)
			return true;
		if (level == 5 && xp >= 50)
			return true;
		if (level == 6 && xp >= 60)
			return true;
		if (level == 7 && xp >= 70)
			return true;
		return false;
	}

	@Override
	public void m_7189_(@Nullable Player player) {
		this.tradingPlayer = player;
	}

	@Nullable
	public Player m_7962_() {
		return this.tradingPlayer;
	}

	@Override
	public MerchantOffers m_6616_() {
		// Builds the offers lazily on first request from the current tier.
		if (this.offers == null) {
			this.offers = new MerchantOffers();
			updateTrades();
		}
		return this.offers;
	}

	@Override
	public void m_6255_(@Nullable MerchantOffers offers) {
		// Accepts null; the next getOffers then rebuilds from the tier.
		this.offers = offers;
	}

	@Override
	public void m_6996_(MerchantOffer offer) {
		// Counts the use on both sides; xp and tier changes below happen only on the server.
		offer.m_45374_();

		// --- ПРОВЕРКА: ЕСЛИ ПОКУПАЕМ ЛОЖНУЮ СТРАНИЦУ (ТРИГГЕР ПРЕДАТЕЛЬСТВА) ---
		if (offer.m_45368_().m_150930_(AvariTerraModItems.THEOREM_PAGE_8.get())) {
			if (!m_9236_().f_46443_) {
				// The phase is set before the spawn attempt, so trading stays refused even if the
				// spawn fails and the scholar remains.
				this.f_19804_.m_135381_(STORY_PHASE, 2);
				if (this.tradingPlayer != null)
					this.tradingPlayer.m_6915_();
				triggerBetrayalSequence();
			}
			return;
		}

		if (!m_9236_().f_46443_) {
			int currentXp = this.m_7809_();
			// Trace: tier 1 with 0 xp, trade grants 10, newXp is 10, canLevelUp(1, 10) is true,
			// the tier becomes 2 and the rebuilt offers hold pages 1 and 2.
			int newXp = currentXp + offer.m_45379_();
			this.m_6621_(newXp);

			int currentLevel = this.getTradeTier();

			if (this.canLevelUp(currentLevel, newXp)) {
				// The tier must be set before updateTrades, which reads it to decide how many
				// offers to build.
				this.setTradeTier(currentLevel + 1);
				this.updateTrades();
				this.m_5496_(SoundEvents.f_12571_, 1.0F, 1.0F);

				if (this.m_9236_() instanceof ServerLevel serverLevel) {
					serverLevel.m_8767_(ParticleTypes.f_123748_, this.m_20185_(), this.m_20186_() + 1.5,
							this.m_20189_(), 10, 0.5, 0.5, 0.5, 0.0);
				}

				if (this.tradingPlayer != null) {
					// Reopens the menu with the rebuilt offers and the new tier, so the unlocked
					// page shows without re-interacting. Closing the old menu frees the scholar, so
					// the trading player is set again.
					Player player = this.tradingPlayer;
					// currentLevel + 1 equals the tier just set.
					this.sendOffersToPlayer(player, this.m_5446_(), currentLevel + 1);
					this.m_7189_(player);
				}
			} else {
				// A trade that doesn't level up plays a sound at the entity's own volume and
				// pitch.
				this.m_5496_(SoundEvents.f_11869_, this.m_6121_(), this.m_6100_());
			}
		}
	}

	private void sendOffersToPlayer(Player player, Component name, int level) {
		// Opens a merchant menu bound to this scholar. Offers go to the client only if the menu
		// opened and there is at least one offer; they are sent with the given level, the current
		// xp and the progress-bar flag.
		OptionalInt containerId = player
				.m_5893_(new SimpleMenuProvider((id, inventory, menuPlayer) -> new MerchantMenu(id, inventory, this),
						name));
		if (containerId.isPresent()) {
			MerchantOffers updatedOffers = this.m_6616_();
			if (!updatedOffers.isEmpty()) {
				player.m_7662_(containerId.getAsInt(), updatedOffers, level,
						this.m_7809_(), this.m_7826_(), true);
			}
		}
	}

	@Override
	public void m_7713_(ItemStack stack) {
	}

	@Override
	public int m_7809_() {
		// Read from synced data so the client shows the same progress as the server.
		return this.f_19804_.m_135370_(TRADE_XP);
	}

	@Override
	public void m_6621_(int xp) {
		this.f_19804_.m_135381_(TRADE_XP, xp);
	}

	@Override
	public boolean m_7826_() {
		return true;
	}

	@Override
	public SoundEvent m_7596_() {
		return SoundEvents.f_12549_;
	}

	@Override
	public void m_45301_(Player player, Component name, int level) {
		this.sendOffersToPlayer(player, name, this.getTradeTier());
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		// Only a living, non-baby scholar with no current trader reacts, and only to the main
		// hand; anything else falls through to default mob handling.
		if (m_6084_() && this.tradingPlayer == null && !this.m_6162_() && hand == InteractionHand.MAIN_HAND) {

			// After the story event, clicking plays a sound and consumes the interaction without
			// opening trades.
			if (this.f_19804_.m_135370_(STORY_PHASE) >= 2) {
				if (!m_9236_().f_46443_)
					this.m_5496_(SoundEvents.f_12507_, 1.0F, 1.0F);
				return InteractionResult.m_19078_(m_9236_().f_46443_);
			}

			// The menu is opened only on the server; both sides return a side-dependent success so
			// the click counts as handled.
			if (!m_9236_().f_46443_) {
				this.m_7189_(player);
				this.m_45301_(player, this.m_5446_(), this.getTradeTier());
			}
			return InteractionResult.m_19078_(m_9236_().f_46443_);
		}
		return super.m_6071_(player, hand);
	}

	private void triggerBetrayalSequence() {
		// Runs only in a server level. Particles are centred one block above the scholar's block
		// position, and the sound is looked up by its registry id.
		if (this.m_9236_() instanceof ServerLevel serverLevel) {
			BlockPos spawnPos = this.m_20183_();
			this.animationprocedure = "idle";
			this.setAnimation("idle");

			serverLevel.m_8767_(ParticleTypes.f_123755_, spawnPos.m_123341_(), spawnPos.m_123342_() + 1,
					spawnPos.m_123343_(), 100, 1.0, 1.5, 1.0, 0.1);
			serverLevel.m_8767_(ParticleTypes.f_123745_, spawnPos.m_123341_(), spawnPos.m_123342_() + 1,
					spawnPos.m_123343_(), 50, 1.5, 2.0, 1.5, 0.1);
			serverLevel.m_5594_(null, spawnPos,
					ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("avariterra:collecthurt")),
					SoundSource.HOSTILE, 1.0F, 0.5F);

			// The scholar is discarded only if the spawn returned an entity; otherwise it stays in
			// place with story phase 2.
			Entity chimera = AvariTerraModEntities.ABSOLON.get().m_262496_(serverLevel, spawnPos, MobSpawnType.EVENT);
			if (chimera != null) {
				this.m_142687_(Entity.RemovalReason.DISCARDED);
			}
		}
	}

	/**
	 * While animationprocedure is "empty" this loops idle; otherwise it stops, leaving the
	 * procedure controller in charge.
	 */
	private <E extends GeoAnimatable> PlayState movementPredicate(AnimationState<E> event) {

		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving())
				return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
		}
		return PlayState.STOP;
	}

	private <E extends GeoAnimatable> PlayState procedurePredicate(AnimationState<E> event) {

		// Plays the named animation once instead of looping it.
		if (!(this.animationprocedure.equals("empty"))) {
			return event.setAndContinue(RawAnimation.begin().thenPlay(this.animationprocedure));
		}
		return PlayState.STOP;
	}

	public void setAnimation(String animation) {

		// Changes only the synced value; animationprocedure is untouched, so this call alone does
		// not change what the controllers play.
		this.f_19804_.m_135381_(ANIMATION, animation);

	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The third argument is the transition length in ticks: five for movement blends, none for
		// procedure animations.
		data.add(new AnimationController<>(this, "movement", 5, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);

		compound.m_128405_("StoryPhase", this.f_19804_.m_135370_(STORY_PHASE));
		compound.m_128405_("TradeTier", this.getTradeTier());
		compound.m_128405_("TradeXp", this.m_7809_());

		// Calling getOffers here builds the offers if they are still null, so a save writes the
		// current tier's trades whenever there are any.
		MerchantOffers currentOffers = this.m_6616_();
		if (currentOffers != null && !currentOffers.isEmpty()) {

			compound.m_128365_("Offers", currentOffers.m_45388_());
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);

		// Each key is optional; a missing key keeps the default from defineSynchedData.
		if (compound.m_128441_("StoryPhase"))
			this.f_19804_.m_135381_(STORY_PHASE, compound.m_128451_("StoryPhase"));
		if (compound.m_128441_("TradeTier"))
			this.setTradeTier(compound.m_128451_("TradeTier"));
		if (compound.m_128441_("TradeXp"))
			this.m_6621_(compound.m_128451_("TradeXp"));

		// Type 10 is a compound tag. When no offers were saved, the field keeps its previous
		// value, and getOffers rebuilds from the loaded tier if it is null.
		if (compound.m_128425_("Offers", 10)) {
			this.offers = new MerchantOffers(compound.m_128469_("Offers"));
		}
	}
}
