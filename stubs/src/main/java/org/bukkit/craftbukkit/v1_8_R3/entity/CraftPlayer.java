package org.bukkit.craftbukkit.v1_8_R3.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Stand-in for the game server's player, which prints what reaches it. */
public class CraftPlayer implements Player {

	private final GameProfile profile;
	private final String name, permission;
	private final EntityPlayer handle;

	public CraftPlayer(String name, String permission, GameProfile profile) {
		this.name = name;
		this.permission = permission;
		this.profile = profile;
		handle = new EntityPlayer(name);
	}

	public GameProfile getProfile() { return profile; }

	public EntityPlayer getHandle() { return handle; }

	/**
	 * Hash code, not a server-assigned entity id.
	 */
	public int getEntityId() { return hashCode(); }

	public CraftPlayer spigot() { return this; }

	public void respawn() { System.out.println(name + " respawns with " + profile.getProperties().get("textures")); }

	public String getName() { return name; }

	/**
	 * Only an exact match with the single given permission counts; there are no operator or
	 * default grants as in Bukkit.
	 */
	public boolean hasPermission(String permission) { return permission.equals(this.permission); }

	public Location getLocation() { return new Location(); }

	public int getTotalExperience() { return 0; }

	public void hidePlayer(Player player) { System.out.println(name + " hides " + player.getName()); }

	public void showPlayer(Player player) { System.out.println(name + " shows " + player.getName()); }

	public void sendMessage(String message) { System.out.println(name + " <- " + message); }
}
