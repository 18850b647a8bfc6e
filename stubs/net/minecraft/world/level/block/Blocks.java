// Stand-in for Minecraft's Blocks: only the sixteen glass blocks BubbleRenderer draws.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50147_ = new Block(), f_50148_ = new Block(), f_50202_ = new Block(), f_50203_ = new Block();
    public static final Block f_50204_ = new Block(), f_50205_ = new Block(), f_50206_ = new Block(), f_50207_ = new Block();
    public static final Block f_50208_ = new Block(), f_50209_ = new Block(), f_50210_ = new Block(), f_50211_ = new Block();
    public static final Block f_50212_ = new Block(), f_50213_ = new Block(), f_50214_ = new Block(), f_50215_ = new Block();
}
