// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit.event.block;

public class LeavesDecayEvent {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
