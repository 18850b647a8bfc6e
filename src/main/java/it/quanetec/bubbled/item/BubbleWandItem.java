/*
 * A wand item with two uses, both carried out only on the server. Sneak-using it on a block writes
 * that block's dimension id and coordinates into the stack's tag under "StoredDeliveryTarget".
 * Using it otherwise finds the closest dropped item the player's look ray hits within REACH. It
 * then replaces that item with a BubbleEntity holding a copy of its stack, and hands the bubble
 * any stored target. The air path reads the same tag keys the block path writes, so the two must
 * stay in sync.
 */
package it.quanetec.bubbled.item;

import it.quanetec.bubbled.entity.BubbleEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BubbleWandItem extends Item {
    /**
     * Sets the length of the look ray, and (plus one block) the padding of the entity search box.
     */
    private static final double REACH = 4.5D;

    public BubbleWandItem() {
        super(new Item.Properties().m_41487_(1).m_41503_(256));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();
        Level level = context.m_43725_();
        // Anything but a sneaking player passes so normal block use still happens. The sneaking
        // player's client answers success, so the click does not go on to wand use, and only the
        // server records a target.
        if (player == null || !player.m_6047_()) return InteractionResult.PASS;
        if (level.f_46443_) return InteractionResult.SUCCESS;

        BlockPos pos = context.m_8083_();
        ResourceKey<Level> dim = level.m_46472_();
        CompoundTag tag = stack.m_41784_();
        CompoundTag targetTag = new CompoundTag();
        // Stored as the dimension's id string so it can be rebuilt into a ResourceKey when the
        // wand is later used in the air.
        targetTag.m_128359_("Dimension", dim.m_135782_().toString());
        targetTag.m_128405_("X", pos.m_123341_());
        targetTag.m_128405_("Y", pos.m_123342_());
        targetTag.m_128405_("Z", pos.m_123343_());
        // Replaces any earlier target, so the wand holds one destination at a time.
        tag.m_128365_("StoredDeliveryTarget", targetTag);

        player.m_5661_(Component.m_237113_("Bubble destination set to " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_() + " in " + dim.m_135782_()), true);
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Runs before the client check, so both sides play the use animation.
        player.m_21011_(hand, true);
        if (level.f_46443_) return InteractionResultHolder.m_19090_(stack);

        ItemEntity target = findLookedAtItemEntity(player, level);
        if (target == null || target.m_32055_().m_41619_()) return InteractionResultHolder.m_19098_(stack);

        // Copied because the source entity is discarded below, and the bubble must not share its
        // stack.
        ItemStack contained = target.m_32055_().m_41777_();
        double bx = target.m_20185_();
        // The bubble spawns 0.12 above the item's position, for example an item at y=64.0 gives a
        // bubble at y=64.12.
        double by = target.m_20186_() + 0.12D;
        double bz = target.m_20189_();
        BubbleEntity bubble = new BubbleEntity(level, bx, by, bz, contained);

        // This getter can return null for a never-tagged wand, hence the check, unlike the block
        // path which obtains a tag to write into.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("StoredDeliveryTarget")) {
            CompoundTag targetTag = tag.m_128469_("StoredDeliveryTarget");
            String dimStr = targetTag.m_128461_("Dimension");
            ResourceLocation dimLoc = new ResourceLocation(dimStr);
            ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, dimLoc);
            BlockPos deliveryPos = new BlockPos(
                targetTag.m_128451_("X"),
                targetTag.m_128451_("Y"),
                targetTag.m_128451_("Z")
            );
            // Without a stored target the bubble is spawned with none set.
            bubble.setDeliveryTarget(dimension, deliveryPos);
        }

        level.m_7967_(bubble);
        stack.m_41622_(1, player, p -> p.m_21190_(hand));
        // Removed only after the bubble is added, so the item is replaced rather than duplicated.
        target.m_146870_();
        level.m_6263_(null, bx, by, bz, SoundEvents.f_11770_, SoundSource.PLAYERS, 0.65F, 1.6F);
        level.m_6263_(null, bx, by, bz, SoundEvents.f_11773_, SoundSource.NEUTRAL, 0.45F, 1.75F);
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * Returns the hit entity nearest the eye, or null. Example: rays hitting items at squared
     * distances 4.0 and 9.0 pick the first.
     */
    private static ItemEntity findLookedAtItemEntity(Player player, Level level) {
        Vec3 eye = player.m_20299_(1.0F);
        Vec3 look = player.m_20252_(1.0F);
        Vec3 end = eye.m_82549_(look.m_82490_(REACH));
        // The player box padded by 5.5 blocks contains every point of the 4.5-block ray, since the
        // eye lies inside the player box.
        AABB searchBox = player.m_20191_().m_82400_(REACH + 1.0D);

        List<ItemEntity> candidates = level.m_6443_(ItemEntity.class, searchBox, e -> !e.m_32055_().m_41619_() && e.m_6084_());
        ItemEntity best = null;
        double bestDistSq = Double.MAX_VALUE;

        for (ItemEntity ie : candidates) {
            // Each item's box is widened by 0.28 so small items are easier to hit with the ray.
            AABB box = ie.m_20191_().m_82400_(0.28D);
            Optional<Vec3> clip = box.m_82371_(eye, end);
            if (clip.isPresent()) {
                // Squared distances keep the same order as real ones. The strict comparison keeps
                // the earlier candidate on a tie.
                double d = eye.m_82557_(clip.get());
                if (d < bestDistSq) {
                    bestDistSq = d;
                    best = ie;
                }
            }
        }
        return best;
    }
}
