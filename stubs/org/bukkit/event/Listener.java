// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit.event;

public interface Listener {
}
