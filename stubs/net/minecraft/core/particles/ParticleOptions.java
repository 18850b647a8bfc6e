// Stand-in for Minecraft's ParticleOptions: an identity the level records.
package net.minecraft.core.particles;

public class ParticleOptions {
}
