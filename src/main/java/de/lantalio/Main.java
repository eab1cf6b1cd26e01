/*
 * Plugin entry point: on enable it makes sure the plugins/LantaLio folder and config.yml exist,
 * writing default keys only when the file is new. It then registers the skin and resetskin
 * executors and logs the enable and disable messages from cfg. data.yml is also loaded into a
 * static field.
 */
package de.lantalio;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	private static File datafile = new File("plugins/LantaLio/data.yml");
    public static YamlConfiguration data = YamlConfiguration.loadConfiguration(datafile);
	private static File file = new File("plugins/LantaLio/config.yml");
	/**
	 * Loaded at class initialization; if the file is missing this starts empty, and setupFiles
	 * fills this same object and saves it.
	 */
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	private File folder = new File("plugins/LantaLio");
	
	@Override
	public void onEnable() {
		// Must run before the executors are created, because their classes load their own static
		// copy of config.yml when first initialized.
		setupFiles();
		getCommand("skin").setExecutor(new CommandSkin());
		getCommand("resetskin").setExecutor(new CommandResetSkin());
		Bukkit.getConsoleSender().sendMessage(cfg.getString("Message.EnablePlugin"));	
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(cfg.getString("Message.DisablePlugin"));	
	}
	
	public void setupFiles() {
  	  if (!folder.exists()) {
  	  folder.mkdir();
  	}
  	  // Defaults are written only when the file is missing; keys absent from an existing file stay
  	  // absent.
  	  if(!file.exists()) {
  	  try {
		file.createNewFile();
  	  } catch (IOException ex) {
  	 	ex.printStackTrace();
  	 }

  	 cfg.set("Information", "%prefix% is the Prefix, %skin% is the specified skin");
  	 cfg.set("Prefix", "&8[&5SimpleSkinChanger&8]");
  	 cfg.set("Command.Permission", "lantalio.use");
     cfg.set("Message.failed", "%prefix% &7Failed! &c: /skin <playername>");
  	 cfg.set("Message.finish", "%prefix% &7Skin &e%skin% &7has been loaded!");
  	 cfg.set("Message.NoPlayer", "%prefix% &7You &cnot &7a player!");
  	 cfg.set("Message.ResetSkin", "%prefix% &7You Skin has &cresetet!");
  	 cfg.set("Message.EnablePlugin", "[LantaLio] the Plugin has loaded!");
  	 cfg.set("Message.DisablePlugin", "[LantaLio] the Plugin has unloaded!");
  	 saveConfig();
      }

    }
		/**
		 * Overrides JavaPlugin.saveConfig to write cfg to config.yml, printing any IOException
		 * instead of throwing it.
		 */
		public void saveConfig() {
	    	  try {
	    		  cfg.save(file);
	    	 } catch (IOException ex) {
	    	  	ex.printStackTrace();
	    	 }
	     }
		
}
