package net.minecraft.server.v1_8_R3;

/** Stand-in for the game server's packet that adds or removes a tab entry. */
public class PacketPlayOutPlayerInfo implements Packet<Object> {

	public enum EnumPlayerInfoAction { ADD_PLAYER, REMOVE_PLAYER }

	/**
	 * Ignores action and player, unlike the server packet.
	 */
	public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer player) {}
}
