// Stand-in for the Bukkit server API, not the real Bukkit: the enchantments the plug-in uses, with their maximum levels.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL(4), PROTECTION_FALL(4), DAMAGE_ALL(5), KNOCKBACK(2), FIRE_ASPECT(2), DURABILITY(3),
	ARROW_DAMAGE(5), ARROW_KNOCKBACK(2), ARROW_FIRE(1), ARROW_INFINITE(1);

	private final int maxLevel;

	Enchantment(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
