// Stand-in for Minecraft's BlockState: an identity the renderers record.
package net.minecraft.world.level.block.state;

public class BlockState {
}
