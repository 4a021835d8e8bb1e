// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), DIRT(3), LOG(17), LEAVES(18), LONG_GRASS(31), YELLOW_FLOWER(37), RED_ROSE(38), DOUBLE_PLANT(175), GOLD_SPADE(284);

	final int id;

	Material(int id) {
		this.id = id;
	}
}
