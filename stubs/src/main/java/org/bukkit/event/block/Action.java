// Stand-in for the Bukkit server API, not the real Bukkit: how a player clicked.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR, LEFT_CLICK_AIR
}
