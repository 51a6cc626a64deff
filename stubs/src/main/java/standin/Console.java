// Stand-in for the Bukkit server, not the real one: loads the plug-in and turns console lines into joins, commands, events and ticks.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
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
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike a Bukkit server, the damage verb lowers health directly and calls no EntityDamageEvent,
 * and the hold verb changes the selected slot without calling a PlayerItemHeldEvent.
 */
public class Console {
	static final String USAGE = "usage: join NAME [NODE ...] | NAME /LABEL [ARG ...] | console /LABEL [ARG ...] | NAME sign L0|L1|L2|L3 | NAME click-sign"
			+ " | NAME hold SLOT | NAME right-click | NAME left-click | NAME click SLOT | NAME drop | NAME damage N | NAME hunger N | NAME die [KILLER]"
			+ " | NAME respawn | NAME show | tick N";
	public final Server server;
	private final CommandSender console;

	/** Reads plugin.yml through the loader, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public Console(ClassLoader loader, PrintStream out) throws Exception {
		server = new Server(out);
		console = message -> out.println("[console] " + message);
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
			server.commands.put(command.getKey().toLowerCase(), new Command(command.getValue().get("usage")));
		}
		final String name = (String) description.get("name");
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		server.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		server.plugin.init(server, logger);
		server.plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		ClassLoader loader = Console.class.getClassLoader();
		if (args.length > 0) {
			loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, loader);
		}
		Console console = new Console(loader, out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			out.println("> " + line);
			try {
				console.run(line);
			} catch (RuntimeException e) {
				out.println("[error] " + e + (e.getCause() == null ? "" : ": " + e.getCause()));
			}
		}
	}

	/** Carries out one console line; a line it cannot read gets the usage. */
	public void run(String line) {
		String[] words = line.trim().split(" +", 3);
		try {
			if (!run(words[0], words.length > 1 ? words[1] : "", words.length > 2 ? words[2] : "")) {
				server.print(USAGE);
			}
		} catch (NumberFormatException e) {
			server.print(USAGE);
		}
	}

	private boolean run(String name, String verb, String arg) {
		if (name.equals("tick") && arg.isEmpty()) {
			server.tick(Integer.parseInt(verb));
			return true;
		}
		if (name.equals("join") && !verb.isEmpty()) {
			Player player = new Player(server, verb, Arrays.asList(arg.split(" ")));
			server.players.put(verb, player);
			call(new PlayerJoinEvent(player));
			return true;
		}
		CommandSender sender = name.equals("console") ? console : server.players.get(name);
		if (sender != null && verb.startsWith("/")) {
			server.dispatchCommand(sender, (verb.substring(1) + " " + arg).trim());
			return true;
		}
		if (!(sender instanceof Player)) {
			return false;
		}
		Player player = (Player) sender;
		PlayerInventory inventory = player.getInventory();
		switch (verb) {
		case "sign":
			String[] lines = Arrays.copyOf((arg + "|||").split("\\|", -1), 4);
			call(new SignChangeEvent(player, lines));
			player.lastSign = new Block(Material.SIGN_POST, new Sign(lines));
			server.print("[sign] " + String.join("|", lines));
			return true;
		case "click-sign":
			if (player.lastSign == null) {
				return false;
			}
			call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand(), player.lastSign));
			return true;
		case "right-click":
		case "left-click":
			call(new PlayerInteractEvent(player, verb.equals("right-click") ? Action.RIGHT_CLICK_AIR : Action.LEFT_CLICK_AIR, player.getItemInHand(), null));
			return true;
		case "hold":
			int slot = Integer.parseInt(arg);
			if (slot < 0 || slot > 8) {
				return false;
			}
			inventory.setHeldItemSlot(slot);
			return true;
		case "click":
			Inventory window = player.window;
			int index = Integer.parseInt(arg);
			if (window == null || index < 0 || index >= window.getSize()) {
				return false;
			}
			if (!call(new InventoryClickEvent(player, window, index)) && window.getItem(index) != null) {
				inventory.addItem(window.getItem(index));
				window.setItem(index, null);
			}
			return true;
		case "drop":
			if (!call(new PlayerDropItemEvent(player, new Item(player.getItemInHand())))) {
				player.setItemInHand(null);
			}
			return true;
		case "damage":
			player.setHealth(Math.max(0, player.getHealth() - Integer.parseInt(arg)));
			return true;
		case "hunger":
			FoodLevelChangeEvent hunger = new FoodLevelChangeEvent(player, Integer.parseInt(arg));
			if (!call(hunger)) {
				player.foodLevel = hunger.getFoodLevel();
			}
			return true;
		case "die":
			player.killer = server.players.get(arg);
			if (player.killer == null && !arg.isEmpty()) {
				return false;
			}
			List<ItemStack> drops = new ArrayList<ItemStack>();
			for (int i = 0; i < inventory.getSize(); i++) {
				drops.add(inventory.getItem(i));
			}
			drops.addAll(Arrays.asList(inventory.getArmorContents()));
			drops.removeAll(Arrays.asList((ItemStack) null));
			PlayerDeathEvent death = new PlayerDeathEvent(player, drops, name + (arg.isEmpty() ? " died" : " was slain by " + arg));
			call(death);
			server.print("[broadcast] " + death.getDeathMessage());
			server.print("[drops] " + death.getDrops().size());
			inventory.clear();
			inventory.setArmorContents(null);
			return true;
		case "respawn":
			player.setHealth(player.getMaxHealth());
			player.foodLevel = 20;
			call(new PlayerRespawnEvent(player));
			return true;
		case "show":
			String armour = "";
			for (ItemStack piece : inventory.getArmorContents()) {
				armour += piece == null ? "" : "\n  " + piece;
			}
			String effects = "";
			for (PotionEffect effect : player.getActivePotionEffects()) {
				effects += "\n  " + effect.getType() + " " + effect.getDuration() + " " + effect.getAmplifier();
			}
			player.sendMessage("health " + player.getHealth() + "/" + player.getMaxHealth() + ", food " + player.foodLevel + ", slot " + inventory.getHeldItemSlot()
					+ "\n storage:" + inventory + "\n armour:" + armour + "\n effects:" + effects
					+ (player.window == null ? "" : "\n window " + player.window.getTitle() + ":" + player.window));
			return true;
		default:
			return false;
		}
	}

	/** Calls the event's handlers and tells whether they cancelled it. */
	private boolean call(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}
}
