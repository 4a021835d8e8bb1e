/*
 * Gives each test a fresh server in a JUnit temporary folder, with all its output caught in one
 * byte buffer; run clears that buffer first, so it returns only what the one line printed.
 */
package me.dorlarex.flower;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server on a temporary folder as the README's start does, and types lines at it.
 */
abstract class ServerTest {
	@TempDir
	File dir;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server(dir, new PrintStream(printed, true, "UTF-8"));
	}

	String run(String line) throws Exception {
		printed.reset();
		server.run(line);
		return printed.toString("UTF-8");
	}

	/**
	 * The plug-in keeps its config at plugins/<name>/config.yml under the work folder.
	 */
	File configFile() {
		return new File(dir, "plugins/Flowers/config.yml");
	}

	String config() throws IOException {
		return new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8);
	}
}
