package net.minecraft.server.v1_8_R3;

/** Stand-in for the game server's packet that removes entities from a client. */
public class PacketPlayOutEntityDestroy implements Packet<Object> {

	/**
	 * Ignores ids, unlike the server packet.
	 */
	public PacketPlayOutEntityDestroy(int... ids) {}
}
