// Stand-in for Forge's registry event: posted once on the mod bus, when registers make their entries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's, this carries no registry key, so every register fills on it.
 */
public class RegisterEvent extends Event {
}
