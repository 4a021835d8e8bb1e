// Stand-in for the Bukkit server API, which a real server provides.
// The console when not a Player: each message it gets is printed on a line of its own.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	protected final PrintStream out;
	public boolean op = true;
	public final Set<String> permissions = new HashSet<String>();

	public CommandSender(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}
}
