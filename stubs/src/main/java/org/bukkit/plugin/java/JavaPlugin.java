package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's JavaPlugin. */
public class JavaPlugin {

	private static JavaPlugin plugin;
	private Map<String, Object> commands;
	private File dataFolder;

	/** Loads the plugin that plugin.yml names, as the server does. */
	public static JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.commands = (Map<String, Object>) description.get("commands");
		plugin.commands.replaceAll((name, command) -> new Command());
		return plugin;
	}

	public void onEnable() {}

	public void onDisable() {}

	public Command getCommand(String name) { return (Command) commands.get(name); }

	/**
	 * Reads the file again on every call, whereas Bukkit caches one config until reloadConfig.
	 */
	public YamlConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(plugin); }
}
