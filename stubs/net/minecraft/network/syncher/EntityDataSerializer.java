// Stand-in for Minecraft's EntityDataSerializer: a marker of the value type, nothing is sent.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
