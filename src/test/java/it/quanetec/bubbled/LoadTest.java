/*
 * Checks what a single mod load leaves behind: the bubble entity and wand item in Forge's
 * registries with their sizes and durability, the wand in exactly one creative tab, a renderer for
 * the bubble, and the recipe granted at login. Both tests build a TestGame, whose loader call runs
 * once per JVM, so registries and the recorded tab events are shared between them.
 */
package it.quanetec.bubbled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ModLoader;
import it.quanetec.bubbled.entity.ModEntities;
import it.quanetec.bubbled.item.ModItems;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void loadRegistersBubbleWandTabAndRenderer() throws Exception {
        new TestGame();
        EntityType<?> bubble = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("bubbled", "bubble"));
        assertEquals(ModEntities.BUBBLE.get(), bubble);
        assertEquals(0.68F, bubble.width);
        assertEquals(0.68F, bubble.height);
        Item wand = ForgeRegistries.ITEMS.getValue(new ResourceLocation("bubbled", "bubble_wand"));
        assertEquals(ModItems.BUBBLE_WAND.get(), wand);
        assertEquals(1, wand.maxStackSize);
        assertEquals(256, wand.maxDamage);
        for (BuildCreativeModeTabContentsEvent tab : ModLoader.TABS) {
            // Every tab the loader posted must stay empty, except f_256869_, which must hold only
            // the wand.
            assertEquals(tab.getTabKey() == CreativeModeTabs.f_256869_ ? List.of(wand) : List.of(), tab.entries);
        }
        assertNotNull(Minecraft.m_91087_().renderers.get(bubble));
    }

    @Test
    void loginGrantsTheShippedWandRecipe() throws Exception {
        TestGame game = new TestGame();
        // The recipe grant hangs on Forge's login event, so posting it by hand stands in for a
        // player joining.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.player));
        assertTrue(game.player.recipes.contains(new ResourceLocation("bubbled", "bubble_wand")));
    }
}
