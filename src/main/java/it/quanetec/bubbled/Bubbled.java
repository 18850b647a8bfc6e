package it.quanetec.bubbled;

import it.quanetec.bubbled.entity.ModEntities;
import it.quanetec.bubbled.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// Entry point: attaches the mod's registers and the creative tab listener to the mod event bus.
@Mod("bubbled")
public class Bubbled {

    public Bubbled() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The registers join the mod bus here, in the constructor, because the loader posts the
        // registry events right after construction.
        ModItems.ITEMS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        // Without this listener the wand appears in no creative tab, which LoadTest checks tab by
        // tab.
        modBus.addListener(ModItems::addCreative);
    }
}
