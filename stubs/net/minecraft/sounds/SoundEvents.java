// Stand-in for Minecraft's SoundEvents: only the sounds the bubbled mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11770_ = new SoundEvent();
    public static final SoundEvent f_11773_ = new SoundEvent();
    public static final SoundEvent f_11932_ = new SoundEvent();
}
