// Stand-in for the game: boots the bubbled mod through the loader and plays one player, printing a line a step.
package host;

import com.mojang.blaze3d.vertex.PoseStack;
import it.quanetec.bubbled.Bubbled;
import it.quanetec.bubbled.ModEvents;
import it.quanetec.bubbled.client.ClientModEvents;
import it.quanetec.bubbled.entity.BubbleEntity;
import it.quanetec.bubbled.entity.ModEntities;
import it.quanetec.bubbled.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        ModLoader.load(Bubbled.class, ModEvents.class, ClientModEvents.class);
        System.out.println("mod booted: " + ForgeRegistries.ENTITY_TYPES.getKey(ModEntities.BUBBLE.get()) + " registered");

        ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
        ServerLevel level = new ServerLevel(new MinecraftServer(), dimension);
        System.out.println("server started with " + dimension.m_135782_());

        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("player logged in, knows recipes " + player.recipes);

        ItemStack wand = new ItemStack(ModItems.BUBBLE_WAND.get());
        player.hands.put(InteractionHand.MAIN_HAND, wand);
        player.crouching = true;
        wand.item.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(12, 63, 5)));
        System.out.println("crouching use on a block: " + player.lastMessage.text);

        ItemEntity dropped = new ItemEntity(level, 0, 64, 2, new ItemStack(ModLoader.STICK, 5));
        level.m_7967_(dropped);
        player.crouching = false;
        player.look = dropped.m_20182_().m_82546_(player.m_20299_(1)).m_82541_();
        wand.item.m_7203_(level, player, InteractionHand.MAIN_HAND);
        BubbleEntity bubble = (BubbleEntity) level.entities.get(2);
        System.out.println("wand used: the bubble carries " + carried(bubble) + ", wand damage " + wand.damage());

        for (int i = 0; i < 60; i++) level.tick();
        System.out.printf("after 60 ticks the bubble hovers at y = %.2f%n", bubble.m_20186_());

        Minecraft minecraft = Minecraft.m_91087_();
        ((EntityRendererProvider<BubbleEntity>) minecraft.renderers.get(ModEntities.BUBBLE.get())).create(null).m_7392_(bubble, 0, 0, new PoseStack(), null, 0);
        System.out.println("one render: " + minecraft.m_91289_().draws.size() + " glass blocks, " + minecraft.m_91291_().draws.size() + " item");

        bubble.m_6096_(player, InteractionHand.MAIN_HAND);
        System.out.println("player right-clicked the bubble");
        for (int i = 0; i < 25; i++) level.tick();
        BubbleEntity delivered = (BubbleEntity) level.entities.get(1);
        System.out.printf("after 25 ticks the delivered bubble is at %.2f, %.2f, %.2f carrying %s%n", delivered.m_20185_(), delivered.m_20186_(),
                delivered.m_20189_(), carried(delivered));
    }

    private static String carried(BubbleEntity bubble) {
        return bubble.getItem().count + " x " + ForgeRegistries.ITEMS.getKey(bubble.getItem().item);
    }
}
