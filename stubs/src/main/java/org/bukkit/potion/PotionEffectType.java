// Stand-in for the Bukkit server API, not the real Bukkit: the effect types the plug-in uses.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, SLOW, INCREASE_DAMAGE, DAMAGE_RESISTANCE, INVISIBILITY, NIGHT_VISION, WEAKNESS, ABSORPTION
}
