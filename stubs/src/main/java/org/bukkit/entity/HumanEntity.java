// Stand-in for the Bukkit server API, not the real Bukkit: what events hand on as the acting entity.
package org.bukkit.entity;

public abstract class HumanEntity {
	public abstract boolean hasPermission(String name);
}
