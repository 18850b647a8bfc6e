// Stand-in for Minecraft's InteractionResult: only the results the bubbled mod returns.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS, FAIL }
