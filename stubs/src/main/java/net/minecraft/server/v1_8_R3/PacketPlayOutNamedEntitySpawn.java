package net.minecraft.server.v1_8_R3;

/** Stand-in for the game server's packet that spawns a player on a client. */
public class PacketPlayOutNamedEntitySpawn implements Packet<Object> {

	/**
	 * Ignores the player, unlike the server packet.
	 */
	public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {}
}
