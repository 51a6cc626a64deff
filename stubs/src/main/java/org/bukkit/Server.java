// Stand-in for the Bukkit server API, not the real Bukkit: the console server's players, commands and ticks.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final Map<String, Command> commands = new HashMap<String, Command>();
	public JavaPlugin plugin;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager(this);
	private final Map<Long, List<Runnable>> tasks = new HashMap<Long, List<Runnable>>();
	private long currentTick;

	public Server(PrintStream out) {
		this.out = out;
	}

	public void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Matches only a whole name, ignoring case, unlike Bukkit's getPlayer, which also accepts the
	 * start of a name.
	 */
	public Player getPlayer(String name) {
		for (Player player : players.values()) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String label = words[0].toLowerCase();
		Command command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage() == null ? "/" + label : command.getUsage().replace("<command>", label));
		}
		return true;
	}

	public void schedule(Runnable task, long delay) {
		tasks.computeIfAbsent(currentTick + Math.max(1, delay), tick -> new ArrayList<Runnable>()).add(task);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			List<Runnable> due = tasks.remove(++currentTick);
			if (due != null) {
				for (Runnable task : due) {
					task.run();
				}
			}
		}
	}
}
