// Stand-in for the Bukkit server API, which a real server provides.
// A view of one spot of the stand-in world; the world keeps what is set.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public byte getData() {
		return world.getData(x, y, z);
	}

	public void setType(Material type) {
		world.set(x, y, z, type, (byte) 0);
	}

	public void setData(byte data) {
		world.set(x, y, z, getType(), data);
	}

	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		world.set(x, y, z, type, data);
		return true;
	}

	public Block getRelative(BlockFace face, int distance) {
		return world.getBlockAt(x, y + distance, z);
	}
}
