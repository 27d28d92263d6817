// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Object root;

	public FileConfiguration(InputStream in) {
		root = new Yaml().load(in);
	}

	/**
	 * Missing keys give null, where Bukkit would return the bundled config.yml default.
	 */
	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value == null ? null : value.toString();
	}
}
