/*
 * Handles the /flowers command for players: it prints help or the list of flower types, reloads
 * the config, stores a player's chosen flower type under their display name, or stores the
 * "radius" number. The values written here are what Events reads when a player uses the golden
 * shovel, so the type words accepted here must match the branches there. Console senders get no
 * reply.
 */
package me.dorlarex.flower;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	Main plugin;
	public Commands(Main instance) {
		plugin = instance;
	}
	Events ev = new Events(plugin);
	/**
	 * Chat prefix put before every reply; error adds a bold red "Error:" after it.
	 */
	String pref = ChatColor.WHITE+"[ "+ChatColor.DARK_PURPLE+""+ChatColor.BOLD+"Flowers"+ChatColor.WHITE+" ] ";
	String error = pref+ChatColor.RED+"" +ChatColor.BOLD+"Error: "+ChatColor.WHITE;
	
	/**
	 * Returns true for every /flowers call, whatever the arguments, so the server does not print
	 * the command's usage text. More than two arguments, or an unknown single word, get no reply
	 * at all.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("flowers")) {
			// Only players can use these commands
			if (!(sender instanceof Player)) {
				return true;
			}
			Player p = (Player) sender;
			
			// With no arguments, prints the help list.
			if(args.length == 0) {
				if (sender instanceof Player) {
					p.sendMessage(pref + "Commands:");
					p.sendMessage("");
					p.sendMessage(" - /flowers setdiameter "+ChatColor.GRAY+""+ChatColor.BOLD+"[diameter]");
					p.sendMessage(ChatColor.GRAY+"        Change diameter in nr. of blocks");
					p.sendMessage(" - /flowers set "+ChatColor.GRAY+""+ChatColor.BOLD+"[type]");
					p.sendMessage(ChatColor.GRAY+"        Change type of flower");
					p.sendMessage(" - /flowers flowers");
					p.sendMessage(ChatColor.GRAY+"        Shows all possible flowers mixes/types");
					p.sendMessage(" - /flowers reload");
					p.sendMessage(ChatColor.GRAY+"        Reload the config");
					
				}
			}else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("flowers")) {
					p.sendMessage("");
					p.sendMessage(pref+"All posible flower types: ");
			        p.sendMessage("");
			        p.sendMessage("  Flowers");
			        p.sendMessage("  Mix"+ChatColor.GRAY+" (Flowers and tall grass)");
			        p.sendMessage("  Tall");
			        p.sendMessage("  Ultimate"+ChatColor.GRAY+" (Flowers, tall grass and leaves)");
			        p.sendMessage("  Tree"+ChatColor.GRAY+" (Tall grass, leaves and trees)");
			        p.sendMessage("");
			        p.sendMessage("    Grass");
			        p.sendMessage("    Natural");
			        p.sendMessage("    Clear");
				}else if(args[0].equalsIgnoreCase("reload")) {
					if(p.hasPermission("bonemeal.reload")) {
						// The config is read back from disk first, so edits made to the file are
						// kept, and then saved.
						plugin.reloadConfig();
						plugin.saveConfig();
						p.sendMessage(pref+"The config has reloaded!");
					}else {
						p.sendMessage(error+"You are not allowed to reload the config");
					}
				}
			}else if(args.length == 2) {
				// The word is checked against the same eight types Events handles, ignoring case,
				// and stored as typed (for example "Mix"); Events also compares ignoring case. The
				// key is the player's display name, so after the display name changes, no stored
				// type is found.
				if(args[0].equalsIgnoreCase("set")) {
					if(p.hasPermission("bonemeal.use")) {
						
						String type = args[1];
						
						if(type.equalsIgnoreCase("flowers") || type.equalsIgnoreCase("mix") || type.equalsIgnoreCase("grass") || type.equalsIgnoreCase("tall") || type.equalsIgnoreCase("clear") || type.equalsIgnoreCase("ultimate") || type.equalsIgnoreCase("natural") || type.equalsIgnoreCase("tree")) {
							plugin.getConfig().set(p.getDisplayName(), type);
							plugin.saveConfig();
							p.sendMessage(pref+"You changed your flower-type to "+ChatColor.GRAY+type);
						}else {
							p.sendMessage(error+"This is not a valid type!");
						}
						
						
					}else {
						p.sendMessage(error+"You are not allowed to change your flower-type");
					}
				}else if(args[0].equalsIgnoreCase("setdiameter")) {
					if(p.hasPermission("bonemeal.setdiameter")) {
						
						// A non-number such as "ten" stops here with an error. The old value is
						// read before it is replaced so the reply can show both, e.g. "from 4 to
						// 6".
						int diameter;
						try {
							diameter = Integer.parseInt(args[1]);
						}catch(NumberFormatException e) {
							p.sendMessage(error+"This is not a valid number!");
							return true;
						}
						String old = plugin.getConfig().getString("radius");
						
						// Only values above 50 are refused; any other parsed number is stored
						// under "radius", which Events passes to createSphere as its radius.
						if(diameter > 50) {
							p.sendMessage(error+"Max. radius is 50 blocks!");
						}else {
							plugin.getConfig().set("radius", diameter);
							p.sendMessage(pref+"You changed the radius from "+old+" to "+diameter);
							plugin.saveConfig();
						}
						
						
					}else {
						p.sendMessage(error+"You are not allowed to change the diameter");
					}
				}
			}
			return true;
		}
		return false;
	}

}
