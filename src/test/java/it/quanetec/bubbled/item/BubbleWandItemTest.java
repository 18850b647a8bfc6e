/*
 * Exercises the wand's two uses. A crouching use on a block stores that block and its dimension in
 * the stack's tag as the delivery target. A plain use wraps the nearest dropped item in the
 * player's line of sight into a bubble. Checks read the stack tag, the player's last message, the
 * new bubble's fields, wand damage and the level's recorded sounds.
 */
package it.quanetec.bubbled.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ModLoader;
import it.quanetec.bubbled.TestGame;
import it.quanetec.bubbled.entity.BubbleEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class BubbleWandItemTest {
    private static final BlockPos TARGET = new BlockPos(3, 70, -2);

    private static InteractionResult useOn(Player player) {
        // Always targets the block 3, 70, -2 with whatever the main hand holds.
        return player.m_21120_(InteractionHand.MAIN_HAND).item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, TARGET));
    }

    // Dropped at eye height, on the player's line of sight.
    private static ItemEntity drop(TestGame game, double z, int count) {
        ItemEntity item = new ItemEntity(game.level, 0, 65.5, z, new ItemStack(ModLoader.STICK, count));
        game.level.m_7967_(item);
        return item;
    }

    private static InteractionResult use(TestGame game) {
        return game.wand.item.m_7203_(game.level, game.player, InteractionHand.MAIN_HAND).result;
    }

    @Test
    void crouchingUseOnBlockStoresTheDestination() throws Exception {
        TestGame game = new TestGame();
        game.player.crouching = true;
        assertEquals(InteractionResult.SUCCESS, useOn(game.player));
        CompoundTag target = game.wand.m_41783_().m_128469_("StoredDeliveryTarget");
        assertEquals("minecraft:overworld", target.m_128461_("Dimension"));
        assertEquals(List.of(3, 70, -2), List.of(target.m_128451_("X"), target.m_128451_("Y"), target.m_128451_("Z")));
        assertEquals("Bubble destination set to 3, 70, -2 in minecraft:overworld", game.player.lastMessage.text);
    }

    @Test
    void standingUseOnBlockPassesAndClientSideUseStoresNothing() throws Exception {
        TestGame game = new TestGame();
        assertEquals(InteractionResult.PASS, useOn(game.player));
        Player client = new Player(new Level(true, TestGame.OVERWORLD, null));
        client.crouching = true;
        client.hands.put(InteractionHand.MAIN_HAND, game.wand);
        // A client-side level (first argument true) still gets SUCCESS but writes no tag to the
        // shared wand stack, so the tag stays null.
        assertEquals(InteractionResult.SUCCESS, useOn(client));
        assertNull(game.wand.m_41783_());
    }

    @Test
    void useWrapsTheLookedAtItemInABubble() throws Exception {
        TestGame game = new TestGame();
        game.player.crouching = true;
        // Setting a destination first lets the new bubble inherit it.
        useOn(game.player);
        game.player.crouching = false;
        ItemEntity dropped = drop(game, 2, 5);
        assertEquals(InteractionResult.SUCCESS, use(game));

        BubbleEntity bubble = game.all(game.level, BubbleEntity.class).get(0);
        assertEquals(5, bubble.getItem().count);
        assertEquals(ModLoader.STICK, bubble.getItem().item);
        // The dropped item sits at 65.5; the hover target is 65.62, 0.12 above it, plus 3.
        assertEquals(65.62 + 3, bubble.getTargetHoverY(), 1e-4);
        // Home is the wrapped item's x and z, 0 and 2.
        assertEquals(List.of(0.0, 2.0), List.of(bubble.getHomeX(), bubble.getHomeZ()));
        assertTrue(bubble.getBubbleColor() >= 0 && bubble.getBubbleColor() <= 15);
        assertEquals(TARGET, bubble.getDeliveryTarget());
        assertEquals(TestGame.OVERWORLD, bubble.getDeliveryDimension());
        assertFalse(dropped.m_6084_());
        // A successful wrap costs one of the wand's 256 durability points and plays two sounds in
        // this order.
        assertEquals(1, game.wand.damage());
        assertEquals(List.of(SoundEvents.f_11770_, SoundEvents.f_11773_), game.level.sounds);
    }

    @Test
    void useFailsWithNothingInReachAndWrapsTheNearerOfTwoItems() throws Exception {
        TestGame game = new TestGame();
        drop(game, 8, 1);
        // An item 8 blocks ahead is out of reach, so use fails and the wand takes no damage.
        assertEquals(InteractionResult.FAIL, use(game));
        assertEquals(0, game.wand.damage());

        ItemEntity far = drop(game, 3.5, 2);
        drop(game, 2, 3);
        use(game);
        // With items at 2 and 3.5 ahead, the nearer one with 3 sticks is wrapped and the far one
        // stays.
        assertEquals(3, game.all(game.level, BubbleEntity.class).get(0).getItem().count);
        assertTrue(far.m_6084_());
    }
}
