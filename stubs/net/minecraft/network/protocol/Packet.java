// Stand-in for Minecraft's Packet: a marker, nothing is sent.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
