// Stand-in for the Bukkit server API, not the real Bukkit: the owner of a window.
package org.bukkit.inventory;

public interface InventoryHolder {
}
