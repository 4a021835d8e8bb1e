/*
 * Checks plug-in start and shutdown: enabling logs a message, writes radius 4 and hooks up the
 * command and its completion, a radius already stored is kept, and disabling logs and writes the
 * config again even after the file was deleted.
 */
package me.dorlarex.flower;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {
	@Test
	void enableRegistersFlowersAndWritesRadiusAndDisableSaves() throws Exception {
		assertTrue(printed.toString("UTF-8").contains("has been enabled!"));
		assertEquals("radius: 4\n", config());
		assertTrue(run("/flowers").contains("Commands:"));
		assertEquals("reload\n", run("tab /flowers re"));

		assertTrue(configFile().delete());
		printed.reset();
		server.stop();
		assertTrue(printed.toString("UTF-8").contains("has been shut off"));
		assertEquals("radius: 4\n", config());
	}

	@Test
	void enableKeepsTheRadiusAlreadyStored() throws Exception {
		server.stop();
		Files.write(configFile().toPath(), "radius: 9\n".getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals("radius: 9\n", config());
	}
}
