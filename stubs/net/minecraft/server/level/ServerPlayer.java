// Stand-in for Minecraft's ServerPlayer: a player on the server that knows recipes.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final Set<ResourceLocation> recipes = new LinkedHashSet<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    // The recipe manager knows only recipes shipped as data/<namespace>/recipes/<path>.json.
    public void m_7902_(ResourceLocation[] ids) {
        for (ResourceLocation id : ids) {
            if (getClass().getResource("/data/" + id.namespace() + "/recipes/" + id.path() + ".json") != null) recipes.add(id);
        }
    }
}
