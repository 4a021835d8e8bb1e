// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit;

public enum ChatColor {
	WHITE('f'), DARK_PURPLE('5'), BOLD('l'), RED('c'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
