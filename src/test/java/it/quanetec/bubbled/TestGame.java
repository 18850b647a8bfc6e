/*
 * Gives each test the world pieces the mod acts on, plus helpers to spawn a bubble, advance the
 * level and pick entities of one class. Field initialisers run in declaration order, so the level
 * exists before the player built in it. The constructor then loads the mod before building the
 * wand, since BUBBLE_WAND.get() needs the item register filled.
 */
package it.quanetec.bubbled;

import host.ModLoader;
import it.quanetec.bubbled.client.ClientModEvents;
import it.quanetec.bubbled.entity.BubbleEntity;
import it.quanetec.bubbled.item.ModItems;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Boots the mod through the loader as the example does, then gives each test a fresh overworld and a player holding a
// wand at 0, 64, 0.
public class TestGame {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(server, OVERWORLD);
    public final ServerPlayer player = new ServerPlayer(level);
    public final ItemStack wand;

    public TestGame() throws Exception {
        // After the first call in a JVM this returns at once, so later instances reuse the same
        // registries.
        ModLoader.load(Bubbled.class, ModEvents.class, ClientModEvents.class);
        wand = new ItemStack(ModItems.BUBBLE_WAND.get());
        player.hands.put(InteractionHand.MAIN_HAND, wand);
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
    }

    // A hovering bubble carrying 5 sticks.
    public BubbleEntity bubble(double x, double y, double z) {
        BubbleEntity bubble = new BubbleEntity(level, x, y, z, new ItemStack(ModLoader.STICK, 5));
        level.m_7967_(bubble);
        return bubble;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    public <T> List<T> all(Level in, Class<T> type) {
        // Returns a new list in the level's entity order, a snapshot that later spawns or removals
        // do not change.
        return in.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
