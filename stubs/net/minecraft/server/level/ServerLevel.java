// Stand-in for Minecraft's ServerLevel: a server-side level that records the particles sent in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();
    private final ServerChunkCache chunkCache = new ServerChunkCache();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(false, dimension, server);
        server.levels.put(dimension, this);
    }

    /**
     * Only the type is recorded; Minecraft would send the particles to nearby players.
     */
    public void m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
    }

    public ServerChunkCache m_7726_() { return chunkCache; }
}
