// Stand-in for the Bukkit server API, not the real Bukkit: a window's or a player's slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {
	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		contents = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return contents.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	/**
	 * Each stack fills equal stacks up to the material's stack size, then the first empty slots.
	 * What does not fit comes back under the stack's argument index.
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			int max = items[i].getType().getMaxStackSize();
			for (int slot = 0; slot < contents.length && amount > 0; slot++) {
				if (contents[slot] != null && contents[slot].isSimilar(items[i])) {
					int moved = Math.max(0, Math.min(amount, max - contents[slot].getAmount()));
					contents[slot].setAmount(contents[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < contents.length && amount > 0; slot++) {
				if (contents[slot] == null) {
					contents[slot] = new ItemStack(items[i]);
					contents[slot].setAmount(Math.min(amount, max));
					amount -= contents[slot].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = new ItemStack(items[i]);
				rest.setAmount(amount);
				leftover.put(i, rest);
			}
		}
		return leftover;
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	@Override
	public String toString() {
		String text = "";
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				text += "\n  " + slot + ": " + contents[slot];
			}
		}
		return text;
	}
}
