// Stand-in for Minecraft's ItemDisplayContext: only the context the bubbled mod uses.
package net.minecraft.world.item;

public enum ItemDisplayContext { GROUND }
