/*
 * Defines a mob that trades items for ambrosia, flees several entity types, and replaces itself
 * with a TrueformlanterkeeperEntity once the day time reaches night. Trade offers are built lazily
 * on first request from shuffled item pools. They are kept in the offers field, written to and
 * read from the save tag, and handed to the merchant menu opened by a main-hand click. The
 * tradingPlayer field ties that click to the Merchant callbacks: m_6071_ sets it on the server,
 * and trading() reads it to turn away a second customer. Four GeckoLib controllers drive animation
 * from the death state, movement, swing progress and the animationprocedure string, and a pending
 * procedure animation pauses the walk and idle loop.
 */
package net.alsanex.avariterra.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;
import java.util.Random;

import javax.annotation.Nullable;

import net.alsanex.avariterra.init.AvariTerraModBlocks;
import net.alsanex.avariterra.init.AvariTerraModEntities;
import net.alsanex.avariterra.init.AvariTerraModItems;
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
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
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

public class WanderEntity extends BurntlandMob implements GeoEntity, Merchant {
    /**
     * Keys into the entity's synced data, so values written on the server reach clients; m_8097_
     * gives them their starting values, and only TEXTURE is also written to the save tag.
     */
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(WanderEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(WanderEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(WanderEntity.class, EntityDataSerializers.f_135030_);

    /**
     * One GeckoLib cache per entity instance, returned by getAnimatableInstanceCache for the
     * controllers registered in registerControllers.
     */
    private final AnimatableInstanceCache cache = 
        GeckoLibUtil.createInstanceCache(this);

    /**
     * swinging and lastSwing are used only by attackingPredicate; lastSwing holds the level game
     * time at which the current swing began.
     */
    private boolean swinging;
    private long lastSwing;
    /**
     * animationprocedure names a one-shot clip for the procedure controller, with "empty" meaning
     * none, and procedurePredicate sets it back to "empty" when the clip stops; prevAnim keeps the
     * value seen on the previous call so a change can be detected.
     */
    public String animationprocedure = "empty";
    private String prevAnim = "empty";

    /**
     * Set on the server when a player opens the trade screen; while it is non-null, trading() is
     * true and further clicks go to the parent's interaction handling.
     */
    @Nullable
    private Player tradingPlayer;
    /**
     * Null until first requested through m_6616_ or loaded from the "Offers" tag, and null again
     * after m_6255_(null), which makes the next request build fresh trades.
     */
    @Nullable
    private MerchantOffers offers;

    /**
     * Used when the client builds the entity from the Forge spawn packet that m_5654_ sends; the
     * packet's contents are ignored and the registered WANDER type is used.
     */
    public WanderEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(AvariTerraModEntities.WANDER.get(), world);
    }

    public WanderEntity(EntityType<WanderEntity> type, Level world) {
        super(type, world);
        this.f_21364_ = 5;
        this.m_21557_(false);
        this.m_274367_(0.6F);
        this.m_21530_();
    }

    @Override
    protected void m_8097_() {
        // Parent keys are defined first; the texture stays "wander_te" until setTexture or a
        // loaded "Texture" tag replaces it.
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "wander_te");
    }

    /**
     * Writes through synced data, so a texture set on the server is seen by clients; it is also
     * saved under "Texture".
     */
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    /**
     * Forge's spawning packet lets the client construct this entity through the PlayMessages
     * constructor.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Lower numbers take precedence, so fleeing any of these five types within 10 blocks, at
        // speed 1 or 1.2, comes before melee, strolling and looking around.
        this.f_21345_.m_25352_(1, new AvoidEntityGoal<>(this, CollectorEntity.class, 10, 1, 1.2));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal<>(this, TrueformthecollectorEntity.class, 10, 1, 1.2));
        this.f_21345_.m_25352_(3, new AvoidEntityGoal<>(this, ForsinEntity.class, 10, 1, 1.2));
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<>(this, ExecutessplusEntity.class, 10, 1, 1.2));
        this.f_21345_.m_25352_(5, new AvoidEntityGoal<>(this, Monster.class, 10, 1, 1.2));
        // Retaliation lives in the target selector: a mob that hurt this one becomes the target,
        // and the melee goal then attacks it.
        this.f_21346_.m_25352_(6, new HurtByTargetGoal(this).m_26044_());
        this.f_21345_.m_25352_(7, new MeleeAttackGoal(this, 1.2, false) {
            // Returns 4.0 whatever the target's size, so the reach test does not grow for large
            // targets.
            protected double m_6639_(LivingEntity e) {
                return 4.0;
            }
        });
        this.f_21345_.m_25352_(8, new RandomStrollGoal(this, 1));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }



    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
        // Server side: turns into the true form once night falls
        if (!this.m_9236_().f_46443_) {
            // Day time wraps every 24000 ticks, and values from 13000 to 23999 count as night; for
            // example 37000 % 24000 = 13000 transforms, while 30000 gives 6000 and does not.
            long timeOfDay = this.m_9236_().m_46468_() % 24000L;
            boolean isNight = timeOfDay >= 13000L;
            if (isNight) {
                this.transformToTrueform();
                return;
            }
        }

    }

    /**
     * Does nothing on the client or when the entity type yields null; otherwise it adds the
     * replacement and discards this entity in the same call.
     */
    private void transformToTrueform() {
        if (this.m_9236_().f_46443_) {
            return;
        } else {
            TrueformlanterkeeperEntity trueform = AvariTerraModEntities.TRUEFORMLANTERKEEPER.get().m_20615_(this.m_9236_());
            if (trueform == null) {
                return;
            } else {
                // The new entity is positioned from this one and given its texture before it is
                // added to the level.
                trueform.m_20359_(this);
                trueform.setTexture("true_form_of_lantern_keeper");
                trueform.m_21530_();
                this.m_9236_().m_5594_((Player)null, this.m_20183_(), SoundEvents.f_11699_, this.m_5720_(), 1.5F, 0.8F);
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    // Ring of particles around the entity
                    for(int i = 0; i < 30; ++i) {
                        double angle = (Math.PI * 2) / 30 * i;
                        double px = this.m_20185_() + Math.cos(angle) * 2.0;
                        double pz = this.m_20189_() + Math.sin(angle) * 2.0;
                        serverLevel.m_8767_(ParticleTypes.f_123745_, px, this.m_20186_() + 0.5, pz, 2, 0.0, 0.1, 0.0, 0.05);
                    }
                }
                this.m_9236_().m_7967_(trueform);
                // Removed with DISCARDED, unlike the KILLED reason that m_6153_ uses after dying.
                this.m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
    }

    /**
     * Reports true only on the client copy, where f_46443_ is set.
     */
    public boolean m_183595_() {
        return this.m_9236_().f_46443_;
    }

    /**
     * Each call builds six offers: five common items at 1 ambrosia each (8 uses, 2 xp) and one
     * rare item at 3 to 5 ambrosia (4 uses, 10 xp), all with price multiplier 0.05; new stacks and
     * a fresh shuffle give a different selection each time.
     */
    private void updateTrades() {
        MerchantOffers tradeOffers = new MerchantOffers();
        Random random = new Random();

        List<ItemStack> commonPool = new ArrayList<>(Arrays.asList(
            new ItemStack(Items.f_41942_),
            new ItemStack(Items.f_41943_),
            new ItemStack(Items.f_41941_),
            new ItemStack(Items.f_41949_),
            new ItemStack(Items.f_41939_),
            new ItemStack(Items.f_41950_),
            new ItemStack(Items.f_41945_),
            new ItemStack(Items.f_41947_),
            new ItemStack(Items.f_41940_),
            new ItemStack(Items.f_41944_),
            new ItemStack(Items.f_41946_),
            new ItemStack(Items.f_42029_),
            new ItemStack(Items.f_41952_),
            new ItemStack(Items.f_41953_),
            new ItemStack(Items.f_42094_),
            new ItemStack(Items.f_151019_),
            new ItemStack(Items.f_151016_),

            new ItemStack(Items.f_41827_),
            new ItemStack(Items.f_42801_),
            new ItemStack(Items.f_271375_),
            new ItemStack(Items.f_41828_),
            new ItemStack(Items.f_41826_),
            new ItemStack(Items.f_42799_),
            new ItemStack(Items.f_42800_),
            new ItemStack(Items.f_220175_),

            new ItemStack(Items.f_42536_, 3),
            new ItemStack(Items.f_42535_, 3),
            new ItemStack(Items.f_42539_, 3),
            new ItemStack(Items.f_42496_, 3),
            new ItemStack(Items.f_42497_, 3),
            new ItemStack(Items.f_42494_, 3),

            new ItemStack(Items.f_41830_, 8),
            new ItemStack(Items.f_41831_, 8),

            new ItemStack(Items.f_42577_),
            new ItemStack(Items.f_42578_),
            new ItemStack(Items.f_42733_),
            new ItemStack(Items.f_42404_),
            new ItemStack(Items.f_151079_),
            new ItemStack(Items.f_41865_),
            new ItemStack(Items.f_41909_),
            new ItemStack(Items.f_41910_)
        ));

        List<ItemStack> rarePool = new ArrayList<>(Arrays.asList(
            new ItemStack(Items.f_41868_),
            new ItemStack(Items.f_42518_),
            new ItemStack(Items.f_42054_),
            new ItemStack(Items.f_42715_),
            new ItemStack(Items.f_42456_),
            new ItemStack(Items.f_42459_),
            new ItemStack(Items.f_42363_),
            new ItemStack(Items.f_42201_),
            new ItemStack(Items.f_42435_),
            new ItemStack(Items.f_42093_),
            new ItemStack(Items.f_42403_)
        ));

        Collections.shuffle(commonPool);
        Collections.shuffle(rarePool);

        // Taking the first five after shuffling picks five distinct pool entries; the size check
        // only matters for a pool with fewer than five.
        for (int i = 0; i < 5 && i < commonPool.size(); i++) {
            ItemStack item = commonPool.get(i);
            tradeOffers.add(new MerchantOffer(
                    new ItemStack(AvariTerraModItems.AMBROSIA.get(), 1),
                    item,
                    8, 2, 0.05f
            ));
        }

        if (!rarePool.isEmpty()) {
            // nextInt(3) yields 0, 1 or 2, so the price is 3, 4 or 5.
            int price = 3 + random.nextInt(3);
            tradeOffers.add(new MerchantOffer(
                    new ItemStack(AvariTerraModItems.AMBROSIA.get(), price),
                    rarePool.get(0),
                    4, 10, 0.05f
            ));
        }

        // Replaces any earlier offers outright, including the empty list that m_6616_ stores just
        // before calling here.
        this.offers = tradeOffers;
    }

    public void m_7189_(@Nullable Player player) {
        this.tradingPlayer = player;
    }

    @Nullable
    public Player m_7962_() {
        return this.tradingPlayer;
    }

    /**
     * Trades are built lazily on first request; offers loaded from the save tag skip this step, so
     * a reloaded entity keeps its trades.
     */
    public MerchantOffers m_6616_() {
        if (this.offers == null) {
            this.offers = new MerchantOffers();
            this.updateTrades();
        }

        return this.offers;
    }

    /**
     * Passing null clears the trades, and m_6616_ then regenerates them on its next call.
     */
    public void m_6255_(@Nullable MerchantOffers offers) {
        this.offers = offers;
    }

    /**
     * Runs when a trade completes: it records a use on the offer, sets f_21363_ to the negative of
     * m_8100_(), and plays the trade sound on the server only.
     */
    public void m_6996_(MerchantOffer offer) {
        offer.m_45374_();
        this.f_21363_ = -this.m_8100_();
        if (!this.m_9236_().f_46443_) {
            this.m_5496_(SoundEvents.f_12509_, this.m_6121_(), this.m_6100_());
        }

    }

    /**
     * Opens the merchant menu for this entity and, if a container id comes back, sends the offers;
     * an empty list is not sent, which could follow m_6255_ or a loaded empty list.
     */
    public void m_45301_(Player player, Component name, int level)
    {
        OptionalInt containerId = player.m_5893_(new SimpleMenuProvider((id, inventory, menuPlayer) -> new MerchantMenu(id, inventory, this), name));
        if (containerId.isPresent()) {
            MerchantOffers currentOffers = this.m_6616_();
            if (!currentOffers.isEmpty()) {
                // The last three arguments are m_7809_ (always 0), m_7826_ (always false) and a
                // fixed false.
                player.m_7662_(containerId.getAsInt(), currentOffers, level, this.m_7809_(), this.m_7826_(), false);
            }
        }
    }    
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // All four checks must hold: m_6084_ true, no current customer, m_6162_ false, and the
        // main hand; otherwise the parent's handling runs, so an off-hand click never opens a
        // second menu.
        if (this.m_6084_() && !this.trading() && !this.m_6162_() && hand == InteractionHand.MAIN_HAND) {
            // The customer and the menu are set only on the server; the client just returns the
            // result that m_19078_ gives for its side flag.
            if (!this.m_9236_().f_46443_) {
                this.m_7189_(player);
                this.m_45301_(player, this.m_5446_(), 1);
            }

            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Empty override, as is m_6621_; the xp shown to the menu stays 0 through m_7809_.
     */
    public void m_7713_(ItemStack itemStack) {
    }

    public int m_7809_() {
        return 0;
    }

    public void m_6621_(int xp) {
    }

    public boolean m_7826_() {
        return false;
    }

    /**
     * The same sound that m_6996_ plays when a trade completes.
     */
    public SoundEvent m_7596_() {
        return SoundEvents.f_12509_;
    }

    public boolean trading() {
        return this.tradingPlayer != null;
    }


    public MobType m_6336_() {
        return MobType.f_21640_;
    }



    /**
     * Answers false for every distance given.
     */
    public boolean m_6785_(double dist) {
        return false;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
        // One ambrosia is dropped on every call, after whatever the parent drops.
        this.m_19983_(new ItemStack(AvariTerraModItems.AMBROSIA.get()));
    }



    public SoundEvent m_7975_(DamageSource ds) {
        // Looked up by id through the Forge registry on each call; the damage source does not
        // change the sound.
        return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.evoker.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("entity.pillager.death"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage of type f_268631_ is refused and reported as not applied; all other sources go
        // through the parent.
        if (source.m_276093_(DamageTypes.f_268631_)) {
            return false;
        } 
        return super.m_6469_(source, amount);
    }  

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Offers are saved only when they exist, so an entity that never traded is saved without
        // them and builds fresh trades after loading.
        compound.m_128359_("Texture", getTexture());
        if (this.offers != null) {
            compound.m_128365_("Offers", this.offers.m_45388_());
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is optional: a missing "Texture" keeps the "wander_te" default, and a missing
        // "Offers" leaves offers null for lazy building.
        if (compound.m_128441_("Texture")) {
            setTexture(compound.m_128461_("Texture"));
        }
        if (compound.m_128441_("Offers")) {
            this.offers = new MerchantOffers(compound.m_128469_("Offers"));
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // m_6210_ runs on every tick, after the parent's tick.
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        // Scaling by 1.0 leaves the parent's dimensions unchanged for every pose.
        return super.m_6972_(pose).m_20388_(1.0F);
    }

    /**
     * Registers the spawn rule for the WANDER type, with on-ground placement on the heightmap that
     * ignores leaves.
     */
    public static void init() {
        SpawnPlacements.m_21754_(AvariTerraModEntities.WANDER.get(), SpawnPlacements.Type.ON_GROUND, 
            Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, 
            (entityType, world, reason, pos, random) -> {
                BlockState blockBelow = world.m_8055_(pos.m_7495_());
                // The block under the spawn position must be burnt grass, burnt dirt, or in tag
                // f_184228_.
                boolean isValidGround = blockBelow.m_60713_(AvariTerraModBlocks.BURNTGRASS_BLOCKS.get()) 
                                    || blockBelow.m_60713_(AvariTerraModBlocks.BURNTDIRT_BLOCKS.get()) 
                                    || blockBelow.m_204336_(BlockTags.f_184228_);
                int light = world.m_45524_(pos, 0);
                // The light value from m_45524_(pos, 0) must exceed 8, so 9 through 15 pass and 8
                // or less fails.
                return isValidGround && light > 8;
            });
        }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base Mob attributes and sets five values on top of them.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22276_, 30.0).m_22268_(Attributes.f_22284_, 2.0).m_22268_(Attributes.f_22281_, 6.0).m_22268_(Attributes.f_22277_, 16.0);
    }

    /**
     * Plays "die" once and holds its last frame as soon as m_21224_ is true, and stops otherwise
     * so it does not cover the other controllers.
     */
    private PlayState diePredicate(AnimationState<WanderEntity> event) {
        if (this.m_21224_()) {
            return event.setAndContinue(RawAnimation.begin().thenPlayAndHold("die"));
        } else {
            return PlayState.STOP;
        }
    }

    /**
     * Loops walk or idle only while m_21224_ is false and no procedure clip is pending, leaving
     * one-shot clips to the procedure controller.
     */
    private PlayState movementPredicate(AnimationState<WanderEntity> event) {
        if (this.m_21224_()) {
            return PlayState.STOP;
        } else if (!this.animationprocedure.equals("empty")) {
            return PlayState.STOP;
        } else if (event.isMoving()) {
            return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
        } else {
            return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
        }
    }

    private PlayState attackingPredicate(AnimationState<WanderEntity> event) {
        if (this.m_21224_()) {
            return PlayState.STOP;
        } else {
            // Cast to int this gives 15, so a swing that starts at game time 1000 stays active
            // until time 1015.
            float animationSpeedFactor = 15.0F;
            // m_21324_ above zero at this partial tick starts a swing only when none is running,
            // so the start time is not pushed forward while a swing lasts.
            if (this.m_21324_(event.getPartialTick()) > 0.0F && !this.swinging) {
                this.swinging = true;
                this.lastSwing = this.m_9236_().m_46467_();
            }

            if (this.swinging && this.lastSwing + (int) animationSpeedFactor <= this.m_9236_().m_46467_()) {
                this.swinging = false;
            }

            // The attack clip restarts only after the previous play has stopped, so a swing never
            // cuts its own clip short.
            if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                event.getController().forceAnimationReset();
                return event.setAndContinue(RawAnimation.begin().thenPlay("attack"));
            } else {
                return PlayState.CONTINUE;
            }
        }
    }

    private PlayState procedurePredicate(AnimationState<WanderEntity> event) {
        if (this.m_21224_()) {
            return PlayState.STOP;
        } else {
            // Acts when a procedure name is set and either the last clip has finished or the name
            // has changed since the previous call.
            if (!this.animationprocedure.equals("empty") && (event.getController().getAnimationState() == AnimationController.State.STOPPED || !this.animationprocedure.equals(this.prevAnim))) {
                if (!this.animationprocedure.equals(this.prevAnim)) {
                    // A changed name forces a reset so that the new clip starts from its
                    // beginning.
                    event.getController().forceAnimationReset();
                }

                event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
                // When the controller reports STOPPED after the clip is set, the one-shot is over:
                // the name goes back to "empty" and the controller is reset for the next request.
                if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                    this.animationprocedure = "empty";
                    event.getController().forceAnimationReset();
                }
            } else if (this.animationprocedure.equals("empty")) {
                this.prevAnim = "empty";
                return PlayState.STOP;
            }

            // Recording the name seen on this call lets the next call detect a change.
            this.prevAnim = this.animationprocedure;
            return PlayState.CONTINUE;
        }
    }

    /**
     * Counts calls in f_20919_; at 40 the entity is removed with KILLED and m_21226_ runs, which
     * leaves that many calls for the held "die" clip.
     */
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ >= 40) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }

    }

    /**
     * The movement controller blends over 3 ticks, while the other three switch at once.
     */
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController<>(this, "die", 0, this::diePredicate));
        data.add(new AnimationController<>(this, "movement", 3, this::movementPredicate));
        data.add(new AnimationController<>(this, "attacking", 0, this::attackingPredicate));
        data.add(new AnimationController<>(this, "procedure", 0, this::procedurePredicate));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Reads the synced ANIMATION value, which starts as "undefined"; setAnimation writes it, and
     * it is separate from the animationprocedure field that the procedure controller reads.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

}
