// Stand-in for Minecraft's Level: a list of entities that it ticks, and the sounds played in it; no blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final MinecraftServer server;

    public Level(boolean clientSide, ResourceKey<Level> dimension, MinecraftServer server) {
        this.f_46443_ = clientSide;
        this.dimension = dimension;
        this.server = server;
    }

    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public MinecraftServer m_7654_() { return server; }
    /**
     * Fixed at 320 here; Minecraft takes it from the dimension type.
     */
    public int m_151558_() { return 320; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && e.m_20191_().intersects(box))
                .map(type::cast).filter(filter).toList();
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    // One game tick: entities added during it wait for the next.
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_6084_()) {
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(e -> !e.m_6084_());
    }
}
