// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final Material item;
	private final Block clicked;
	private boolean cancelled;

	/**
	 * Bukkit's constructor takes an ItemStack and a BlockFace; this stub takes a Material and no
	 * face.
	 */
	public PlayerInteractEvent(Player player, Action action, Material item, Block clicked) {
		this.player = player;
		this.action = action;
		this.item = item;
		this.clicked = clicked;
	}

	public Player getPlayer() {
		return player;
	}

	public Action getAction() {
		return action;
	}

	public Material getMaterial() {
		return item;
	}

	public Block getClickedBlock() {
		return clicked;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
