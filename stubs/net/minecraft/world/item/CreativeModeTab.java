// Stand-in for Minecraft's CreativeModeTab: only a type for the tab keys.
package net.minecraft.world.item;

public class CreativeModeTab {
}
