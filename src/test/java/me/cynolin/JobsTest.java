/*
 * Checks the plug-in end to end by feeding console lines. A join line names a player and the
 * permission nodes it holds, a player's name followed by text sends that player's command or
 * action, and tick lines move scheduled work forward. Each test then reads back the printed text
 * and the player's inventory, armour, health, food and effects. All output goes to one UTF-8
 * buffer that run clears first, so each check sees only its own lines. JUnit builds a new instance
 * for each test method, so every test starts with a fresh console, plug-in and player list.
 */
package me.cynolin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.Test;

import standin.Console;

/**
 * The plug-in's jobs, driven through the stand-in server's console: plugin.yml is read, main is
 * created and enabled, and every command and event goes through the server's dispatch.
 */
class JobsTest {
	/**
	 * Initialised before the constructor body runs, so the console's print stream writes here from
	 * the start, enable line included.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final Console console;

	JobsTest() throws Exception {
		console = new Console(JobsTest.class.getClassLoader(), new PrintStream(output, true, "UTF-8"));
	}

	/** Runs the console lines and gives what the server printed for them. */
	private String run(String... lines) throws Exception {
		// Drops earlier output, including the enable line, so the returned text holds only what
		// these lines caused.
		output.reset();
		for (String line : lines) {
			console.run(line);
		}
		// Decoded as UTF-8, the charset the print stream writes; chat colours are section-sign
		// codes outside ASCII, so another charset would break every coloured comparison.
		return output.toString("UTF-8");
	}

	private Player player(String name) {
		// Server.getPlayer matches the whole name ignoring case and gives null for a name that
		// never joined, so the helpers throw for such a name.
		return console.server.getPlayer(name);
	}

	private ItemStack slot(String name, int slot) {
		return player(name).getInventory().getItem(slot);
	}

	private List<Material> storage(String name) {
		List<Material> types = new ArrayList<Material>();
		// Covers slots 0 to 35 and skips empty ones, so list positions equal slot numbers only
		// while no earlier slot is empty; a last index of 35 therefore means all 36 slots are
		// filled.
		for (int i = 0; i < 36; i++) {
			if (slot(name, i) != null) {
				types.add(slot(name, i).getType());
			}
		}
		return types;
	}

	private List<String> effects(String name) {
		List<String> effects = new ArrayList<String>();
		for (PotionEffect effect : player(name).getActivePotionEffects()) {
			// One string per effect: type, then duration, then amplifier, e.g. "SLOW 2147483647
			// 1"; the order follows the player's effect map, which keeps insertion order.
			effects.add(effect.getType() + " " + effect.getDuration() + " " + effect.getAmplifier());
		}
		return effects;
	}

	@Test
	void startLogsTheEnableLine() throws Exception {
		// No run call comes first, so the buffer still holds what the console printed while it was
		// being built, enabling included.
		assertTrue(output.toString("UTF-8").contains("[cynolin-kitpvp] cynolin-kitpvp made by ExampleDev"));
	}

	@Test
	void kitCommandClearsStorageAndGivesTheKitOncePerLife() throws Exception {
		// The second /tank shows the kit is given once per life. The member item's coal is gone
		// because the kit clears storage. Soup at list index 35 means all 36 slots are full.
		// Armour index 3 is the helmet. SLOW lasts 2147483647 ticks, Integer.MAX_VALUE, at
		// amplifier 1.
		String out = run("join a cynolin.kit.tank cynolin.inv.member", "a /tank", "a /tank");
		assertTrue(out.contains("You chosen the Tank kit!"));
		assertTrue(out.contains("You have already chosen a kit!"));
		assertEquals(Material.DIAMOND_SWORD, slot("a", 0).getType());
		assertEquals(35, storage("a").lastIndexOf(Material.MUSHROOM_SOUP));
		assertTrue(!storage("a").contains(Material.COAL));
		assertEquals(Material.IRON_HELMET, player("a").getInventory().getArmorContents()[3].getType());
		assertEquals(Arrays.asList("SLOW 2147483647 1"), effects("a"));
	}

	@Test
	void kitCommandWithoutPermissionIsRefused() throws Exception {
		// A player without cynolin.kit.pyro is refused and gets no items.
		assertTrue(run("join a", "a /pyro").contains("You don't have permission to recieve this kit."));
		assertTrue(storage("a").isEmpty());
	}

	@Test
	void snowmanArmourIsDyedAndProtected() throws Exception {
		run("join a cynolin.kit.snowman", "a /snowman");
		ItemStack[] armour = player("a").getInventory().getArmorContents();
		// Armour index 2 is the chestplate and 3 the helmet; each text is ItemStack.toString, type
		// and amount followed by the meta, here protection level 3 and the dye colour.
		assertEquals("LEATHER_CHESTPLATE x1 {PROTECTION_ENVIRONMENTAL=3} colour #000000", armour[2].toString());
		assertEquals("LEATHER_HELMET x1 {PROTECTION_ENVIRONMENTAL=3} colour #FFFFFF", armour[3].toString());
	}

	@Test
	void kitsListsEachKitByTheNodeItsCommandChecks() throws Exception {
		// Each kit gets its own player named after it, so the name prefixes in the output keep the
		// nine runs apart.
		for (String kit : Arrays.asList("Swordsman", "Pyro", "Archer", "Tank", "DemiGod", "Ender", "Snowman", "Ninja", "Legacy")) {
			String name = kit.toLowerCase();
			String out = run("join " + name + " cynolin.kits cynolin.kit." + name, name + " /kits", name + " /" + name);
			// The player holds only cynolin.kits and that one kit node, and the kit must appear
			// right after the line ending in "=", in green, with a blue line following; the kit's
			// own command then runs with the same node. On failure the whole output is shown.
			assertTrue(out.contains("=\n[" + name + "] " + ChatColor.GREEN + kit + "\n[" + name + "] " + ChatColor.BLUE), out);
		}
	}

	@Test
	void kitsNeedsItsPermission() throws Exception {
		// cynolin.kits grants the listing; without it the command is refused.
		assertTrue(run("join a cynolin.kits", "a /kits").contains("Kits that you have access to."));
		assertTrue(run("join b", "b /kits").contains("You do not have permission to execute this command."));
	}

	@Test
	void resetKitTakesAnOnlinePlayersKit() throws Exception {
		// Staff names the target as "A" while it joined as "a", so the lookup must ignore case.
		String out = run("join staff cynolin.resetkit", "join a cynolin.kit.tank", "a /tank", "staff /resetkit A");
		assertTrue(out.contains("[a] " + ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.AQUA + "Your kit has been reset by a staff member!"));
		assertTrue(out.contains("[staff] " + ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.AQUA + "The player's kit has been removed!"));
		assertTrue(storage("a").isEmpty());
		// All four armour slots are emptied and the effects cleared; the later /tank succeeding
		// shows the once-per-life mark was cleared too.
		assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(player("a").getInventory().getArmorContents()));
		assertTrue(effects("a").isEmpty());
		assertTrue(run("a /tank").contains("You chosen the Tank kit!"));
	}

	@Test
	void resetKitArgumentAndPermissionCases() throws Exception {
		run("join staff cynolin.resetkit", "join kitless", "join plain");
		assertTrue(run("staff /resetkit").contains("Do /resetkit (Playername) to reset the player's kit."));
		// A name that never joined and a joined player without a kit get the same reply.
		assertTrue(run("staff /resetkit nobody").contains("This person has not chosen a kit!"));
		assertTrue(run("staff /resetkit kitless").contains("This person has not chosen a kit!"));
		// Two names are one argument too many.
		assertTrue(run("staff /resetkit kitless plain").contains("You have typed in to many args."));
		assertTrue(run("plain /resetkit kitless").contains("You do not have permission to execute this command."));
	}

	@Test
	void consoleCommandGetsItsUsage() throws Exception {
		// The exact match means the console gets one line only: what dispatchCommand sends when
		// onCommand returns false, which is the usage with <command> replaced, or "/resetkit" when
		// no usage is set.
		assertEquals("[console] /resetkit\n", run("console /resetkit"));
	}

	@Test
	void kitSignIsWrittenOnlyWithPermissionAndHeader() throws Exception {
		// The sign's four lines are printed joined with "|". The header matches ignoring case,
		// LEGACY becomes Legacy, the first line is emptied, and lines two and three are coloured.
		String out = run("join a cynolin.sign.create", "a sign [customkitpvp]|LEGACY||");
		assertTrue(out.contains("[sign] |" + ChatColor.GOLD + "Click for kit|" + ChatColor.GREEN + "[Legacy]|\n"));
		assertTrue(out.contains("You have created a Legacy kit sign successfully."));
		// A different header, or a player without cynolin.sign.create, leaves the sign's lines as
		// they were written.
		assertTrue(run("a sign [Other]|Ninja||").contains("[sign] [Other]|Ninja||"));
		assertTrue(run("join b", "b sign [CustomKitPvP]|Ninja||").contains("[sign] [CustomKitPvP]|Ninja||"));
	}

	@Test
	void kitSignClearsTheKitAndGivesItsOwnFiveTicksLater() throws Exception {
		// The sign click clears the Tank kit at once; after four ticks nothing has been given yet.
		run("join a cynolin.sign.create cynolin.sign.use cynolin.kit.tank cynolin.kit.ninja", "a sign [CustomKitPvP]|Ninja||", "a /tank", "a click-sign", "tick 4");
		assertTrue(storage("a").isEmpty());
		assertTrue(effects("a").isEmpty());
		// The fifth tick gives the Ninja kit, whose beacon sits in slot 1.
		assertTrue(run("tick 1").contains("You have been given the Ninja kit!"));
		assertEquals(Material.BEACON, slot("a", 1).getType());
	}

	@Test
	void ninjaBeaconGivesNinjaModeThenWeakness() throws Exception {
		// Slot 1 holds the beacon; all five effects last 300 ticks, and invisibility runs at
		// amplifier 9.
		assertTrue(run("join a cynolin.kit.ninja", "a /ninja", "a hold 1", "a right-click").contains("Ninja time."));
		assertEquals(Arrays.asList("INCREASE_DAMAGE 300 0", "INVISIBILITY 300 9", "SPEED 300 1", "DAMAGE_RESISTANCE 300 1", "NIGHT_VISION 300 1"), effects("a"));
		// One tick later the armour is taken off.
		run("tick 1");
		assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(player("a").getInventory().getArmorContents()));
		// 289 ticks pass silently. The next one, the 290th, weakens the player: the leather helmet
		// comes back, with WEAKNESS for 290 ticks and SLOW for 100. containsAll is used because
		// the ninja-mode effects are still present.
		assertTrue(run("tick 288").isEmpty());
		assertTrue(run("tick 1").contains("You're weakening."));
		assertEquals(Material.LEATHER_HELMET, player("a").getInventory().getArmorContents()[3].getType());
		assertTrue(effects("a").containsAll(Arrays.asList("WEAKNESS 290 2", "SLOW 100 1")));
		// b dies and respawns 100 ticks into ninja mode. The next 200 ticks pass the 290 mark with
		// no message, and b stays without armour or effects, so death ends the weakening step.
		run("join b cynolin.kit.ninja", "b /ninja", "b hold 1", "b right-click", "tick 100", "b die", "b respawn");
		assertTrue(run("tick 200").isEmpty());
		assertEquals(Arrays.asList(null, null, null, null), Arrays.asList(player("b").getInventory().getArmorContents()));
		assertTrue(effects("b").isEmpty());
	}

	@Test
	void ninjaBeaconWaitsOutItsCooldownAndNeedsTheNinjaMark() throws Exception {
		// The beacon is refused after 1179 ticks, even on a left-click, and works again after
		// 1180.
		run("join a cynolin.kit.ninja", "a /ninja", "a hold 1", "a right-click", "tick 1179");
		assertTrue(run("a left-click").contains("You must wait a little while longer"));
		assertTrue(run("tick 1", "a right-click").contains("Ninja time."));
		// Respawning removes the ninja mark, so the beacon is refused even after another full
		// cooldown.
		assertTrue(run("a respawn", "tick 1180", "a right-click").contains("You are not a Ninja."));
	}

	@Test
	void joinGivesTheKitItemsByPermission() throws Exception {
		// a holds both item nodes, b only the member one, and c none.
		run("join a cynolin.inv.donator cynolin.inv.member", "join b cynolin.inv.member", "join c");
		assertTrue(storage("a").containsAll(Arrays.asList(Material.GOLD_INGOT, Material.COAL)));
		// indexOf gives the slot number only because the helper's list has no gaps before the gold
		// ingot.
		ItemMeta donator = slot("a", storage("a").indexOf(Material.GOLD_INGOT)).getItemMeta();
		assertEquals(ChatColor.GOLD + "Donator Kits", donator.getDisplayName());
		assertEquals(Arrays.asList(ChatColor.YELLOW + "Right click me to view all of the donator kits!"), donator.getLore());
		assertEquals(ChatColor.DARK_GREEN + "Member Kits", slot("b", 0).getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(ChatColor.YELLOW + "Right click me to view all of the member kits!"), slot("b", 0).getItemMeta().getLore());
		assertEquals(Arrays.asList(Material.COAL), storage("b"));
		assertTrue(storage("c").isEmpty());
	}

	@Test
	void memberWindowOpensAndAKitIconRunsThatKit() throws Exception {
		// With the member item in slot 0, the right-click opens the member window. Its first nine
		// slots are read as icon names with the colours stripped.
		run("join a cynolin.inv.member cynolin.kit.archer", "a right-click");
		List<String> icons = new ArrayList<String>();
		for (int i = 0; i < 9; i++) {
			ItemStack icon = player("a").window.getItem(i);
			icons.add(icon == null ? null : ChatColor.stripColor(icon.getItemMeta().getDisplayName()));
		}
		assertEquals(Arrays.asList("Swordsman", "Archer", "Tank", "Pyro", "Snowman", "Ninja", null, null, null), icons);
		// Clicking slot 1, the Archer icon, gives that kit and closes the window. The bow put in
		// slot 1 is plain, without the icon's name.
		assertTrue(run("a click 1").contains("You have chosen the Archer kit!"));
		assertNull(player("a").window);
		assertEquals(Material.BOW, slot("a", 1).getType());
		assertNull(slot("a", 1).getItemMeta().getDisplayName());
	}

	@Test
	void donatorWindowClickWithoutTheKitsPermissionTakesNothingOut() throws Exception {
		run("join d cynolin.inv.donator", "d right-click");
		Inventory window = player("d").window;
		assertEquals(ChatColor.GOLD + "Donator Kits", window.getTitle());
		// Without the kit's permission, clicking the Ender Pearl icon is refused. The icon stays
		// in the window and storage still holds just the gold ingot.
		assertTrue(run("d click 0").contains("You don't have permission to recieve this kit."));
		assertEquals(Material.ENDER_PEARL, window.getItem(0).getType());
		assertEquals(Arrays.asList(Material.GOLD_INGOT), storage("d"));
	}

	@Test
	void killByAPlayerIsAnnouncedOtherDeathsKeepTheirMessage() throws Exception {
		run("join a", "join b");
		// A death with a killer is broadcast as "killer killed victim" in gold and gray; a death
		// without one keeps its default message.
		assertTrue(run("b die a").contains("[broadcast] " + ChatColor.GOLD + "a" + ChatColor.GRAY + " killed " + ChatColor.GOLD + "b" + ChatColor.GRAY + "!"));
		assertTrue(run("a die").contains("[broadcast] a died"));
	}

	@Test
	void deathDropsNothingAndFreesTheKitRespawnClearsEffects() throws Exception {
		// "[drops] 0" shows the drop list was emptied; after respawn the effects are gone and the
		// kit can be chosen again.
		assertTrue(run("join a cynolin.kit.tank", "a /tank", "a die").contains("[drops] 0"));
		run("a respawn");
		assertTrue(effects("a").isEmpty());
		assertTrue(run("a /tank").contains("You chosen the Tank kit!"));
	}

	@Test
	void soupHealsSevenAndLeavesABowl() throws Exception {
		run("join a cynolin.kit.tank", "a /tank", "a damage 10", "a hold 1", "a right-click");
		// Damage 10 leaves 10 health, and soup heals 7 to reach 17, leaving a bowl in its slot.
		assertEquals(17, player("a").getHealth());
		assertEquals(Material.BOWL, slot("a", 1).getType());
	}

	@Test
	void soupNeverHealsPastTheMaximumAndStaysAtFullHealthOrOutOfHand() throws Exception {
		// After damage 1 the player is at 19, and a right-click before any hold does not heal.
		run("join a cynolin.kit.tank", "a /tank", "a damage 1", "a right-click");
		assertEquals(19, player("a").getHealth());
		run("a hold 1", "a right-click", "a hold 2", "a right-click");
		// The soup in slot 1 would give 19 + 7 = 26, which is capped at 20 (Player.setHealth
		// throws above 20). The soup in slot 2 is then kept because health is already full.
		assertEquals(20, player("a").getHealth());
		assertEquals(Material.MUSHROOM_SOUP, slot("a", 2).getType());
	}

	@Test
	void onlyBowlsCanBeDropped() throws Exception {
		// Dropping held soup is cancelled, so it stays in slot 1.
		run("join a cynolin.kit.tank", "a /tank", "a hold 1", "a drop");
		assertEquals(Material.MUSHROOM_SOUP, slot("a", 1).getType());
		// Damage 7 lets the soup be eaten, leaving a bowl, and the bowl can then be dropped.
		run("a damage 7", "a right-click", "a drop");
		assertNull(slot("a", 1));
	}

	@Test
	void noHungerKeepsTheFoodBarFull() throws Exception {
		run("join a cynolin.nohunger", "join b", "a hunger 3", "b hunger 3");
		// cynolin.nohunger keeps the food bar at 20; without that node the level falls to 3.
		assertEquals(20, player("a").foodLevel);
		assertEquals(3, player("b").foodLevel);
	}
}
