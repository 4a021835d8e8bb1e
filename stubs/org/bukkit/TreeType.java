// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit;

public enum TreeType {
	TREE
}
