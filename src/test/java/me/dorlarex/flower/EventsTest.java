/*
 * Checks what a right click with a gold spade does once a flower type is set: the blocks grown in
 * a ball around the clicked grass, the sound played, the clicks that change nothing, and the leaf
 * decay handler. Clicks go either through the typed click line or straight to the plugin manager
 * with click, which hands back the event so cancellation can be checked. Blocks are read back with
 * look, which prints type and data value.
 */
package me.dorlarex.flower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class EventsTest extends ServerTest {
	/**
	 * Clears printed first so only this event's output is left; a click in the air carries no
	 * block.
	 */
	PlayerInteractEvent click(Action action, Material item, int y) throws Exception {
		printed.reset();
		PlayerInteractEvent event = new PlayerInteractEvent(server.player, action, item, action == Action.RIGHT_CLICK_AIR ? null : server.world.getBlockAt(0, y, 0));
		server.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	void grassClickRewritesEachSpotOfTheBall() throws Exception {
		run("/flowers set grass");
		assertTrue(click(Action.RIGHT_CLICK_BLOCK, Material.GOLD_SPADE, 64).isCancelled());
		assertEquals("sound BLOCK_SAND_STEP\n", printed.toString("UTF-8"));
		int grown = 0;
		// The ground is grass at y 64, so growth lands at y 65; the scan reaches 5 to see that
		// nothing grows at or past radius 4.
		for (int x = -5; x <= 5; x++) {
			for (int z = -5; z <= 5; z++) {
				String block = run("look " + x + " 65 " + z);
				// A spot grows only when x² + z² < 16: (3, 2) gives 13 and grows, (4, 0) gives 16
				// and stays air.
				assertEquals(x * x + z * z < 16 ? "LONG_GRASS:1\n" : "AIR:0\n", block);
				grown += block.startsWith("LONG_GRASS") ? 1 : 0;
			}
		}
		// 45 is 7 spots for each x from -2 to 2 plus 5 for each of x = -3 and 3.
		assertEquals(45, grown);
		assertEquals("AIR:0\n", run("look 4 65 0"));
	}

	@Test
	void decayIsCancelledAndTheLeavesStay() throws Exception {
		server.world.getBlockAt(0, 70, 0).setType(Material.LEAVES);
		run("decay 0 70 0");
		// Had the handler not cancelled the event, the decay line would have turned the block to
		// air.
		assertEquals("LEAVES:0\n", run("look 0 70 0"));
	}

	@Test
	void eachTypeWritesOnlyItsBlocks() throws Exception {
		// Each pattern is a regex over look's TYPE:data output listing every block that type may
		// leave; a rose may carry data 0 to 8.
		String rose = "RED_ROSE:[0-8]";
		String[][] types = {
			{"flowers", rose}, {"mix", "LONG_GRASS:1|" + rose}, {"clear", "AIR:5"},
			{"tall", "DOUBLE_PLANT:[23]|LONG_GRASS:1|AIR:0"}, {"ultimate", "LONG_GRASS:1|LEAVES:0|" + rose},
			{"natural", "LEAVES:0|RED_ROSE:3|AIR:0|DOUBLE_PLANT:[23]|LONG_GRASS:1"}, {"tree", "LOG:0|RED_ROSE:3|AIR:0|LONG_GRASS:1"}};
		for (int i = 0; i < types.length; i++) {
			run("/flowers set " + types[i][0]);
			// Clicks are 100 blocks apart along x, so the balls of radius 4 never overlap.
			run("click " + i * 100 + " 64 0");
			for (int x = -3; x <= 3; x++) {
				for (int z = -3; z <= 3; z++) {
					String spot = (i * 100 + x) + " 65 " + z;
					String block = run("look " + spot).trim();
					// Spots at or past radius 4 are outside the ball and may hold anything.
					assertTrue(x * x + z * z >= 16 || block.matches(types[i][1]), types[i][0] + " " + block);
					if (block.startsWith("DOUBLE_PLANT")) {
						// A double plant must have DOUBLE_PLANT with data 9 right above it.
						assertEquals("DOUBLE_PLANT:9\n", run("look " + (i * 100 + x) + " 66 " + z));
					}
				}
			}
		}

		// Tree is still the type set from the last loop turn; a log at y 69, four blocks over the
		// growth layer, shows a trunk was grown somewhere in the ball.
		run("/flowers setdiameter 50");
		run("click 1000 64 0");
		boolean trunk = false;
		for (int x = 950; x <= 1050; x++) {
			for (int z = -50; z <= 50; z++) {
				trunk |= run("look " + x + " 69 " + z).equals("LOG:0\n");
			}
		}
		assertTrue(trunk);
	}

	@Test
	void clicksThatChangeNothing() throws Exception {
		// With no type set the click is refused with a hint and plays no sound.
		assertFalse(run("click 0 64 0").contains("sound"));
		assertTrue(printed.toString("UTF-8").contains("You haven't set a flower type!"));
		assertTrue(printed.toString("UTF-8").contains("/flowers set [flower-type]"));

		run("/flowers set grass");
		// A click holding grass, or on the dirt below the ground, prints nothing at all.
		assertEquals("", run("click 0 64 0 GRASS"));
		assertEquals("", run("click 0 63 0"));
		assertFalse(click(Action.RIGHT_CLICK_AIR, Material.GOLD_SPADE, 0).isCancelled());
		server.player.op = false;
		// A non-op without permission is refused, the event stays uncancelled and nothing grows.
		assertFalse(click(Action.RIGHT_CLICK_BLOCK, Material.GOLD_SPADE, 64).isCancelled());
		assertTrue(printed.toString("UTF-8").contains("You're not allowed to use"));
		assertEquals("AIR:0\n", run("look 0 65 0"));

		server.stop();
		// A type the plug-in does not know, written while the server is down, is reported as unset
		// on the next click, yet the sound still plays and nothing grows.
		Files.write(configFile().toPath(), "radius: 4\nAlex: banana\n".getBytes(StandardCharsets.UTF_8));
		start();
		String reply = run("click 0 64 0");
		assertTrue(reply.contains("You haven't set a flower type! ") && reply.contains("banana"), reply);
		assertTrue(reply.contains("sound BLOCK_SAND_STEP"));
		assertEquals("AIR:0\n", run("look 0 65 0"));
	}

	@Test
	void createSphereTakesPlantsAboveGroundAndClearsLeavesTwoAbove() throws Exception {
		server.world.getBlockAt(1, 66, 0).setType(Material.LEAVES);
		server.world.getBlockAt(0, 65, 1).setType(Material.YELLOW_FLOWER);
		server.world.getBlockAt(0, 65, -1).setType(Material.LOG);
		server.world.getBlockAt(2, 65, 0).setType(Material.DIRT);
		List<String> spots = new ArrayList<String>();
		// The asserts show the rule: a yellow flower at y 65 is taken, a log there is not, dirt at
		// (2, 65, 0) moves that spot up to y 66, and (4, 0) is out since 16 is not below 16.
		for (Location l : Events.createSphere(new Location(server.world, 0, 64, 0), 4, false)) {
			spots.add(l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
		}
		assertTrue(spots.contains("0 65 1") && spots.contains("2 66 0") && spots.contains("1 65 0"));
		assertFalse(spots.contains("0 65 -1") || spots.contains("2 65 0") || spots.contains("4 65 0"));
		// Collecting the spots already turned the leaves two above the ground to air, so
		// createSphere writes to the world as well as returning spots.
		assertEquals("AIR:0\n", run("look 1 66 0"));
	}
}
