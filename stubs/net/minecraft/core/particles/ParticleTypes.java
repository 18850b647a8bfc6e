// Stand-in for Minecraft's ParticleTypes: only the particles the bubbled mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123759_ = new ParticleOptions();
    public static final ParticleOptions f_123772_ = new ParticleOptions();
    public static final ParticleOptions f_123810_ = new ParticleOptions();
}
