package net.minecraft.server.v1_8_R3;

/** Stand-in for the game server's player entity, here its own connection, which prints what it is sent. */
public class EntityPlayer {

	public final EntityPlayer playerConnection = this;
	private final String name;

	public EntityPlayer(String name) { this.name = name; }

	/**
	 * Does nothing here; the server's entity changes health.
	 */
	public void setHealth(float health) {}

	public void sendPacket(Packet<?> packet) { System.out.println(name + " <- " + packet.getClass().getSimpleName()); }
}
