/*
 * Runs BubbleEntity in a TestGame level and judges it by what the stub level records: heights
 * after ticks, pushes, right-click collection and flight, delivery to another dimension, popping,
 * drops on removal and a save and load round trip. A drop of a bubble's 5 sticks shows in drops as
 * [5].
 */
package it.quanetec.bubbled.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ModLoader;
import it.quanetec.bubbled.TestGame;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BubbleEntityTest {
    private static final ResourceKey<Level> NETHER = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));

    private static InteractionResult click(TestGame game, BubbleEntity bubble) {
        return bubble.m_6096_(game.player, InteractionHand.MAIN_HAND);
    }

    // The item entities in the level, as their counts.
    private static List<Integer> drops(TestGame game) {
        // Reads only the overworld, so items landing in another level are not counted.
        return game.all(game.level, ItemEntity.class).stream().map(e -> e.m_32055_().count).toList();
    }

    @Test
    void tickingLiftsABubbleAndSteersItBackHome() throws Exception {
        TestGame game = new TestGame();
        BubbleEntity bubble = game.bubble(0, 64, 5);
        BubbleEntity deep = game.bubble(0, -20, 5);
        game.tick(60);
        // Both bubbles end about 3 above where they spawned, 64 to 67 and -20 to -17, so the lift
        // is relative to the spawn height, even below zero.
        assertEquals(67, bubble.m_20186_(), 0.5);
        assertEquals(-17, deep.m_20186_(), 0.5);

        // Moved 2 off its home x of 0, it drifts back under 1.5 within 40 ticks.
        bubble.m_6034_(2, bubble.m_20186_(), 5);
        game.tick(40);
        assertTrue(bubble.m_20185_() < 1.5);
    }

    @Test
    void playersAndPushesMoveABubbleAway() throws Exception {
        TestGame game = new TestGame();
        BubbleEntity bubble = game.bubble(0, 64, 0.7);
        game.tick(1);
        // Spawned 0.7 from the player at z 0, it is pushed past 0.75 in one tick.
        assertTrue(bubble.m_20189_() > 0.75);

        bubble.m_20256_(Vec3.f_82478_);
        bubble.m_7334_(game.player);
        // The push works both ways: over 0.3 toward +z for the bubble, and a negative z velocity
        // for the player.
        assertTrue(bubble.m_20184_().f_82481_ > 0.3);
        assertTrue(game.player.m_20184_().f_82481_ < 0);
        bubble.m_5997_(1, 0, 0);
        // From rest, a push of 1 adds only 0.45 to the velocity.
        assertEquals(0.45, bubble.m_20184_().f_82479_, 1e-9);
    }

    @Test
    void clickCollectsTheItemAndTheBubbleFliesOff() throws Exception {
        TestGame game = new TestGame();
        BubbleEntity bubble = game.bubble(0, 64, 5);
        assertEquals(InteractionResult.SUCCESS, click(game, bubble));
        // The 5 sticks go to the first inventory slot and the bubble shoots up faster than 1 a
        // tick.
        assertEquals(5, game.player.m_150109_().items[0].count);
        assertTrue(bubble.m_20184_().f_82480_ > 1);
        game.tick(22);
        // It survives 22 ticks of flight and is gone on the 23rd, leaving particles but no item,
        // since the sticks were collected.
        assertTrue(bubble.m_6084_());
        game.tick(1);
        assertFalse(bubble.m_6084_());
        assertTrue(game.level.particles.contains(ParticleTypes.f_123810_));
        assertEquals(List.of(), drops(game));
    }

    @Test
    void clickIsIgnoredByEmptyOrFlyingBubblesAndDropsWhenTheInventoryIsFull() throws Exception {
        TestGame game = new TestGame();
        BubbleEntity empty = new BubbleEntity(game.level, 0, 64, 5, ItemStack.f_41583_);
        // With nothing to give, the bubble ignores the click.
        assertEquals(InteractionResult.PASS, click(game, empty));

        // Every slot already holds a stick, so the 5 collected sticks cannot fit and fall as one
        // item entity at y 64.2.
        Arrays.fill(game.player.m_150109_().items, new ItemStack(ModLoader.STICK));
        BubbleEntity bubble = game.bubble(0, 64, 5);
        click(game, bubble);
        assertEquals(List.of(5), drops(game));
        assertEquals(64.2, game.all(game.level, ItemEntity.class).get(0).m_20186_(), 1e-9);
        assertEquals(InteractionResult.PASS, click(game, bubble));
    }

    @Test
    void clickSendsTheBubbleToItsDestinationOrDropsTheItemWhenItsDimensionIsNotLoaded() throws Exception {
        TestGame game = new TestGame();
        BubbleEntity lost = game.bubble(0, 64, 5);
        lost.setDeliveryTarget(NETHER, new BlockPos(20, 40, -8));
        click(game, lost);
        game.tick(25);
        // With no nether loaded, the bubble's 5 sticks are dropped in the overworld within 25
        // ticks.
        assertEquals(List.of(5), drops(game));

        ServerLevel nether = new ServerLevel(game.server, NETHER);
        BubbleEntity bubble = game.bubble(0, 64, 5);
        bubble.setBubbleColor(9);
        bubble.setDeliveryTarget(NETHER, new BlockPos(20, 40, -8));
        click(game, bubble);
        game.tick(25);
        assertEquals(List.of(), game.all(game.level, BubbleEntity.class));
        BubbleEntity delivered = game.all(nether, BubbleEntity.class).get(0);
        assertEquals(List.of(5, 9), List.of(delivered.getItem().count, delivered.getBubbleColor()));
        // It arrives within 2 of the target block's centre, x 20.5 and z -7.5, and 2 to 6.5 above
        // its y of 40, keeping item and colour.
        assertTrue(delivered.m_20186_() >= 42 && delivered.m_20186_() <= 46.5);
        assertTrue(Math.abs(delivered.m_20185_() - 20.5) <= 2 && Math.abs(delivered.m_20189_() + 7.5) <= 2);
        assertEquals(List.of(5), drops(game));
    }

    @Test
    void damageFromAnEntityPopsTheBubbleOnce() throws Exception {
        TestGame game = new TestGame();
        BubbleEntity bubble = game.bubble(0, 64, 5);
        assertFalse(bubble.m_6469_(new DamageSource(null), 1));
        assertTrue(bubble.m_6084_());

        assertTrue(bubble.m_6469_(new DamageSource(game.player), 1));
        // A second hit adds no drop, particle or sound, so a bubble pops once.
        bubble.m_6469_(new DamageSource(game.player), 1);
        assertFalse(bubble.m_6084_());
        assertEquals(List.of(5), drops(game));
        assertEquals(List.of(ParticleTypes.f_123759_), game.level.particles);
        assertEquals(List.of(SoundEvents.f_11773_), game.level.sounds);
    }

    @Test
    void removalDropsTheItemAndSavingKeepsTheBubble() throws Exception {
        TestGame game = new TestGame();
        BubbleEntity killed = game.bubble(0, 64, 5);
        killed.m_142687_(Entity.RemovalReason.KILLED);
        assertEquals(List.of(5), drops(game));

        BubbleEntity bubble = game.bubble(1, 64, 5);
        bubble.setBubbleColor(7);
        bubble.setDeliveryTarget(NETHER, new BlockPos(20, 40, -8));
        click(game, bubble);
        BubbleEntity loaded = ModEntities.BUBBLE.get().create(game.level);
        // The copy gets item, colour, hover target 67 (3 above spawn), home 1, 5 and the nether
        // target from the save.
        loaded.load(bubble.save());
        assertEquals(5, loaded.getItem().count);
        assertEquals(7, loaded.getBubbleColor());
        assertEquals(List.of(67.0, 1.0, 5.0), List.of(loaded.getTargetHoverY(), loaded.getHomeX(), loaded.getHomeZ()));
        assertEquals(new BlockPos(20, 40, -8), loaded.getDeliveryTarget());
        assertEquals(NETHER, loaded.getDeliveryDimension());
        // It also keeps the flying state, so the click passes.
        assertEquals(InteractionResult.PASS, click(game, loaded));
        game.level.m_7967_(loaded);
        // Once ticked, neither the original nor the copy can reach the unloaded nether, so both
        // drop next to the killed bubble's drop.
        game.tick(25);
        assertEquals(List.of(5, 5, 5), drops(game));

        CompoundTag tag = new CompoundTag();
        tag.m_128405_("BubbleColor", 20);
        loaded.load(tag);
        // A colour above range is clamped to 15 on load.
        assertEquals(15, loaded.getBubbleColor());
    }
}
