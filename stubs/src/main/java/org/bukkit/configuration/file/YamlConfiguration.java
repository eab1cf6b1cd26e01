package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's YamlConfiguration, which keeps each dotted path as one key. */
public class YamlConfiguration {

	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		// I/O errors here pass silently; Bukkit logs them.
		try (FileReader reader = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) config.values = loaded;
		} catch (IOException e) {
		}
		return config;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) { values.put(path, value); }

	/**
	 * Creates no parent folders, unlike Bukkit's save.
	 */
	public void save(File file) throws IOException {
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(new Yaml().dumpAsMap(values));
		}
	}
}
