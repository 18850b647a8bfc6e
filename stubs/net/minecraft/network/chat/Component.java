// Stand-in for Minecraft's Component: literal text only.
package net.minecraft.network.chat;

public class Component {
    public final String text;

    private Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }
}
