// Stand-in for Minecraft's ItemRenderer: records each item drawn and where the pose puts its origin.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Vector3f;

public class ItemRenderer {
    public final List<Map.Entry<ItemStack, Vector3f>> draws = new ArrayList<>();

    /**
     * Records even an empty stack, which Minecraft's ItemRenderer draws nothing for.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
        draws.add(Map.entry(stack, pose.top().transformPosition(new Vector3f())));
    }
}
