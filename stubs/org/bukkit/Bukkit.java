// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
