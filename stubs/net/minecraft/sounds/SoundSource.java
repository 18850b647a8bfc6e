// Stand-in for Minecraft's SoundSource: only the sources the bubbled mod uses.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS, NEUTRAL }
