// Stand-in for Forge's mod loader (FML's part): boots one mod, once per JVM, as the game does at start.
package host;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    // The game's own plain item, registered before any mod's as minecraft:stick.
    public static final Item STICK = new Item(new Item.Properties());
    public static final List<BuildCreativeModeTabContentsEvent> TABS = new ArrayList<>();
    private static boolean loaded;

    public static synchronized void load(Class<?> modClass, Class<?>... subscribers) throws Exception {
        if (loaded) return;
        String id = modClass.getAnnotation(Mod.class).value();
        InputStream toml = ModLoader.class.getResourceAsStream("/META-INF/mods.toml");
        // Only the [[mods]] part declares mods; the dependencies name other ids.
        String mods = toml == null ? "" : new String(toml.readAllBytes(), StandardCharsets.UTF_8).split("\\[\\[dependencies")[0];
        // A plain substring check after dropping spaces, where FML parses the TOML.
        if (!mods.replace(" ", "").contains("modId=\"" + id + "\"")) {
            throw new IllegalStateException("Mod " + id + " is not declared in META-INF/mods.toml");
        }
        loaded = true;
        ForgeRegistries.ITEMS.register(new ResourceLocation("stick"), STICK);
        modClass.getConstructor().newInstance();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> subscriber : subscribers) {
            // The subscriber's dist is never read, so client-only classes are registered too;
            // Forge skips them on a dedicated server.
            boolean onModBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (onModBus ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new RegisterEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            TABS.add(event);
        }
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
