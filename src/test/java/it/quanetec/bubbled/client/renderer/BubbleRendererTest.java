/*
 * Renders a bubble through the provider the mod registered and inspects what the stub renderers
 * recorded: a shell of glass blocks around the bubble's centre, and its item drawn once. Draw
 * lists live on the one shared Minecraft instance, so render clears both before each call.
 */
package it.quanetec.bubbled.client.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import it.quanetec.bubbled.TestGame;
import it.quanetec.bubbled.entity.BubbleEntity;
import it.quanetec.bubbled.entity.ModEntities;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class BubbleRendererTest {

    // Renders the bubble once through the renderer that ClientModEvents registered.
    @SuppressWarnings("unchecked")
    private static void render(BubbleEntity bubble) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Clearing first keeps draws from earlier renders or tests out of the checks.
        minecraft.m_91289_().draws.clear();
        minecraft.m_91291_().draws.clear();
        EntityRendererProvider<BubbleEntity> provider = (EntityRendererProvider<BubbleEntity>) minecraft.renderers.get(ModEntities.BUBBLE.get());
        // Yaw 0, partial tick 0.5, a fresh pose at the origin, no buffers and light 0.
        provider.create(new EntityRendererProvider.Context()).m_7392_(bubble, 0, 0.5F, new PoseStack(), null, 0);
    }

    @Test
    void rendersAGlassShellOfTheBubbleColourAndTheItemOnceIfAny() throws Exception {
        BubbleEntity bubble = new TestGame().bubble(0, 64, 5);
        bubble.setBubbleColor(4);
        render(bubble);
        List<Map.Entry<BlockState, Vector3f>> glass = Minecraft.m_91087_().m_91289_().draws;
        assertTrue(glass.size() > 50);
        for (Map.Entry<BlockState, Vector3f> block : glass) {
            assertEquals(Blocks.f_50204_.m_49966_(), block.getKey());
            // Every block origin lies between 0.25 and 0.37 from a centre 0.34 up, half the 0.68
            // height, so the blocks form a hollow shell rather than a filled ball.
            float distance = block.getValue().distance(0, 0.34F, 0);
            assertTrue(distance > 0.25F && distance < 0.37F, "shell block at " + distance);
        }
        assertEquals(List.of(bubble.getItem()), Minecraft.m_91087_().m_91291_().draws.stream().map(Map.Entry::getKey).toList());

        // With no item the shell is still drawn, but nothing reaches the item renderer.
        bubble.setItem(ItemStack.f_41583_);
        render(bubble);
        assertTrue(Minecraft.m_91087_().m_91289_().draws.size() > 50);
        assertEquals(List.of(), Minecraft.m_91087_().m_91291_().draws);
    }
}
