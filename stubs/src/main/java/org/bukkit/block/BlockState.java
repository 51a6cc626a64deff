// Stand-in for the Bukkit server API, not the real Bukkit: what a block holds.
package org.bukkit.block;

public abstract class BlockState {
}
