// Stand-in for Minecraft's SoundEvent: an identity the level records.
package net.minecraft.sounds;

public class SoundEvent {
}
