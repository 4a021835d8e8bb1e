// Stand-in for the Bukkit server API, which a real server provides.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	private final FileConfiguration config;

	FileConfigurationOptions(FileConfiguration config) {
		this.config = config;
	}

	// Copies each default that is missing into the values.
	public FileConfigurationOptions copyDefaults(boolean value) {
		if (value) {
			for (String path : config.defaults.keySet()) {
				if (!config.values.containsKey(path)) {
					config.values.put(path, config.defaults.get(path));
				}
			}
		}
		return this;
	}
}
