/*
 * A floating entity that holds one item stack, hovers near a home point and reacts to players. On
 * the server, m_8119_ steers it toward a hover height and its home X/Z, pushes it away from nearby
 * players and bounces it after collisions. Item, color, hover height and home are synced entity
 * data; the delivery target and the flight flags are plain fields, saved by m_7380_ and restored
 * by m_7378_. Interacting either gives the item to the player or launches a delivery, and then
 * completeFlyAway either respawns a copy near the target or just removes the bubble. Popping or
 * removal drops any item still held.
 */
package it.quanetec.bubbled.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public class BubbleEntity extends Entity {

    /**
     * Synced entry holding the carried stack; an empty stack means the bubble carries nothing,
     * which makes m_6096_ pass.
     */
    private static final EntityDataAccessor<ItemStack> DATA_ITEM =
            SynchedEntityData.m_135353_(BubbleEntity.class, EntityDataSerializers.f_135033_);

    private static final EntityDataAccessor<Integer> DATA_COLOR =
            SynchedEntityData.m_135353_(BubbleEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Defaults to NaN in m_8097_, and m_8119_ reads NaN as "no hover height set".
     */
    private static final EntityDataAccessor<Float> DATA_TARGET_Y =
            SynchedEntityData.m_135353_(BubbleEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Home X and Z are stored as floats, so setHomePosition narrows the given doubles.
     */
    private static final EntityDataAccessor<Float> DATA_HOME_X =
            SynchedEntityData.m_135353_(BubbleEntity.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Float> DATA_HOME_Z =
            SynchedEntityData.m_135353_(BubbleEntity.class, EntityDataSerializers.f_135029_);

    /**
     * NBT keys used by m_7380_ and m_7378_; HomeZ is read only when HomeX is present.
     */
    private static final String TAG_ITEM = "BubbleItem";
    private static final String TAG_COLOR = "BubbleColor";
    private static final String TAG_FLYING = "FlyingToSpawn";
    private static final String TAG_FLYING_DELIVERY = "FlyingToDelivery";
    private static final String TAG_FLY_START = "FlyStartTick";
    private static final String TAG_TARGET_Y = "TargetHoverY";
    private static final String TAG_HOME_X = "HomeX";
    private static final String TAG_HOME_Z = "HomeZ";
    private static final String TAG_DELIVERY_DIM = "DeliveryDim";
    private static final String TAG_DELIVERY_X = "DeliveryX";
    private static final String TAG_DELIVERY_Y = "DeliveryY";
    private static final String TAG_DELIVERY_Z = "DeliveryZ";

    /**
     * Once true, m_8119_ switches to the rising branch, m_6096_ passes, m_6469_ ignores hits and
     * m_142687_ no longer drops the item.
     */
    private boolean flyingToSpawn = false;

    /**
     * Saved to NBT, so a delivery flight interrupted by a reload still ends as a delivery.
     */
    private boolean flyingToDelivery = false;

    /**
     * Value of f_19797_ when the flight started; m_8119_ ends the flight once more than 22 has
     * passed since then.
     */
    private int flyStartTick = 0;
    /**
     * Set before each m_146870_ call in pop and completeFlyAway, so m_142687_ does not drop the
     * item a second time and pop runs at most once.
     */
    private boolean popped = false;
    /**
     * Counts down by one per server m_8119_ call. While it is above zero, drag is 0.960 and home
     * steering is 0.0006, instead of 0.940 and 0.0040.
     */
    private int pushCooldown = 0; 

    /**
     * A non-null deliveryTarget turns interaction into a delivery launch and turns off the drift
     * back home; the dimension may stay null and then falls back to the current level.
     */
    private ResourceKey<Level> deliveryDimension = null;
    private BlockPos deliveryTarget = null;

    public BubbleEntity(EntityType<? extends BubbleEntity> type, Level level) {
        super(type, level);
        this.f_19811_ = true;
    }

    /**
     * Hover height starts 3 above the spawn y and home is the spawn x/z. The random color passes
     * through setBubbleColor, which clamps it to 0..15.
     */
    public BubbleEntity(Level level, double x, double y, double z, ItemStack item) {
        this(ModEntities.BUBBLE.get(), level);
        this.m_6034_(x, y, z);
        this.setItem(item);
        this.m_20256_(Vec3.f_82478_);
        this.setTargetHoverY(y + 3.0);
        this.setHomePosition(x, z);
        this.setBubbleColor(this.f_19796_.m_188503_(16));
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(DATA_ITEM, ItemStack.f_41583_);
        this.f_19804_.m_135372_(DATA_COLOR, 0);
        this.f_19804_.m_135372_(DATA_TARGET_Y, Float.NaN);
        this.f_19804_.m_135372_(DATA_HOME_X, 0f);
        this.f_19804_.m_135372_(DATA_HOME_Z, 0f);
    }

    public ItemStack getItem() {
        return this.f_19804_.m_135370_(DATA_ITEM);
    }

    public void setItem(ItemStack stack) {
        this.f_19804_.m_135381_(DATA_ITEM, stack.m_41777_());
    }
    
    public boolean hasItem() {
        return !getItem().m_41619_();
    }

    public int getBubbleColor() {
        return this.f_19804_.m_135370_(DATA_COLOR);
    }

    public void setBubbleColor(int color) {
        // Clamps to 0..15, so 20 is stored as 15 and -3 as 0.
        this.f_19804_.m_135381_(DATA_COLOR, Math.max(0, Math.min(15, color)));
    }

    public double getTargetHoverY() {
        return this.f_19804_.m_135370_(DATA_TARGET_Y);
    }

    public void setTargetHoverY(double y) {
        this.f_19804_.m_135381_(DATA_TARGET_Y, (float) y);
    }

    public double getHomeX() {
        return this.f_19804_.m_135370_(DATA_HOME_X);
    }

    public double getHomeZ() {
        return this.f_19804_.m_135370_(DATA_HOME_Z);
    }

    public void setHomePosition(double x, double z) {
        this.f_19804_.m_135381_(DATA_HOME_X, (float) x);
        this.f_19804_.m_135381_(DATA_HOME_Z, (float) z);
    }

    public ResourceKey<Level> getDeliveryDimension() {
        return this.deliveryDimension;
    }

    public BlockPos getDeliveryTarget() {
        return this.deliveryTarget;
    }

    public void setDeliveryTarget(ResourceKey<Level> dimension, BlockPos pos) {
        this.deliveryDimension = dimension;
        this.deliveryTarget = pos;
    }

    /**
     * Takes the dimension key of the level the bubble is in now.
     */
    public void setDeliveryTarget(BlockPos pos) {
        this.deliveryDimension = this.m_9236_().m_46472_();
        this.deliveryTarget = pos;
    }

    public boolean isFlyingToDelivery() {
        return this.flyingToDelivery;
    }

    public void setFlyingToDelivery(boolean value) {
        this.flyingToDelivery = value;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (!flyingToSpawn) {
            if (!m_9236_().m_5776_()) {
                double y = m_20186_();
                double target = getTargetHoverY();
                // A NaN target means none was set, since that is the synced default; the bubble then
                // aims 0.8 above its current height.
                if (Double.isNaN(target)) {
                    target = y + 0.8;
                }

                double diff = target - y;
                // Vertical pull is proportional to the height error but capped at ±0.028; a diff
                // of 0.5 gives 0.024, while a diff of 3 (just after spawning) gives 0.144, which
                // is capped to 0.028.
                double liftBias = Math.max(-0.028, Math.min(0.028, diff * 0.048));

                Vec3 move = m_20184_();
                // Old vertical speed keeps 94% of its value, so with a constant bias of 0.028 it
                // settles near 0.028 / 0.06 ≈ 0.47.
                double newVy = move.f_82480_ * 0.94 + liftBias;

                double homeX = getHomeX();
                double homeZ = getHomeZ();
                double dx = homeX - m_20185_();
                double dz = homeZ - m_20189_();
                // Squared horizontal distance to home; the later check against 0.25 means drifting
                // starts only beyond 0.5 blocks.
                double distSq = dx * dx + dz * dz;

                // Grows the bounding box by 0.3 on every side and collects the players inside it
                // for which m_5833_ is false.
                AABB pushBox = m_20191_().m_82400_(0.3D);
                List<Player> nearbyPlayers = m_9236_().m_6443_(Player.class, pushBox, player -> !player.m_5833_());
                boolean beingPushed = !nearbyPlayers.isEmpty();

                double pushX = 0.0;
                double pushZ = 0.0;
                // Each player adds 0.095 along the unit vector pointing from that player to the
                // bubble, so two players on opposite sides cancel out.
                for (Player player : nearbyPlayers) {
                    Vec3 away = m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    double pressureStrength = 0.095D; 
                    pushX += away.f_82479_ * pressureStrength;
                    pushZ += away.f_82481_ * pressureStrength;
                }

                // Drag is lightest while a player is pushing, so pushes carry further.
                double horizontalDrag = beingPushed ? 0.975D : (pushCooldown > 0 ? 0.960D : 0.940D);
                double newVx = (move.f_82479_ + pushX) * horizontalDrag;
                double newVz = (move.f_82481_ + pushZ) * horizontalDrag;
                
                // Drift back towards the home position unless it is heading somewhere else
                if (deliveryTarget == null && distSq > 0.25D) {
                    // Example with steer 0.004: a bubble 2 blocks east of home has dx = -2, so
                    // each call adds -0.008 to x speed.
                    double steer = beingPushed ? 0.0002D : (pushCooldown > 0 ? 0.0006D : 0.0040D);
                    newVx += dx * steer;
                    newVz += dz * steer;
                }

                m_20334_(newVx, newVy, newVz);
                m_6478_(MoverType.SELF, m_20184_());
                if (beingPushed) {
                    // Keeps the cooldown at 25 or more for as long as any player overlaps the box.
                    pushCooldown = Math.max(pushCooldown, 25);
                }

                // After the move, horizontal impact bounces back 22% of the speed from before it and
                // vertical impact flips 12% of vertical speed.
                Vec3 preCollision = new Vec3(newVx, newVy, newVz);
                if (f_19862_) {
                    m_20334_(preCollision.f_82479_ * -0.22D, preCollision.f_82480_ * 0.6D, preCollision.f_82481_ * -0.22D);
                }
                // If both flags are set, this assignment replaces the one above, so the vertical
                // flip wins.
                if (f_19863_) {
                    m_20334_(preCollision.f_82479_ * 0.7D, preCollision.f_82480_ * -0.12D, preCollision.f_82481_ * 0.7D);
                }
            }
        } else if (!m_9236_().m_5776_()) {
            // Rising phase: vertical speed grows by 0.09 per call up to 3.2, and horizontal speed
            // keeps 96%. Starting from the 1.6 set in startFlyToSpawn, it reaches the cap on the
            // 18th call.
            Vec3 motion = m_20184_();
            double up = 3.2D;
            double newY = Math.min(motion.f_82480_ + 0.09D, up);
            m_20334_(motion.f_82479_ * 0.96D, newY, motion.f_82481_ * 0.96D);
            m_6478_(MoverType.SELF, m_20184_());
        }

        if (!m_9236_().f_46443_ && flyingToSpawn) {
            // The flight ends after more than 22 ticks or once the bubble is more than 80 above
            // m_151558_(), whichever comes first.
            if (f_19797_ - flyStartTick > 22 || m_20186_() > m_9236_().m_151558_() + 80) {
                completeFlyAway();
            }
        }

        // When m_188503_(95) returns 0, each horizontal velocity axis gets a random nudge of (r -
        // 0.5) * 0.006.
        if (!flyingToSpawn && !m_9236_().m_5776_() && f_19796_.m_188503_(95) == 0) {
            Vec3 drift = m_20184_().m_82520_(
                    (f_19796_.m_188500_() - 0.5) * 0.006,
                    0,
                    (f_19796_.m_188500_() - 0.5) * 0.006
            );
            m_20256_(drift);
        }

        // Decremented after the movement code, so a cooldown just set to 25 is already 24 by the
        // next call.
        if (!m_9236_().m_5776_() && pushCooldown > 0) {
            pushCooldown--;
        }
    }

    /**
     * Sets the flight state and an upward speed of 1.6, then plays a sound; m_8119_ does the rest
     * of the climb.
     */
    public void startFlyToSpawn() {
        if (!m_9236_().f_46443_) {
            flyingToSpawn = true;
            flyStartTick = f_19797_;
            m_20334_(0, 1.6D, 0);
            f_19812_ = true;
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11932_, SoundSource.PLAYERS, 0.6f, 1.35f);
        }
    }

    /**
     * Called by m_8119_ when the flight ends; both paths set popped and remove the bubble.
     */
    private void completeFlyAway() {
        if (m_9236_().f_46443_) return;
        
        // A delivery bubble is replaced by a new one near the target, possibly in another dimension
        if (flyingToDelivery && deliveryTarget != null) {
            // A null dimension falls back to the level the bubble is currently in.
            ResourceKey<Level> targetDim = deliveryDimension != null ? deliveryDimension : m_9236_().m_46472_();
            
            ServerLevel targetLevel = m_9236_().m_7654_().m_129880_(targetDim);
            
            // If no level exists for that key, the item is dropped here instead of being
            // delivered.
            if (targetLevel == null) {
                dropItemNaturally();
                popped = true;
                m_146870_();
                return;
            }
            
            // The random values are shifted so the horizontal offsets are centred on the target
            // and the height sits above it; a raw 4 gives +2 on X or Z and +6 on Y.
            int dropX = f_19796_.m_188503_(5) - 2;
            int dropZ = f_19796_.m_188503_(5) - 2;
            int dropY = f_19796_.m_188503_(5) + 2;

            // Example: target x 10 with dropX -2 gives spawnX 10 + 0.5 - 2 = 8.5, the middle of a
            // block.
            double spawnX = deliveryTarget.m_123341_() + 0.5 + dropX;
            double spawnY = deliveryTarget.m_123342_() + dropY + 0.5;
            double spawnZ = deliveryTarget.m_123343_() + 0.5 + dropZ;

            // Chunk coordinates come from the floored position shifted by 4. For example, 8.5
            // gives chunk 0 and -0.5 gives -1. They are passed to the target level's chunk source
            // before the new bubble is added.
            ChunkPos chunkPos = new ChunkPos((int) Math.floor(spawnX) >> 4, (int) Math.floor(spawnZ) >> 4);
            targetLevel.m_7726_().m_62227_(chunkPos.f_45578_, chunkPos.f_45579_, true); 
            
            ItemStack carriedItem = getItem().m_41777_();
            int bubbleColor = getBubbleColor();
            
            // The copy is built with the position constructor, so it has no delivery target and no
            // flight flags and arrives as an ordinary bubble. The color is carried over, and home
            // and hover height are then set to the spawn point, so it hovers there instead of 3
            // above.
            BubbleEntity deliveredBubble = new BubbleEntity(targetLevel, spawnX, spawnY, spawnZ, carriedItem);
            deliveredBubble.setBubbleColor(bubbleColor);
            deliveredBubble.setHomePosition(spawnX, spawnZ);
            deliveredBubble.setTargetHoverY(spawnY);
            targetLevel.m_7967_(deliveredBubble);
            
            targetLevel.m_8767_(ParticleTypes.f_123810_, spawnX, spawnY + 0.6, spawnZ, 25, 0.5, 0.5, 0.5, 0.04);
            targetLevel.m_8767_(ParticleTypes.f_123772_, spawnX, spawnY + 0.4, spawnZ, 18, 0.4, 0.35, 0.4, 0.015);
            
            // Marking popped keeps m_142687_ from dropping the item, which now lives in the new
            // bubble.
            popped = true;
            m_146870_();
            return;
        }
        
        ((ServerLevel) m_9236_()).m_8767_(
                ParticleTypes.f_123810_,
                m_20185_(), m_20186_() + 0.5, m_20189_(),
                18,
                0.6, 0.6, 0.6,
                0.02
        );
        
        ((ServerLevel) m_9236_()).m_8767_(
                ParticleTypes.f_123772_,
                m_20185_(), m_20186_() + 0.3, m_20189_(),
                12,
                0.5, 0.4, 0.5,
                0.01
        );

        // Marked popped before removal, as in the delivery path.
        popped = true;
        m_146870_();
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // On the client the method returns SUCCESS without changing anything; the server decides
        // the outcome.
        if (m_9236_().f_46443_) return InteractionResult.SUCCESS;
        
        if (flyingToSpawn || !hasItem()) {
            return InteractionResult.PASS;
        }

        // Delivery keeps the item inside. flyingToDelivery is set before startFlyToSpawn so that
        // completeFlyAway later takes the delivery path.
        if (deliveryTarget != null) {
            flyingToDelivery = true;
            startFlyToSpawn();
            player.m_21011_(hand, true);
            return InteractionResult.SUCCESS;
        }

        ItemStack reward = getItem().m_41777_();
        // If m_36054_ returns false, the reward is spawned as an item entity just above the player
        // with an upward speed of 0.15.
        boolean added = player.m_150109_().m_36054_(reward);

        if (!added) {
            ItemEntity drop = new ItemEntity(m_9236_(), player.m_20185_(), player.m_20186_() + 0.2, player.m_20189_(), reward);
            drop.m_20334_(0, 0.15, 0);
            m_9236_().m_7967_(drop);
        }

        // Cleared before the flight, so nothing drops if the bubble is removed while rising.
        setItem(ItemStack.f_41583_);
        startFlyToSpawn();

        player.m_21011_(hand, true);
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only hits whose m_7639_ is non-null pop a bubble that is not flying; every other hit
        // returns false.
        if (m_9236_().f_46443_) return false;
        
        if (source.m_7639_() != null && !flyingToSpawn) {
            pop();
            return true;
        }

        return false;
    }

    private void pop() {
        // Later calls do nothing once popped is set.
        if (popped || m_9236_().f_46443_) return;
        popped = true;

        // The drop is offset horizontally by (r - 0.5) * 0.3 and thrown up at 0.18 plus a random
        // part of up to 0.1 when r stays below 1.
        ItemStack stored = getItem();
        if (!stored.m_41619_()) {
            double dropX = m_20185_() + (f_19796_.m_188500_() - 0.5) * 0.3;
            double dropY = m_20186_() + 0.1;
            double dropZ = m_20189_() + (f_19796_.m_188500_() - 0.5) * 0.3;
            
            ItemEntity itemDrop = new ItemEntity(m_9236_(), dropX, dropY, dropZ, stored.m_41777_());
            itemDrop.m_20334_(
                    (f_19796_.m_188500_() - 0.5) * 0.12,
                    0.18 + f_19796_.m_188500_() * 0.1,
                    (f_19796_.m_188500_() - 0.5) * 0.12
            );
            m_9236_().m_7967_(itemDrop);
        }

        ((ServerLevel) m_9236_()).m_8767_(
                ParticleTypes.f_123759_, 
                m_20185_(), m_20186_() + 0.3, m_20189_(), 
                10, 
                0.25, 0.25, 0.25, 
                0.02
        );

        m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), 
                SoundEvents.f_11773_, 
                SoundSource.BLOCKS, 
                1.0f, 
                0.95f + f_19796_.m_188501_() * 0.2f
        );

        // popped is already true at this point, so m_142687_ skips its own drop.
        m_146870_();
    }

    @Override
    public void m_142687_(RemovalReason reason) {
        // Any other removal of an idle bubble that still holds an item drops it where the bubble
        // is.
        if (!m_9236_().f_46443_ && !popped && !flyingToSpawn && hasItem()) {
            dropItemNaturally();
        }
        super.m_142687_(reason);
    }

    private void dropItemNaturally() {
        ItemStack stored = getItem();
        if (stored.m_41619_()) return;

        // The item is cleared after spawning, so a second call finds it empty and returns.
        ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stored.m_41777_());
        drop.m_20334_(0, 0.1, 0);
        m_9236_().m_7967_(drop);
        setItem(ItemStack.f_41583_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Each optional key is applied only when present, so missing entries keep the defaults
        // from m_8097_.
        if (tag.m_128441_(TAG_ITEM)) {
            CompoundTag itemTag = tag.m_128469_(TAG_ITEM);
            setItem(ItemStack.m_41712_(itemTag));
        }
        
        if (tag.m_128441_(TAG_COLOR)) {
            setBubbleColor(tag.m_128451_(TAG_COLOR));
        }
        
        if (tag.m_128441_(TAG_TARGET_Y)) {
            setTargetHoverY(tag.m_128459_(TAG_TARGET_Y));
        }
        
        if (tag.m_128441_(TAG_HOME_X)) {
            setHomePosition(tag.m_128459_(TAG_HOME_X), tag.m_128459_(TAG_HOME_Z));
        }
        
        // The dimension is read only together with a target. Without it, deliveryDimension stays
        // null and completeFlyAway uses the current level.
        if (tag.m_128441_(TAG_DELIVERY_X)) {
            int dx = tag.m_128451_(TAG_DELIVERY_X);
            int dy = tag.m_128451_(TAG_DELIVERY_Y);
            int dz = tag.m_128451_(TAG_DELIVERY_Z);
            this.deliveryTarget = new BlockPos(dx, dy, dz);
            
            if (tag.m_128441_(TAG_DELIVERY_DIM)) {
                String dimStr = tag.m_128461_(TAG_DELIVERY_DIM);
                // Parses the string that m_7380_ wrote from m_135782_().toString().
                ResourceLocation dimLoc = new ResourceLocation(dimStr);
                this.deliveryDimension = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);
            }
        }
        
        flyingToSpawn = tag.m_128471_(TAG_FLYING);
        flyingToDelivery = tag.m_128471_(TAG_FLYING_DELIVERY);
        flyStartTick = tag.m_128451_(TAG_FLY_START);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // An empty item is not written, and on reading the missing key leaves the synced default.
        if (hasItem()) {
            CompoundTag itemTag = new CompoundTag();
            getItem().m_41739_(itemTag);
            tag.m_128365_(TAG_ITEM, itemTag);
        }
        
        tag.m_128405_(TAG_COLOR, getBubbleColor());
        // A NaN hover height is saved as NaN too, so "unset" survives a reload.
        tag.m_128347_(TAG_TARGET_Y, getTargetHoverY());
        tag.m_128347_(TAG_HOME_X, getHomeX());
        tag.m_128347_(TAG_HOME_Z, getHomeZ());
        
        if (deliveryTarget != null) {
            tag.m_128405_(TAG_DELIVERY_X, deliveryTarget.m_123341_());
            tag.m_128405_(TAG_DELIVERY_Y, deliveryTarget.m_123342_());
            tag.m_128405_(TAG_DELIVERY_Z, deliveryTarget.m_123343_());
            
            if (deliveryDimension != null) {
                tag.m_128359_(TAG_DELIVERY_DIM, deliveryDimension.m_135782_().toString());
            }
        }
        
        // Flight state is always written, so a bubble saved mid-flight resumes rising after
        // loading.
        tag.m_128379_(TAG_FLYING, flyingToSpawn);
        tag.m_128379_(TAG_FLYING_DELIVERY, flyingToDelivery);
        tag.m_128405_(TAG_FLY_START, flyStartTick);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawning packet so the client can create this entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    public boolean m_6094_() {
        return true;
    }

    @Override
    public void m_7334_(Entity other) {
        if (m_9236_().f_46443_) return;

        // The unit vector from the other entity to this bubble drives both pushes: the bubble
        // gains 0.35 along it plus 0.05 upward, and the other entity is pushed the opposite way.
        Vec3 direction = m_20182_().m_82546_(other.m_20182_()).m_82541_();
        double pushStrength = 0.35D;
        Vec3 pushVector = direction.m_82490_(pushStrength);

        Vec3 current = m_20184_();
        m_20256_(current.m_82520_(pushVector.f_82479_, 0.05, pushVector.f_82481_));

        if (other instanceof Player) {
            // Players are pushed harder (0.18 and 0.08 upward) than other entities (0.1 and 0.02).
            // When the other entity is a bubble, its own m_5997_ then scales the push by 0.45.
            other.m_5997_(direction.f_82479_ * -0.18D, 0.08D, direction.f_82481_ * -0.18D);
        } else {
            other.m_5997_(direction.f_82479_ * -0.1D, 0.02D, direction.f_82481_ * -0.1D);
        }

        if (other instanceof LivingEntity) {
            // Overwrites rather than raises the cooldown, so a pending 25 can drop to 20.
            pushCooldown = 20;
        }
    }
    
    @Override
    public void m_5997_(double x, double y, double z) {
        // Scales every incoming push to 45%; x = 0.4 becomes 0.18.
        double damping = 0.45D;
        super.m_5997_(x * damping, y * damping, z * damping);
        // The check uses the undamped values, so x = 0.15 starts the cooldown even though only
        // 0.0675 is applied.
        if (!m_9236_().m_5776_() && (Math.abs(x) > 0.1D || Math.abs(z) > 0.1D)) {
            pushCooldown = Math.max(pushCooldown, 12);
        }
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public boolean m_20068_() {
        return true;
    }
}
