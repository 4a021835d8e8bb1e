// Stand-in for the Bukkit server API, which a real server provides.
// The stand-in server: it loads the plug-in that plugin.yml names, holds one flat world and one
// player, an op, and reads lines from standard input until "stop" (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the server software implements; this stub is a class that builds
 * its own world, player and plug-in.
 */
public class Server {
	public final World world = new World();
	public final Player player;
	private final PrintStream out;
	private final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.equals("stop")) {
			server.run(line);
		}
		server.stop();
	}

	public Server(File workDir, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		player = new Player(out, world, "Alex");
		console = new CommandSender(out);
		// Assigning the static field replaces any earlier server, where Bukkit.setServer refuses a
		// second one.
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new PluginCommand(name.toString()));
		}
		String name = description.get("name").toString();
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(workDir, "plugins/" + name), commands, out);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void stop() {
		plugin.onDisable();
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ", -1);
		if (line.startsWith("tab /")) {
			PluginCommand command = commands.get(words[1].substring(1).toLowerCase());
			List<String> found = command == null ? null : command.tabComplete(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			// A null completion prints an empty line; Bukkit's PluginCommand would fall back to
			// matching player names.
			out.println(found == null ? "" : String.join(" ", found));
		} else if (line.startsWith("/")) {
			dispatch(player, line.substring(1).split(" ", -1));
		} else if (words[0].equals("click") || words[0].equals("decay") || words[0].equals("look")) {
			Block block = world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			if (words[0].equals("click")) {
				Material item = words.length > 4 ? Material.valueOf(words[4]) : Material.GOLD_SPADE;
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item, block));
			} else if (words[0].equals("decay")) {
				LeavesDecayEvent event = new LeavesDecayEvent();
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					block.setType(Material.AIR);
				}
			} else {
				out.println(block.getType() + ":" + block.getData());
			}
		} else {
			dispatch(console, words);
		}
	}

	// As a real server does, an exception thrown by the executor is reported to the sender.
	private void dispatch(CommandSender sender, String[] words) {
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}
}
