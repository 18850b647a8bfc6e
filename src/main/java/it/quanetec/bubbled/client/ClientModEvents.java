/*
 * Connects the registered bubble entity type to a BubbleRenderer on the client, so the client can
 * build a renderer for each bubble from the provider.
 */
package it.quanetec.bubbled.client;

import it.quanetec.bubbled.client.renderer.BubbleRenderer;
import it.quanetec.bubbled.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// Client-only mod bus events: registers the bubble's renderer.
@Mod.EventBusSubscriber(modid = "bubbled", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // BUBBLE.get() only works after the entity register has filled, and the loader posts
        // RegisterEvent before this event.
        event.registerEntityRenderer(ModEntities.BUBBLE.get(), BubbleRenderer::new);
    }
}
