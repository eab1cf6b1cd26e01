/*
 * Declares only a handful of the real Bukkit Player interface's methods.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API's Player. */
public interface Player extends CommandSender {

	String getName();

	boolean hasPermission(String permission);

	Location getLocation();

	int getTotalExperience();

	void hidePlayer(Player player);

	void showPlayer(Player player);
}
