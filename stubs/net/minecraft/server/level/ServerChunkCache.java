// Stand-in for Minecraft's ServerChunkCache: there are no chunks, so loading one does nothing.
package net.minecraft.server.level;

public class ServerChunkCache {
    public void m_62227_(int x, int z, boolean load) {
    }
}
