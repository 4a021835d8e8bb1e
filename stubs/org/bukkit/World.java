// Stand-in for the Bukkit server API, which a real server provides.
// One flat world: GRASS at y = 64, DIRT below, AIR above, until a block is set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final Map<String, Material> types = new HashMap<String, Material>();
	private final Map<String, Byte> data = new HashMap<String, Byte>();

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material type = types.get(x + " " + y + " " + z);
		return type != null ? type : y == 64 ? Material.GRASS : y < 64 ? Material.DIRT : Material.AIR;
	}

	public byte getData(int x, int y, int z) {
		Byte value = data.get(x + " " + y + " " + z);
		return value != null ? value : 0;
	}

	public void set(int x, int y, int z, Material type, byte value) {
		types.put(x + " " + y + " " + z, type);
		data.put(x + " " + y + " " + z, value);
	}

	public void set(int x, int y, int z, int id, byte value) {
		for (Material type : Material.values()) {
			if (type.id == id) {
				set(x, y, z, type, value);
			}
		}
	}

	// A stand-in for the server's tree generator: a trunk of five LOG blocks from the spot up.
	public boolean generateTree(Location location, TreeType type) {
		for (int i = 0; i < 5; i++) {
			set(location.getBlockX(), location.getBlockY() + i, location.getBlockZ(), Material.LOG, (byte) 0);
		}
		return true;
	}
}
