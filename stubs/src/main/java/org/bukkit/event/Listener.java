// Stand-in for the Bukkit server API, not the real Bukkit: a holder of event handlers.
package org.bukkit.event;

public interface Listener {
}
