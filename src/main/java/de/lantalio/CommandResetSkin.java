/*
 * Resets the sending player's skin by passing their own name to CommandSkin.changeSkin, then sends
 * the configured reset message. Its messages come from its own copy of config.yml, where '&'
 * becomes '§' and %prefix% is replaced.
 */
package de.lantalio;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandResetSkin implements CommandExecutor {

	private static File file = new File("plugins/LantaLio/config.yml");
    /**
     * Loaded once when the class is initialized, so this class does not see later edits to the
     * file.
     */
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	  public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		  if(!(s instanceof Player)) {
		  s.sendMessage(cfg.getString("Message.NoPlayer").replaceAll("&", "§").replaceAll("%prefix%", cfg.getString("Prefix").replaceAll("&", "§")));
		  return false;
		  }
		  Player p = (Player) s;
		  // Because && short-circuits, changeSkin runs only for players with the permission, and a
		  // failed change sends no message.
		  if(p.hasPermission(cfg.getString("Command.Permission")) && CommandSkin.changeSkin(p, p.getName())) {
		  p.sendMessage(cfg.getString("Message.ResetSkin").replaceAll("&", "§").replaceAll("%prefix%", cfg.getString("Prefix").replaceAll("&", "§")));
		  }
		return false;
}
}
