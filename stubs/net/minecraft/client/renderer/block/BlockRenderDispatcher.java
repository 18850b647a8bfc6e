// Stand-in for Minecraft's BlockRenderDispatcher: records each block drawn and where the pose puts its origin.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;

public class BlockRenderDispatcher {
    public final List<Map.Entry<BlockState, Vector3f>> draws = new ArrayList<>();

    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        draws.add(Map.entry(state, pose.top().transformPosition(new Vector3f())));
    }
}
