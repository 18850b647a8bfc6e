// Stand-in for Minecraft's MoverType: only the mover the bubbled mod uses.
package net.minecraft.world.entity;

public enum MoverType { SELF }
