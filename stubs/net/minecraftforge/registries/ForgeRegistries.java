// Stand-in for Forge's ForgeRegistries: the item and entity type registries, as maps.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>();

    private static class Registry<T> implements IForgeRegistry<T> {
        private final Map<ResourceLocation, T> values = new HashMap<>();
        private final Map<T, ResourceLocation> keys = new HashMap<>();

        public void register(ResourceLocation id, T value) {
            values.put(id, value);
            keys.put(value, id);
        }

        /**
         * Unknown ids give null here; Forge's item and entity type registries give their default
         * entry instead.
         */
        public T getValue(ResourceLocation id) { return values.get(id); }
        public ResourceLocation getKey(T value) { return keys.get(value); }
    }
}
