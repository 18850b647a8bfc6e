/*
 * Declares the mod's deferred item register under the "bubbled" namespace, and registers the
 * bubble wand in it as "bubble_wand". addCreative adds the wand to one creative tab when that
 * tab's contents event is handled.
 */
package it.quanetec.bubbled.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bubbled");
    /**
     * The constructor reference defers building the wand until the register creates its entries.
     */
    public static final RegistryObject<Item> BUBBLE_WAND = ITEMS.register("bubble_wand",
        BubbleWandItem::new);

    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BUBBLE_WAND);
        }
    }
}
