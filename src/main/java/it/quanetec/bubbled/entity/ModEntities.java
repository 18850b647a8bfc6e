/*
 * Creates the deferred entity register for the "bubbled" namespace and adds the bubble type under
 * the id "bubble". BUBBLE resolves only after that registration, and BubbleEntity's position
 * constructor reads it through BUBBLE.get().
 */
package it.quanetec.bubbled.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bubbled");

    public static final RegistryObject<EntityType<BubbleEntity>> BUBBLE =
            ENTITY_TYPES.register("bubble", () ->
                    EntityType.Builder.<BubbleEntity>m_20704_(BubbleEntity::new, MobCategory.MISC)
                            .m_20699_(0.68f, 0.68f)
                            .m_20702_(10)
                            .m_20717_(1)
                            .m_20719_()
                            .m_20712_("bubble"));
}
