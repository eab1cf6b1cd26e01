/*
 * Gives a player the skin textures of another account and makes online clients draw them again.
 * onCommand checks the sender and permission, stores the player's location and total experience,
 * and then calls changeSkin. changeSkin fetches the named account's profile and swaps the
 * "textures" properties on the player's own profile. It then sends packets in timed stages:
 * destroy and tab-remove at once, then kill and respawn, tab-add and spawn 10 ticks later, and
 * show again after 10 more ticks. The reset command also calls changeSkin.
 */
package de.lantalio;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CommandSkin implements CommandExecutor {

	/**
	 * Keyed by player name, so a later /skin by the same player overwrites the earlier entry.
	 */
	public static HashMap<String, Location> oldloc = new HashMap<String, Location>();
	public static HashMap<String, Integer> oldxp = new HashMap<String, Integer>();
	private static File file = new File("plugins/LantaLio/config.yml");
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    public Main main = Main.getPlugin(Main.class);
    /**
     * Built once, when the instance is created, from cfg's Prefix with '&' turned into '§'.
     */
    private String prefix = cfg.getString("Prefix").replaceAll("&", "§");

	  public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		  if(!(s instanceof Player)) {
		  s.sendMessage(cfg.getString("Message.NoPlayer").replaceAll("&", "§").replaceAll("%prefix%", prefix));
		  return false;
		  }
		  Player p = (Player) s;
		  // The permission here is read from the plugin's getConfig(), not from cfg.
		  if(p.hasPermission(main.getConfig().getString("Command.Permission"))) {
			  if (args.length == 0) {
		  p.sendMessage(cfg.getString("Message.failed").replaceAll("&", "§").replaceAll("%prefix%", prefix));
		  } else if(args.length == 1) {
		  oldloc.put(p.getName(), p.getLocation());
          oldxp.put(p.getName(), p.getTotalExperience());
		  // The message key is chosen by the result of changeSkin, and %skin% takes the argument;
		  // for example, "/skin abc" that succeeds sends Message.finish with "abc" in place of
		  // %skin%.
		  p.sendMessage(cfg.getString(changeSkin(p, args[0]) ? "Message.finish" : "Message.failed").replaceAll("&", "§").replaceAll("%prefix%", prefix).replaceAll("%skin%", args[0]));
		  }
		}
		return false;
}
	  
	  /**
	   * Returns true once the delayed tasks are scheduled, before clients have seen the new skin,
	   * and false if the profile lookup throws or a NullPointerException occurs.
	   */
	  public static boolean changeSkin(Player p, String skinName){
			
		  try{
		  GameProfile gp;
		  try{
			  // Any exception from the UUID lookup or the profile fetch returns false before the
			  // player's profile is touched.
			  gp = GameProfilBuilder.fetch(UUIDFetcher.getUUID(skinName));
		  }catch(Exception e){
			  return false;
		  }
		  // removeAll before putAll keeps the old textures from staying next to the new ones.
		  Collection<Property> props = gp.getProperties().get("textures");
		  ((CraftPlayer) p).getProfile().getProperties().removeAll("textures");
		  ((CraftPlayer) p).getProfile().getProperties().putAll("textures", props);

		  // Sent to every online player, the changed player included.
		  PacketPlayOutEntityDestroy destroy = new PacketPlayOutEntityDestroy(new int[] {((CraftPlayer) p).getEntityId()});
		  sendPacket(destroy);

		  // Removing the tab entry now and adding it back later sends the updated profile to
		  // clients again.
		  PacketPlayOutPlayerInfo tabInfoRemove = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, ((CraftPlayer) p).getHandle());
		  sendPacket(tabInfoRemove);

		  
		  ((CraftPlayer)p).getHandle().setHealth(0F);
		  ((CraftPlayer) p).spigot().respawn();
			    
		  // Runs on the server thread 10 ticks after changeSkin returns.
		  Bukkit.getScheduler().runTaskLater(Main.getPlugin(Main.class), new Runnable(){
			  
			  @Override
			  public void run(){
				  PacketPlayOutPlayerInfo tabInfoAdd = new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, ((CraftPlayer) p).getHandle());
				  sendPacket(tabInfoAdd);
				 
				  PacketPlayOutNamedEntitySpawn spawn = spawnPacket(((CraftPlayer) p).getHandle());
					
				  // The other players get the spawn packet and the player is hidden from them; the
				  // nested task shows the player again 10 ticks later, 20 ticks in all.
				  for(Player all : Bukkit.getOnlinePlayers()){
					  if(all != p) {
						  ((CraftPlayer) all).getHandle().playerConnection.sendPacket(spawn);
						  all.hidePlayer(p);
					  }
				  }
				 
					Bukkit.getScheduler().runTaskLater(Main.getPlugin(Main.class), new Runnable(){
						@Override
						public void run(){
							for(Player all : Bukkit.getOnlinePlayers()){
								if(all != p){
									all.showPlayer(p);
								}
							}
						   }	   
					   }, 10L);
				    }
				  }, 10L);
		  return true;
	  }catch(NullPointerException e){
		  return false;
	      	 }
	      }
	  
	  	protected static PacketPlayOutNamedEntitySpawn spawnPacket(EntityPlayer handle) {
			return new PacketPlayOutNamedEntitySpawn(handle);
		}

		/**
		 * Broadcasts the packet to every online player's connection.
		 */
		static void sendPacket(Packet<?> packet){
			for(Player all: Bukkit.getOnlinePlayers()){
				((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet);
			}
		}
  
  }
