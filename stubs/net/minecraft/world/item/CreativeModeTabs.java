// Stand-in for Minecraft's CreativeModeTabs: the tools tab the bubbled mod fills, and one other.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    private static final ResourceKey<?> REGISTRY = ResourceKey.m_135785_(null, new ResourceLocation("creative_mode_tab"));
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("tools_and_utilities"));
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = ResourceKey.m_135785_(REGISTRY, new ResourceLocation("ingredients"));
    /**
     * Only two tabs are listed, where Minecraft has many more.
     */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256869_, INGREDIENTS);
}
