// Stand-in for the Bukkit server API, not the real Bukkit: a loaded plug-in.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {
	Server getServer();
}
