// Stand-in for the Bukkit server API, not the real Bukkit: a task that runs a number of ticks later.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(Plugin plugin, long delay) {
		plugin.getServer().schedule(this, delay);
	}
}
