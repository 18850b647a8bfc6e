// Stand-in for Minecraft's MobCategory: only the category the bubbled mod uses.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
