/*
 * Runs the plugin end to end through Bukkit.main. Each test deletes the saved config and feeds
 * lines of "Player /command args" on System.in. It then checks the captured System.out trace of
 * messages, packets and respawns. Only Steve holds lantalio.use, so Alex's commands show what
 * happens without the permission.
 */
package de.lantalio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class LantaLioTest {

	/**
	 * The start of each chat line the plugin sends Steve: CraftPlayer.sendMessage prints the name
	 * and arrow, then the plugin's colour-coded tag follows.
	 */
	private static final String PREFIX = "Steve <- §8[§5SimpleSkinChanger§8] §7";

	/** Runs the stand-in server with Steve, who holds the permission, Alex and Bob. */
	private static String run(String input) throws Exception {
		// Deleting first lets the config assertion show that enabling the plugin wrote a new,
		// non-empty file.
		new File("plugins/LantaLio/config.yml").delete();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] {"Steve=lantalio.use", "Alex", "Bob"});
		System.setOut(console);
		return out.toString("UTF-8");
	}

	@Test
	public void skinGivesEveryoneTheAccountsTextures() throws Exception {
		String out = run("Steve /skin Alex");
		assertTrue(new File("plugins/LantaLio/config.yml").length() > 0 && out.startsWith("Console <- [LantaLio] the Plugin has loaded!"));
		assertTrue(out.contains("Steve respawns with [skin-of-Alex"));
		assertTrue(out.contains("Bob <- PacketPlayOutNamedEntitySpawn"));
		assertTrue(out.contains(PREFIX + "Skin §eAlex §7has been loaded!"));
		assertTrue(out.endsWith("the Plugin has unloaded!\n"));
	}

	@Test
	public void skinFailuresKeepTheTextures() throws Exception {
		String out = run("Steve /skin\nAlex /skin Steve\nSteve /skin Nobody");
		// indexOf is below lastIndexOf only when Steve gets at least two Failed! lines, one for
		// the bare /skin and one for the unknown name; Alex, lacking the permission, must get no
		// message at all.
		assertTrue(out.indexOf(PREFIX + "Failed!") < out.lastIndexOf(PREFIX + "Failed!"));
		assertFalse(out.contains("respawns") || out.contains("Alex <- §"));
	}

	@Test
	public void resetSkinBringsTheOwnTexturesBack() throws Exception {
		String out = run("Steve /skin Alex\nSteve /resetskin");
		assertTrue(out.contains(PREFIX + "You Skin has §cresetet!"));
		// Respawn prints the textures collection, so seeing skin-of-Steve again proves the
		// profile's own value was put back after the /skin Alex swap.
		assertTrue(out.contains("Steve respawns with [skin-of-Steve"));
	}
}
