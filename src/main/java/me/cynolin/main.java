/*
 * Runs a kit PvP game from one class that is both the event listener and the command handler.
 * Players reach a kit three ways: a named join item that opens a kit window, a formatted sign, or
 * typing the kit's command. The window and the sign both run the kit's name as a command for the
 * player, which onCommand serves by handing out the gear. Three name lists hold the shared state:
 * kits blocks a second kit, Ninja gates the beacon power, and NinjaCooldown spaces its uses.
 * Death, a kit sign and /resetkit clear a player's kits entry, and one of them must happen before
 * another kit command succeeds.
 */
package me.cynolin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Every handler and every task scheduled with runTaskLater runs on the server's main thread, so
 * the plain ArrayLists shared below are only touched from that one thread.
 */
public class main extends JavaPlugin implements Listener
{
	public void onEnable()
	{
		// Passing the plugin as both listener and owner ties every @EventHandler method below to
		// this plugin, so they stay live from enable until the plugin is disabled.
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().info("cynolin-kitpvp made by ExampleDev");
	}

	/**
	 * Builds a new 9-slot window on each call with one icon per member kit. The title must equal
	 * the string onKitWindowClick checks. Each icon's display name, once its colour is stripped,
	 * is the command a click runs; for example, the blue Swordsman icon runs Swordsman.
	 */
	public void openGUI(final Player player) {
		// A null holder ties the window to no block or entity, so its title is the only thing that
		// marks it as a kit window for the click handler.
		final Inventory inv = Bukkit.createInventory(null, 9, ChatColor.DARK_GREEN + "Member Kits");
		final ItemStack swordsman = new ItemStack(Material.DIAMOND_SWORD);
		final ItemMeta swordsmanMeta = swordsman.getItemMeta();
		final ItemStack archer = new ItemStack(Material.BOW);
		final ItemMeta archerMeta = archer.getItemMeta();
		final ItemStack tank = new ItemStack(Material.DIAMOND_CHESTPLATE);
		final ItemMeta tankMeta = tank.getItemMeta();
		final ItemStack pyro = new ItemStack(Material.FLINT_AND_STEEL);
		final ItemMeta pyroMeta = pyro.getItemMeta();
		final ItemStack snowman = new ItemStack(Material.SNOW_BALL);
		final ItemMeta snowmanMeta = snowman.getItemMeta();
		final ItemStack ninja = new ItemStack(Material.BEACON);
		final ItemMeta ninjaMeta = ninja.getItemMeta();
		// The name reaches the icon only when setItemMeta writes the edited meta back onto the
		// stack, so each setDisplayName is paired with that call.
		swordsmanMeta.setDisplayName(ChatColor.BLUE + "Swordsman");
		swordsman.setItemMeta(swordsmanMeta);
		archerMeta.setDisplayName(ChatColor.DARK_PURPLE + "Archer");
		archer.setItemMeta(archerMeta);
		tankMeta.setDisplayName(ChatColor.AQUA + "Tank");
		tank.setItemMeta(tankMeta);
		pyroMeta.setDisplayName(ChatColor.RED + "Pyro");
		pyro.setItemMeta(pyroMeta);
		snowmanMeta.setDisplayName(ChatColor.WHITE + "Snowman");
		snowman.setItemMeta(snowmanMeta);
		ninjaMeta.setDisplayName(ChatColor.GRAY + "Ninja");
		ninja.setItemMeta(ninjaMeta);
		// Slots 0 to 5 hold the six kits and slots 6 to 8 stay empty; a click on an empty slot
		// finds no item and runs nothing.
		inv.setItem(0, swordsman);
		inv.setItem(1, archer);
		inv.setItem(2, tank);
		inv.setItem(3, pyro);
		inv.setItem(4, snowman);
		inv.setItem(5, ninja);
		player.openInventory(inv);
	}
	/**
	 * Built the same way as openGUI, for three donator kits. The stripped icon names are Demigod,
	 * Legacy and Ender. onCommand compares labels with equalsIgnoreCase, so Demigod reaches its
	 * DemiGod branch.
	 */
	public void openGUIDonator(final Player player) {
		final Inventory inv = Bukkit.createInventory(null, 9, ChatColor.GOLD + "Donator Kits");
		final ItemStack demigod = new ItemStack(Material.DIAMOND_BOOTS);
		final ItemMeta demigodMeta = demigod.getItemMeta();
		final ItemStack legacy = new ItemStack(Material.FEATHER);
		final ItemMeta legacyMeta = legacy.getItemMeta();
		final ItemStack ender = new ItemStack(Material.ENDER_PEARL);
		final ItemMeta enderMeta = ender.getItemMeta();
		demigodMeta.setDisplayName(ChatColor.GOLD + "Demigod");
		demigod.setItemMeta(demigodMeta);
		legacyMeta.setDisplayName(ChatColor.DARK_BLUE + "Legacy");
		legacy.setItemMeta(legacyMeta);
		enderMeta.setDisplayName(ChatColor.DARK_GREEN + "Ender");
		ender.setItemMeta(enderMeta);
		// The icons are placed in reverse of their setup order, so Ender sits at slot 0 on the
		// left and Demigod at slot 2.
		inv.setItem(2, demigod);
		inv.setItem(1, legacy);
		inv.setItem(0, ender);
		player.openInventory(inv);
	}
	/**
	 * A right click with the join item opens the kit window of the same name.
	 */
	@EventHandler
	public void onKitItemClick(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Both right-click actions count, so the item works whether it is aimed at air or at a
		// block. hasItem screens out empty hands before the meta lookup on the next line.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && event.hasItem()) {
			// The held item's display name is compared with the two window titles. Each join item
			// carries exactly one of those names, and that is how the coal or the gold ingot picks
			// its window.
			String name = player.getItemInHand().getItemMeta().getDisplayName();
			// The match includes the colour code, so an item with the same text but a different
			// colour or no colour opens nothing.
			if ((ChatColor.DARK_GREEN + "Member Kits").equals(name)) {
				openGUI(player);
			}
			if ((ChatColor.GOLD + "Donator Kits").equals(name)) {
				openGUIDonator(player);
			}
		}
	}
	/**
	 * Nothing can be taken out of a kit window. A click on a kit icon closes the window and runs
	 * that kit's command as the player, as a kit sign does, so the kit's own checks apply.
	 */
	@EventHandler
	public void onKitWindowClick(InventoryClickEvent event) {
		// Kit windows are recognised only by their title, because they are created with no holder.
		// Any other inventory that has the same coloured title is handled the same way.
		String title = event.getInventory().getTitle();
		if (title.equals(ChatColor.DARK_GREEN + "Member Kits") || title.equals(ChatColor.GOLD + "Donator Kits")) {
			// Every click is cancelled while a kit window is open, including clicks in the
			// player's own rows below it, so icons can neither be moved nor taken.
			event.setCancelled(true);
			ItemStack icon = event.getCurrentItem();
			// Raw slots 0 to 8 belong to the 9-slot kit window, and a raw slot of 9 or more is the
			// player's own inventory. A click there is cancelled but runs nothing. Empty slots
			// give null or air and are skipped.
			if (icon != null && icon.getType() != Material.AIR && event.getRawSlot() < event.getInventory().getSize()) {
				Player player = (Player) event.getWhoClicked();
				player.closeInventory();
				// Stripping the colour turns, for example, the red Pyro name into Pyro, which is
				// the label onCommand matches.
				player.performCommand(ChatColor.stripColor(icon.getItemMeta().getDisplayName()));
			}
		}
	}
	/**
	 * On every join, gives players who have cynolin.inv.donator a gold ingot named Donator Kits,
	 * the name that onKitItemClick matches. Whatever addItem cannot place is ignored, so a full
	 * inventory gets no item. A player who holds both inv permissions gets both items, one from
	 * each join handler.
	 */
	@EventHandler
	public void onDonatorJoin(final PlayerJoinEvent event) {
		if (event.getPlayer().hasPermission("cynolin.inv.donator")) {
			final ItemStack i = new ItemStack(Material.GOLD_INGOT);
			final ItemMeta m = i.getItemMeta();
			m.setDisplayName(ChatColor.GOLD + "Donator Kits");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.YELLOW + "Right click me to view all of the donator kits!");
			m.setLore(lore);
			i.setItemMeta(m);
			event.getPlayer().getInventory().addItem(i);
		}
	}
	/**
	 * Works like onDonatorJoin, but gives a coal item named Member Kits to holders of
	 * cynolin.inv.member, which opens the member window.
	 */
	@EventHandler
	public void onMemberJoin(final PlayerJoinEvent event) {
		if (event.getPlayer().hasPermission("cynolin.inv.member")) {
			final ItemStack i = new ItemStack(Material.COAL);
			final ItemMeta m = i.getItemMeta();
			m.setDisplayName(ChatColor.DARK_GREEN + "Member Kits");
			List<String> lore = new ArrayList<String>();
			lore.add(ChatColor.YELLOW + "Right click me to view all of the member kits!");
			m.setLore(lore);
			i.setItemMeta(m);
			event.getPlayer().getInventory().addItem(i);
		}
	}
	/**
	 * When another player made the kill, replaces the death message with the killer's name, then
	 * killed, then the victim's name, in gold and gray.
	 */
	@EventHandler
	public void onPlayerKill(PlayerDeathEvent event){
		Player p = event.getEntity().getPlayer();
		Player k = event.getEntity().getKiller();
		// Deaths without a killing player keep the default message
		if (k == null) {
			return;
		}
		event.setDeathMessage(ChatColor.GOLD + k.getName() + ChatColor.GRAY + " killed " + ChatColor.GOLD + p.getName() + ChatColor.GRAY + "!");
	}
	@EventHandler
	public void onPlayerDropItem(final PlayerDropItemEvent event) {
		// Only bowls can be dropped. Kit gear, soup and the join items stay in the inventory,
		// while empty bowls left by soup can be thrown out to free slots.
		if (event.getItemDrop().getItemStack().getType() != Material.BOWL)
			event.setCancelled(true);
	}
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e)
	{
		// Emptying the drop list leaves nothing on the ground at death, so a dead player's kit
		// gear cannot be picked up by others.
		e.getDrops().clear();
	}
	/**
	 * Names of players who currently hold a kit. onCommand adds a name only after contains returns
	 * false, so each name appears at most once and a single remove clears it. While a name is
	 * present, every kit command refuses that player.
	 */
	ArrayList<String> kits = new ArrayList<String>();
	@EventHandler
	public void playerDeath(PlayerDeathEvent e)
	{
		// Taking the name out at death lets the player choose a new kit after respawning. Removing
		// a name that is absent changes nothing.
		kits.remove(e.getEntity().getName());
	}
	/**
	 * Players with cynolin.nohunger have their food level held at 20, a full bar.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onFoodLevelChange(FoodLevelChangeEvent e)
	{
		// Players without the permission keep normal hunger, and the event is left untouched for
		// them.
		if(e.getEntity().hasPermission("cynolin.nohunger"))
		{
			// setFoodLevel changes the value the event will apply, so the bar is set to full
			// instead of dropping.
			e.setFoodLevel(20);
			new BukkitRunnable()
			{	
				public void run()
				{	
				e.setCancelled(true);
				}	
			}.runTaskLater(this, 1L);
		}
	}
	/**
	 * Names of players whose beacon power is on cooldown. A name is added when the power is
	 * activated and removed by a task 1180 ticks (59 s) later. Death, respawn and /resetkit leave
	 * this list untouched.
	 */
	ArrayList<String> NinjaCooldown = new ArrayList<String>();
	/**
	 * Names of players who took the Ninja kit. The beacon handler checks this list before granting
	 * the power. The Ninja command adds a name, and respawn and /resetkit remove it.
	 */
	ArrayList<String> Ninja = new ArrayList<String>();

	/**
	 * On respawn, drops the player's Ninja status and removes every active effect. This ends kit
	 * effects given with Integer.MAX_VALUE duration, such as Tank's slowness and the other kits'
	 * speed, before a new kit is chosen.
	 */
	@EventHandler
	public void potionRemove(PlayerRespawnEvent e) {
		Player player = e.getPlayer();
		Ninja.remove(player.getName());
		for (PotionEffect effect : player.getActivePotionEffects())
			player.removePotionEffect(effect.getType());
	}

	/**
	 * A right click with mushroom soup heals 7 health points, never past the maximum, and leaves a
	 * bowl in hand. At full health the soup is kept.
	 */
	@EventHandler
	public void OnPlayerSoup(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		// Both right-click actions qualify, so soup works whether it is aimed at air or at a
		// block. The other PlayerInteractEvent handlers also see the same click, but each one
		// checks for its own item.
		if ((event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) && 
				player.getItemInHand().getType() == Material.MUSHROOM_SOUP && player.getHealth() < player.getMaxHealth()) {
			// With 15 of 20 health, 15 + 7 = 22 is capped at 20; with 10 health, the result is 17.
			player.setHealth(Math.min(player.getHealth() + 7, player.getMaxHealth()));
			// Replacing the hand stack with a single bowl uses up the soup, and the bowl can then
			// be dropped, since the drop handler allows bowls.
			player.setItemInHand(new ItemStack(Material.BOWL));
		}
	}
	/**
	 * A sign becomes a kit sign only when its creator has cynolin.sign.create and line 0 reads
	 * [CustomKitPvP]. Line 1 names the kit, matched without regard to case.
	 */
	@EventHandler
	public void onSignCreate(SignChangeEvent sign) {
		Player player = sign.getPlayer();
		if ((player.hasPermission("cynolin.sign.create")) && 
				(sign.getLine(0).equalsIgnoreCase("[CustomKitPvP]"))) {
			if (sign.getLine(1).equalsIgnoreCase("Swordsman")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Swordsman]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a Swordsman kit sign successfully.");
			}
			if (sign.getLine(1).equalsIgnoreCase("Archer")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Archer]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created an Archer kit sign successfully.");
			}
			if (sign.getLine(1).equalsIgnoreCase("Tank")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Tank]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a Tank kit sign successfully");
			}
			if (sign.getLine(1).equalsIgnoreCase("Ninja")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Ninja]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a Ninja kit sign successfully.");
			}
			if (sign.getLine(1).equalsIgnoreCase("Pyro")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Pyro]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a Pyro kit sign successfully.");
			}
			if (sign.getLine(1).equalsIgnoreCase("DemiGod")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[DemiGod]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a DemiGod kit sign successfully.");
			}
			if (sign.getLine(1).equalsIgnoreCase("Ender")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Ender]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a Ender kit sign successfully.");
			}
			if (sign.getLine(1).equalsIgnoreCase("Legacy")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Legacy]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a Legacy kit sign successfully.");
			}
			if (sign.getLine(1).equalsIgnoreCase("Snowman")) {
				sign.setLine(1, ChatColor.GOLD + "Click for kit");
				sign.setLine(0, "");
				sign.setLine(2, ChatColor.GREEN + "[Snowman]");
				sign.setLine(3, "");
				player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.BLUE + "You have created a Snowman kit sign successfully.");
			}
		}
	}

	@EventHandler
	public void onSignClick(PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		// Only right clicks on a block count, and that also guarantees getClickedBlock is not null
		// below.
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block block = event.getClickedBlock();
			// All three sign materials are accepted, so both standing signs and wall signs work.
			if ((block.getType() == Material.SIGN_POST) || (block.getType() == Material.SIGN) || (block.getType() == Material.WALL_SIGN)) {
				Sign sign = (Sign) event.getClickedBlock().getState();
				// Without cynolin.sign.use the click does nothing and the player gets no message.
				if (player.hasPermission("cynolin.sign.use")) {
					// Each branch first resets the player: the inventory is cleared, every effect
					// is removed and the kits entry is dropped. That lets the kit command that
					// follows pass onCommand's already-chosen check. equalsIgnoreCase compares the
					// colour code and the bracketed name without regard to case.
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Swordsman]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						// The command runs as the player 5 ticks (a quarter second) later, so the
						// kit's own permission check still applies. If the player lacks that
						// permission, they are left with an empty inventory and no kit entry.
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("Swordsman");
							}
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Ender]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("Ender");
							}
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Legacy]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("Legacy");
							}
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Archer]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("Archer");
							}
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Snowman]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("Snowman");
							}
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Tank]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("Tank");	
							}
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Ninja]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{	
								player.performCommand("Ninja");
							}	
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[DemiGod]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("DemiGod");
							}
						}.runTaskLater(this, 5L);
					}
					if (sign.getLine(2).equalsIgnoreCase(ChatColor.GREEN + "[Pyro]")) {
						player.getInventory().clear();
						for (PotionEffect effect : player.getActivePotionEffects())
							player.removePotionEffect(effect.getType());
						kits.remove(player.getName());
						new BukkitRunnable()
						{	
							public void run()
							{
								player.performCommand("Pyro");	
							}
						}.runTaskLater(this, 5L);
						return;
					}
				}
			}
		}
	}
	/**
	 * Turns a right click with a beacon into Ninja mode for players on the Ninja list. The
	 * timeline, counted in ticks from the click, is: effects at 0, armour removed at 1, weakening
	 * at 290 and cooldown over at 1180.
	 */
	@EventHandler
	public void onNinjaBeaconClick(final PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		// Any interaction without a beacon in hand returns at once, so this handler stays out of
		// the soup, sign and kit-item clicks.
		if (!event.hasItem() || !event.getPlayer().getItemInHand().getType().equals(Material.BEACON)) return;
		// The cooldown is checked before the action, so while it lasts even a left click with the
		// beacon prints the wait message.
		if (!NinjaCooldown.contains(player.getName())) {
			if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				if (Ninja.contains(player.getName())) {
					player.sendMessage(ChatColor.AQUA + "Ninja time.");
					// All five effects last 300 ticks, or 15 seconds at 20 ticks per second.
					// Invisibility uses amplifier 9, strength uses 0, and the rest use 1.
					player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 300, 0));
					player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 300, 9));
					player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 300, 1));
					player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 300, 1));
					player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 300, 1));
					// The name joins the cooldown at activation, so any further beacon click
					// within the next 1180 ticks gets the wait message.
					NinjaCooldown.add(player.getName());
					// This map belongs to this one activation only. It holds the armour worn when
					// Ninja mode began, and the tick-290 task reads it back.
					final Map<Player, ItemStack[]> pArmor = new HashMap<Player, ItemStack[]>();
					pArmor.put(player, player.getInventory().getArmorContents());
					// One tick after activation, all four armour slots are emptied, so the
					// invisible player shows no armour.
					new BukkitRunnable()
					{	
						public void run()
						{
							player.getInventory().setArmorContents(null);
						}	
					}.runTaskLater(this,1L);
					// Runs at tick 290 (14.5 s), just before the 300-tick effects end. It restores
					// the snapshotted armour and adds the weakness and slowness that follow Ninja
					// mode, unless death, a kit sign or /resetkit has cleared the invisibility, so
					// the old armour and the weakness never reach a new life or kit.
					new BukkitRunnable()
					{	
						public void run()
						{
							if (!player.hasPotionEffect(PotionEffectType.INVISIBILITY)) return;
							// Weakness lasts 290 ticks (14.5 s) at amplifier 2 and slowness 100
							// ticks (5 s) at amplifier 1, so the slowness wears off first.
							player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 290, 2));
							player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100, 1));
							if (pArmor.containsKey(player)) {
								player.getInventory().setArmorContents(pArmor.get(player));
							}
							player.sendMessage(ChatColor.GRAY + "You're weakening.");		
						}	
					}.runTaskLater(this,290L);
					// The cooldown ends 1180 ticks after the click, which is 890 ticks (44.5 s)
					// after the weakening message.
					new BukkitRunnable()
					{	
						public void run()
						{
							NinjaCooldown.remove(player.getName());
						}	
					}.runTaskLater(this,1180L);
				} else {
					// A player who is not on the Ninja list gets only this message on a right
					// click, and no effect or cooldown.
					player.sendMessage(ChatColor.RED + "You are not a Ninja.");
				}
			}
		} else {
			player.sendMessage(ChatColor.RED + "You must wait a little while longer before you are able to activate Ninja mode again.");
		}
	}
	/**
	 * Serves every kit command plus Kits and Resetkit, choosing the branch by the typed label
	 * without regard to case. Each kit branch checks the kit's permission, then the kits list,
	 * records the name, clears the inventory and hands out the gear. Every branch returns true
	 * whether or not a kit was given, so Bukkit shows no usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (!(sender instanceof Player)) {
			// Non-player senders get false, which makes Bukkit print the command's usage instead
			// of handing gear to the console.
			return false;
		}
		final Player player = (Player) sender;
		if ((commandLabel.equalsIgnoreCase("Swordsman")) &&
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.swordsman")) {
				// The name is recorded before any gear is given, so a repeat of this or any other
				// kit command is refused until the entry is removed.
				if (!kits.contains(player.getName())) {
					player.sendMessage(ChatColor.BLUE + "[CustomKitPvP] " + ChatColor.GOLD + "You have chosen the Swordsman kit!");
					kits.add(player.getName());
					// Clearing first empties every slot: the sword plus 35 soups then fill the 36
					// storage slots exactly, while armour goes to its own slots.
					player.getInventory().clear();
					ItemStack SMSword = new ItemStack(Material.DIAMOND_SWORD);
					// The unsafe call adds Unbreaking 3 without Bukkit's level and item checks.
					SMSword.addUnsafeEnchantment(Enchantment.DURABILITY, 3);
					player.getInventory().addItem(new ItemStack(SMSword));
					player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					for (int i = 0; i < 35; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
					}
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You don't have permission to recieve this kit.");
			}
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("Pyro")) &&
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.pyro")) {
				if (!kits.contains(player.getName())) {
					// The Pyro kit gets a stone sword with Fire Aspect, a bow with Flame and 64
					// arrows. Sword, bow, 33 soups and the arrow stack make 36 items, a full
					// storage area.
					ItemStack Arrow = new ItemStack(Material.ARROW, 64);
					ItemStack SSword = new ItemStack(Material.STONE_SWORD);
					SSword.addEnchantment(Enchantment.FIRE_ASPECT, 1);
					ItemStack FBow = new ItemStack(Material.BOW);
					// Flame 2 is above the game's cap of 1 for that enchantment, so it needs the
					// unsafe call; addEnchantment would throw for it.
					FBow.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 2);
					player.sendMessage(ChatColor.BLUE + "[KitPvP] " + ChatColor.GOLD + "You have chosen the Pyro kit!");
					kits.add(player.getName());
					player.getInventory().clear();
					player.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					player.getInventory().addItem(SSword);
					player.getInventory().addItem(FBow);
					for (int i = 0; i < 33; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
					}
					player.getInventory().addItem(Arrow);
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You don't have permission to recieve this kit.");
			}
			return true;
		}

		if ((commandLabel.equalsIgnoreCase("Archer")) &&
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.archer")) {
				if (!kits.contains(player.getName())) {
					ItemStack ABow = new ItemStack(Material.BOW);
					// With Infinity, the single arrow added at the end is enough to keep firing:
					// the bow needs one arrow present but never uses it up.
					ABow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 1);
					ABow.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 1);
					ABow.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 4);
					player.sendMessage(ChatColor.BLUE + "[KitPvP] " + ChatColor.GOLD + "You have chosen the Archer kit!");
					kits.add(player.getName());
					player.getInventory().clear();
					player.getInventory().addItem(new ItemStack(Material.STONE_SWORD));
					player.getInventory().addItem(ABow);
					player.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
					// 33 soups, the stone sword, the bow and the arrow add up to 36 items, which
					// fills the storage area.
					for (int i = 0; i < 33; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
					}
					player.getInventory().addItem(new ItemStack(Material.ARROW));
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have already chosse a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You don't have acces to recieve this kit.");
			}
			return true;
		}

		if ((commandLabel.equalsIgnoreCase("Tank")) &&
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.tank")) {
				if (!kits.contains(player.getName())) {
					player.sendMessage(ChatColor.BLUE + "[CustomKitPvP] " + ChatColor.GOLD + "You chosen the Tank kit!");
					kits.add(player.getName());
					player.getInventory().clear();
					player.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
					player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					for (int i = 0; i < 35; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
						// Slowness given with Integer.MAX_VALUE duration lasts until effects are
						// removed on respawn, by a kit sign or by /resetkit.
						player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, Integer.MAX_VALUE, 1));
					}return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You don't have permission to recieve this kit.");
			}
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("DemiGod")) &&
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.demigod")) {
				if (!kits.contains(player.getName())) {
					player.sendMessage(ChatColor.BLUE + "[CustomKitPvP] " + ChatColor.GOLD + "You chosen the DemiGod kit!");
					kits.add(player.getName());
					player.getInventory().clear();
					// The DemiGod kit is diamond gear: Sharpness 3 and Knockback 1 on the sword,
					// and Protection 1 to 3 on the armour. Every level is within its cap, so the
					// checked addEnchantment accepts them.
					ItemStack DSword = new ItemStack(Material.DIAMOND_SWORD);
					ItemStack DChestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
					ItemStack DHelmet = new ItemStack(Material.DIAMOND_HELMET);
					ItemStack DLeggings = new ItemStack(Material.DIAMOND_LEGGINGS);
					ItemStack DBoots = new ItemStack(Material.DIAMOND_BOOTS);
					DSword.addEnchantment(Enchantment.DAMAGE_ALL, 3);
					DSword.addEnchantment(Enchantment.KNOCKBACK, 1);
					DHelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					DChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					DLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					DBoots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					player.getInventory().addItem(new ItemStack(DSword));
					player.getInventory().setHelmet(new ItemStack(DHelmet));
					player.getInventory().setChestplate(new ItemStack(DChestplate));
					player.getInventory().setLeggings(new ItemStack(DLeggings));
					player.getInventory().setBoots(new ItemStack(DBoots));
					for (int i = 0; i < 35; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
						// Absorption lasts 350 ticks (17.5 s), while speed lasts until the
						// player's effects are cleared.
						player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 350, 1));
						player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
					}
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You don't have permission to recieve this kit.");
			}
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("Ender")) &&
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.ender")) {
				if (!kits.contains(player.getName())) {
					player.sendMessage(ChatColor.BLUE + "[CustomKitPvP] " + ChatColor.GOLD + "You chosen the Ender kit!");
					kits.add(player.getName());
					player.getInventory().clear();
					// The Ender kit is diamond gear with Sharpness 1 and Fire Aspect 1 on the
					// sword and Protection 1 on each armour piece, plus ten ender pearls and
					// endless speed.
					ItemStack KDSword = new ItemStack(Material.DIAMOND_SWORD);
					ItemStack KDChestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
					ItemStack KDHelmet = new ItemStack(Material.DIAMOND_HELMET);
					ItemStack KDLeggings = new ItemStack(Material.DIAMOND_LEGGINGS);
					ItemStack KDBoots = new ItemStack(Material.DIAMOND_BOOTS);
					KDSword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
					KDSword.addEnchantment(Enchantment.FIRE_ASPECT, 1);
					KDHelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					KDChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					KDLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					KDBoots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
					player.getInventory().addItem(new ItemStack(KDSword));
					player.getInventory().setHelmet(new ItemStack(KDHelmet));
					player.getInventory().setChestplate(new ItemStack(KDChestplate));
					player.getInventory().setLeggings(new ItemStack(KDLeggings));
					player.getInventory().setBoots(new ItemStack(KDBoots));
					player.getInventory().addItem(new ItemStack(Material.ENDER_PEARL, 10));
					for (int i = 0; i < 35; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
						player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
					}
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[KitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[KitPvP] " + ChatColor.RED + "You don't have permission to recieve this kit.");
			}
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("Snowman")) && 
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.snowman")) {
				if (!kits.contains(player.getName())) {
					player.sendMessage(ChatColor.BLUE + "[KitPvP] " + ChatColor.GOLD + "You chosen the Snowman kit!");
					kits.add(player.getName());
					player.getInventory().clear();
					// Leather pieces are dyed through LeatherArmorMeta: a black chestplate and a
					// white helmet, leggings and boots. Each dyed meta is written back with
					// setItemMeta.
					final ItemStack SnowmanSword = new ItemStack(Material.IRON_SWORD);
					final ItemStack SnowmanChestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
					final LeatherArmorMeta AChestplate = (LeatherArmorMeta)SnowmanChestplate.getItemMeta();
					SnowmanChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					AChestplate.setColor(Color.BLACK);
					SnowmanChestplate.setItemMeta(AChestplate);
					final ItemStack SnowmanHelmet = new ItemStack(Material.LEATHER_HELMET);
					final LeatherArmorMeta AHelmet = (LeatherArmorMeta)SnowmanHelmet.getItemMeta();
					AHelmet.setColor(Color.WHITE);
					SnowmanHelmet.setItemMeta(AHelmet);
					final ItemStack SnowmanLeggings = new ItemStack(Material.LEATHER_LEGGINGS);
					final LeatherArmorMeta ALeggings = (LeatherArmorMeta)SnowmanLeggings.getItemMeta();
					ALeggings.setColor(Color.WHITE);
					SnowmanLeggings.setItemMeta(ALeggings);
					final ItemStack SnowmanBoots = new ItemStack(Material.LEATHER_BOOTS);
					final LeatherArmorMeta ABoots = (LeatherArmorMeta)SnowmanBoots.getItemMeta();
					ABoots.setColor(Color.WHITE);
					SnowmanBoots.setItemMeta(ABoots);
					SnowmanSword.addEnchantment(Enchantment.DAMAGE_ALL, 2);
					SnowmanHelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					SnowmanChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					SnowmanLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					SnowmanBoots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					player.getInventory().addItem(new ItemStack(SnowmanSword));
					player.getInventory().setHelmet(new ItemStack(SnowmanHelmet));
					player.getInventory().setChestplate(new ItemStack(SnowmanChestplate));
					player.getInventory().setLeggings(new ItemStack(SnowmanLeggings));
					player.getInventory().setBoots(new ItemStack(SnowmanBoots));
					// The Snowman kit adds a full stack of 64 snowballs beside the Sharpness 2
					// iron sword.
					player.getInventory().addItem(new ItemStack(Material.SNOW_BALL, 64));
					for (int i = 0; i < 35; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
						player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
					}
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You don't have permission to recieve this kit.");
			}
			return true;
		}
		if ((commandLabel.equalsIgnoreCase("Ninja")) && 
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kit.ninja")) {
				if (!kits.contains(player.getName())) {
					// The Ninja kit's four leather pieces are all dyed black, and each dyed meta
					// is set on its piece before the piece's enchantments are added.
					ItemStack NinjaHat = new ItemStack(Material.LEATHER_HELMET);
					LeatherArmorMeta AHat = (LeatherArmorMeta)NinjaHat.getItemMeta();
					AHat.setColor(Color.BLACK);
					NinjaHat.setItemMeta(AHat);
					NinjaHat.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);

					ItemStack NinjaChest = new ItemStack(Material.LEATHER_CHESTPLATE);
					LeatherArmorMeta AChest = (LeatherArmorMeta)NinjaChest.getItemMeta();
					AChest.setColor(Color.BLACK);
					NinjaChest.setItemMeta(AChest);
					NinjaChest.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);

					ItemStack NinjaLegs = new ItemStack(Material.LEATHER_LEGGINGS);
					LeatherArmorMeta ALegs = (LeatherArmorMeta)NinjaLegs.getItemMeta();
					ALegs.setColor(Color.BLACK);
					NinjaLegs.setItemMeta(ALegs);
					NinjaLegs.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);

					ItemStack NinjaBoots = new ItemStack(Material.LEATHER_BOOTS);
					LeatherArmorMeta ABoots = (LeatherArmorMeta)NinjaBoots.getItemMeta();
					ABoots.setColor(Color.BLACK);
					NinjaBoots.setItemMeta(ABoots);
					NinjaBoots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
					// Feather Falling 4 is the game's top level for that enchantment, so the
					// checked call accepts it on the boots.
					NinjaBoots.addEnchantment(Enchantment.PROTECTION_FALL, 4);

					final ItemStack SSword = new ItemStack(Material.STONE_SWORD);
					SSword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
					SSword.addEnchantment(Enchantment.DURABILITY, 3);

					player.sendMessage(ChatColor.BLUE + "[KitPvP] " + ChatColor.GOLD + "You have been given the Ninja kit!");
					player.sendMessage(ChatColor.BLUE + "[Tip] " + ChatColor.GOLD + "Right click the beacon for Ninja Power, but beware...");
					kits.add(player.getName());
					// Joining the Ninja list is what lets onNinjaBeaconClick grant the power, and
					// the beacon given below is the item that handler looks for.
					Ninja.add(player.getName());
					player.getInventory().clear();
					player.getInventory().setHelmet(NinjaHat);
					player.getInventory().setBoots(NinjaBoots);
					player.getInventory().setChestplate(NinjaChest);
					player.getInventory().setLeggings(NinjaLegs);
					player.getInventory().addItem(SSword);
					player.getInventory().addItem(new ItemStack(Material.BEACON));
					AHat.setDisplayName("Test");

					// 34 soups with the sword and the beacon fill the 36 storage slots.
					for (int i = 0; i < 34; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
					}
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[KitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[KitPvP] " + ChatColor.RED + "You don't have permission to recieve/use this kit.");
			}
			return true;
		}
		// Needs cynolin.kits. Lists, one green line each in this fixed order, only the kits whose
		// permission the player holds, and changes no state.
		if ((commandLabel.equalsIgnoreCase("Kits")) && 
				((sender instanceof Player))) {
			if (player.hasPermission("cynolin.kits")) {
				player.sendMessage(ChatColor.GOLD + "Kits that you have access to.");
				player.sendMessage(ChatColor.BLUE + "================================");
				if (player.hasPermission("cynolin.kit.swordsman")) {
					player.sendMessage(ChatColor.GREEN + "Swordsman");
				}if (player.hasPermission("cynolin.kit.demigod")){
					player.sendMessage(ChatColor.GREEN + "DemiGod");
				}
				if (player.hasPermission("cynolin.kit.legacy")){
					player.sendMessage(ChatColor.GREEN + "Legacy");
				}
				if (player.hasPermission("cynolin.kit.ender")){
					player.sendMessage(ChatColor.GREEN + "Ender");
				}
				if (player.hasPermission("cynolin.kit.archer")){
					player.sendMessage(ChatColor.GREEN + "Archer");
				}
				if (player.hasPermission("cynolin.kit.tank")){
					player.sendMessage(ChatColor.GREEN + "Tank");
				}
				if (player.hasPermission("cynolin.kit.pyro")){
					player.sendMessage(ChatColor.GREEN + "Pyro");
				}if (player.hasPermission("cynolin.kit.ninja")){
					player.sendMessage(ChatColor.GREEN + "Ninja");
				}
				if (player.hasPermission("cynolin.kit.snowman")){
					player.sendMessage(ChatColor.GREEN + "Snowman");
				}
			} else
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You do not have permission to execute this command.");
			return true;
		}
		if (commandLabel.equalsIgnoreCase("Legacy") && 
				(sender instanceof Player)) {
			if (player.hasPermission("cynolin.kit.legacy")) {
				if (!kits.contains(player.getName())) {
					player.sendMessage(ChatColor.BLUE + "[CustomKitPvP] " + ChatColor.GOLD + "You chosen the Legacy kit!");
					kits.add(player.getName());
					player.getInventory().clear();
					// The Legacy kit is diamond gear with Sharpness 1 and Fire Aspect 1 on the
					// sword, Protection 2 on every armour piece, and endless speed.
					ItemStack LDSword = new ItemStack(Material.DIAMOND_SWORD);
					ItemStack LDChestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
					ItemStack LDHelmet = new ItemStack(Material.DIAMOND_HELMET);
					ItemStack LDLeggings = new ItemStack(Material.DIAMOND_LEGGINGS);
					ItemStack LDBoots = new ItemStack(Material.DIAMOND_BOOTS);
					LDSword.addEnchantment(Enchantment.DAMAGE_ALL, 1);
					LDSword.addEnchantment(Enchantment.FIRE_ASPECT, 1);
					LDHelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					LDChestplate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					LDLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					LDBoots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 2);
					player.getInventory().addItem(new ItemStack(LDSword));
					player.getInventory().setHelmet(new ItemStack(LDHelmet));
					player.getInventory().setChestplate(new ItemStack(LDChestplate));
					player.getInventory().setLeggings(new ItemStack(LDLeggings));
					player.getInventory().setBoots(new ItemStack(LDBoots));
					for (int i = 0; i < 35; i++)
					{
						player.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
						player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
					}
					return true;
				}
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have already chosen a kit!");
			}
			return true;
		}

		// Lets staff holding cynolin.resetkit reset another player's kit. The single argument
		// names the target, who must be online and hold a kit. Their name then leaves kits and
		// Ninja, their items, armour and effects are cleared, and both players are told.
		if (commandLabel.equalsIgnoreCase("Resetkit")) {
			if (player.hasPermission("cynolin.resetkit")) {
				if (args.length == 0) {
					player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.AQUA + "Do /resetkit (Playername) to reset the player's kit.");
				} else {
					if (args.length == 1) {
						// getPlayer gives null when no online player matches, and that case falls
						// through to the not-chosen reply below.
						Player target = player.getServer().getPlayer(args[0]);
						if (target != null && kits.contains(target.getName()) == true) {
							kits.remove(target.getName());
							Ninja.remove(target.getName());
							target.getInventory().clear();
							target.getInventory().setArmorContents(null);
							for (PotionEffect effect : target.getActivePotionEffects())
								target.removePotionEffect(effect.getType());
							target.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.AQUA + "Your kit has been reset by a staff member!");
							player.sendMessage(ChatColor.GREEN + "[CustomKitPvP] " + ChatColor.AQUA + "The player's kit has been removed!");
							return true;
						}
						// An unmatched name and a player who holds no kit get this same reply.
						player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "This person has not chosen a kit!");
					} else {
						if (args.length >= 1) {
							// Two or more arguments reach this branch and get the usage reminder.
							player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You have typed in to many args. Please only do /resetkit (playername).");
						}
					}
				}
			} else {
				player.sendMessage(ChatColor.DARK_RED + "[CustomKitPvP] " + ChatColor.RED + "You do not have permission to execute this command.");
			}
			return true;
		}
		// Labels not handled above return false, so Bukkit shows that command's usage text.
		return false;
	}
}
