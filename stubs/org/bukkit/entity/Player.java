// Stand-in for the Bukkit server API, which a real server provides.
// The one player of the stand-in server, standing on the flat world.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final World world;
	private final String name;

	public Player(PrintStream out, World world, String name) {
		super(out);
		this.world = world;
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public Location getLocation() {
		return new Location(world, 0, 65, 0);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println("sound " + sound);
	}
}
