package it.quanetec.bubbled.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import it.quanetec.bubbled.entity.BubbleEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// Renderer custom di BubbleEntity: usa BlockRenderDispatcher per renderizzare blocchi 1x1x1 (il vetro) posizionati
// in SPHERE_VOXELS via PoseStack.translate()
public class BubbleRenderer extends EntityRenderer<BubbleEntity> {

    // Mapping indice colore (0-15) → vetro tinto. Indici fuori range vengono limitati a 0-15.
    private static final Block[] GLASS_BLOCKS = {
        Blocks.f_50147_, Blocks.f_50148_, Blocks.f_50202_, Blocks.f_50203_,
        Blocks.f_50204_, Blocks.f_50205_, Blocks.f_50206_, Blocks.f_50207_,
        Blocks.f_50208_, Blocks.f_50209_, Blocks.f_50210_, Blocks.f_50211_,
        Blocks.f_50212_, Blocks.f_50213_, Blocks.f_50214_, Blocks.f_50215_
    };

    // Tabella voxel pre-calcolata UNA VOLTA a class-load.
    // Guscio sferico di raggio 3.2 centrato in origine, composto da blocchi 1x1x1.
    private static final float RADIUS = 3.2F;
    private static final float SPHERE_SCALE = 0.1F; // bubble 10x più piccola
    private static final List<BlockPos> SPHERE_VOXELS = new ArrayList<>();

    static {
        // Search cube spans -4..4 so every voxel within RADIUS + 0.45 = 3.65 fits inside it.
        int r = 4;
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    double distSq = x * x + y * y + z * z;
                    double dist = Math.sqrt(distSq);
                    // Keeps a shell about 1.1 blocks thick: distance in (2.55, 3.65]. For example,
                    // (3,0,0) with distance 3 is kept and (2,0,0) is not.
                    if (dist > RADIUS - 0.65 && dist <= RADIUS + 0.45) {
                        SPHERE_VOXELS.add(new BlockPos(x, y, z));
                    }
                }
            }
        }
    }

    public BubbleRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Shadow radius shrunk to match the bubble drawn at a tenth of block scale.
        this.f_114477_ = SPHERE_SCALE;
    }

    // Metodo obbligatorio ma irrilevante: ritorna null perché renderizziamo blocchi.
    @Override
    public ResourceLocation m_5478_(BubbleEntity entity) {
        // No texture is bound; the sphere and the item draw through their own render paths.
        return null;
    }

    @Override
    public void m_7392_(BubbleEntity entity, float entityYaw, float partialTick,
                         PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        ItemStack stack = entity.getItem();
        float age = entity.f_19797_ + partialTick;
        int colorIndex = entity.getBubbleColor();

        // Motion: fluttua + rotazione morbida
        float visualBob = (float) Math.sin(age * 0.021) * 0.0022F;
        float rotY = age * 0.22F;
        float rotX = (float) Math.sin(age * 0.011) * 1.1F;

        // Outer push; every transform below is undone by the pop before super is called.
        poseStack.m_85836_();
        // Lifts the origin to half the entity height so the sphere rotates about its own centre.
        poseStack.m_85837_(0.0, visualBob + entity.m_20206_() * 0.5, 0.0);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotY));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(rotX));

        // Render item contenuto — rotazione veloce + tilt oscillante ±7.5° + scala 0.58
        if (!stack.m_41619_()) {
            // Nested push keeps the item's spin and scale away from the sphere, which only shares
            // the outer rotation.
            poseStack.m_85836_();
            // 2.6° per tick attorno all'asse Y, tilt oscillante ±7.5° sull'asse X
            float itemRotY = age * 2.6F;
            float itemRotX = (float) Math.sin(age * 0.055) * 7.5F;
            poseStack.m_252781_(Axis.f_252436_.m_252977_(itemRotY));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(itemRotX));
            float itemScale = 0.58F;
            poseStack.m_85841_(itemScale, itemScale, itemScale);
            // Passes the entity id as the seed so the item renders consistently for each bubble.
            Minecraft.m_91087_().m_91291_().m_269128_(
                stack,
                ItemDisplayContext.GROUND,
                packedLight,
                OverlayTexture.f_118083_,
                poseStack,
                bufferSource,
                entity.m_9236_(),
                entity.m_19879_()
            );
            poseStack.m_85849_();
        }

        // Sfera di vetro a voxel
        renderGlassSphere(poseStack, bufferSource, packedLight, colorIndex, age);

        poseStack.m_85849_();
        // Called after the pop so name tags and other base rendering use the untransformed pose.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    // Render sfera via BlockRenderDispatcher: ogni voxel è un blocco 1x1x1 del
    // colore corrispondente, posizionato con PoseStack.translate.
    // Scala morbida attorno a SPHERE_SCALE = effetto bolla visibile.
    private void renderGlassSphere(PoseStack pose, MultiBufferSource buffers, int light,
                                    int colorIndex,
                                    float age) {
        BlockRenderDispatcher dispatcher = Minecraft.m_91087_().m_91289_();
        // Clamps the colour index so any value maps to one of the 16 glass blocks instead of going
        // out of bounds.
        BlockState glassState = GLASS_BLOCKS[Math.max(0, Math.min(15, colorIndex))].m_49966_();

        // Pulsazione scala minima (±0.25%) per effetto "vivo"
        float breath = 1.0F + (float) Math.sin(age * 0.048) * 0.0025F;

        pose.m_85836_();
        // With scale 0.1 the shell spans about 0.73 blocks across (3.65 * 2 * 0.1), with breathing
        // adding only ±0.25%.
        float s = SPHERE_SCALE * breath;
        pose.m_85841_(s, s, s);

        for (BlockPos pos : SPHERE_VOXELS) {
            // Each voxel gets its own push and pop so translations do not add up across the loop.
            pose.m_85836_();
            // Translation is in unscaled block units; the outer scale turns each step into 0.1
            // block.
            pose.m_252880_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            dispatcher.m_110912_(glassState, pose, buffers, light, OverlayTexture.f_118083_);
            pose.m_85849_();
        }
        pose.m_85849_();
    }
}
