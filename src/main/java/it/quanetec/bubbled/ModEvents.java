package it.quanetec.bubbled;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Gestisce eventi globali del mod: al login del player, sblocca la ricetta della bubble_wand.
@Mod.EventBusSubscriber(modid = "bubbled")
public class ModEvents {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Only the server-side player is handled, so the recipe is granted once by the server;
        // client-side login entities are skipped.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Grants the single bubble_wand recipe by id on every login; repeating it for an
            // already known recipe is expected.
            player.m_7902_(
                new ResourceLocation[]{new ResourceLocation("bubbled", "bubble_wand")}
            );
        }
    }
}
