/*
 * Drives the flowers command through the typed-line server of ServerTest as the op player Alex,
 * and checks both the replies and config.yml on disk. Each test gets a fresh server in a new
 * temporary folder, so the file begins as radius 4 with no player entry.
 */
package me.dorlarex.flower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
	@Test
	void helpListsTheFourSubcommands() throws Exception {
		String help = run("/flowers");
		// The first two entries end in a space because their lines go on with arguments; the last
		// two end in a newline, so nothing may follow them.
		for (String line : new String[] {" - /flowers setdiameter ", " - /flowers set ", " - /flowers flowers\n", " - /flowers reload\n"}) {
			assertTrue(help.contains(line), line);
		}
	}

	@Test
	void flowersListsTheTypes() throws Exception {
		String types = run("/flowers flowers");
		assertTrue(types.contains("All posible flower types"));
		// The indents are part of the match: Ultimate must follow two spaces, and Natural four
		// spaces and then the end of its line.
		assertTrue(types.contains("  Ultimate") && types.contains("    Natural\n"));
	}

	@Test
	void setStoresTheTypeAsTypedUnderTheDisplayName() throws Exception {
		assertTrue(run("/flowers set mix").contains("You changed your flower-type to"));
		assertTrue(config().contains("Alex: mix\n"));
		// The value keeps the case as typed, so a second set replaces mix with Tall, not tall.
		run("/flowers set Tall");
		assertTrue(config().contains("Alex: Tall\n"));
	}

	@Test
	void setdiameterStoresTheRadius() throws Exception {
		// The old value 4 is the radius written on enable.
		assertTrue(run("/flowers setdiameter 7").contains("You changed the radius from 4 to 7"));
		assertTrue(config().contains("radius: 7\n"));
	}

	@Test
	void reloadReadsTheFileAsEditedOnDisk() throws Exception {
		run("/flowers set mix");
		run("/flowers setdiameter 7");
		// The file is changed behind the plug-in's back, so setdiameter can only report 9 as the
		// old value if reload really read the disk.
		Files.write(configFile().toPath(), config().replace("radius: 7", "radius: 9").getBytes(StandardCharsets.UTF_8));
		assertTrue(run("/flowers reload").contains("The config has reloaded!"));
		assertTrue(run("/flowers setdiameter 8").contains("from 9 to 8"));
		// The player's entry survives the reload because the edit touched only the radius line.
		assertTrue(config().contains("Alex: mix\n"));
	}

	@Test
	void tabCompletesSubcommandsAndTypes() throws Exception {
		// Completion filters by prefix: "se" keeps setdiameter and set, "t" keeps tall and tree,
		// and after setdiameter nothing is offered, which prints an empty line.
		assertEquals("setdiameter set\n", run("tab /flowers se"));
		assertEquals("tall tree\n", run("tab /flowers set t"));
		assertEquals("\n", run("tab /flowers setdiameter "));
	}

	@Test
	void consoleGetsNoReply() throws Exception {
		// A line with no leading slash is sent by the console, and the command must print nothing
		// for it.
		assertEquals("", run("flowers"));
	}

	@Test
	void refusals() throws Exception {
		assertTrue(run("/flowers set banana").contains("This is not a valid type!"));
		assertTrue(run("/flowers setdiameter 60").contains("Max. radius is 50 blocks!"));
		assertTrue(run("/flowers setdiameter seven").contains("This is not a valid number!"));
		// None of the three refusals may write to the file.
		assertEquals("radius: 4\n", config());

		server.player.op = false;
		assertTrue(run("/flowers set mix").contains("You are not allowed to change your flower-type"));
		assertTrue(run("/flowers setdiameter 7").contains("You are not allowed to change the diameter"));
		assertTrue(run("/flowers reload").contains("You are not allowed to reload the config"));
		assertEquals("radius: 4\n", config());

		// The bonemeal.use permission alone is enough for a non-op to use set.
		server.player.permissions.add("bonemeal.use");
		assertTrue(run("/flowers set mix").contains("You changed your flower-type to"));
	}
}
