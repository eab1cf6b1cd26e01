package org.bukkit;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit and the game server: main serves the accounts, loads the plugin and runs commands. */
public class Bukkit {

	private static final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private static final Scheduler scheduler = new Scheduler();

	public static CommandSender getConsoleSender() { return message -> System.out.println("Console <- " + message); }

	public static Iterable<CraftPlayer> getOnlinePlayers() { return players.values(); }

	public static Scheduler getScheduler() { return scheduler; }

	/**
	 * Unlike Bukkit, which has no main, this gives each argument ("Name" or "Name=permission") a
	 * profile and account answers on a local HTTP server. It points both lantalio properties at
	 * that server, then loads the plugin and runs each stdin line as that player's command.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, String> answers = new LinkedHashMap<>();
		players.clear();
		for (String arg : args) {
			String[] player = arg.split("=", 2);
			String name = player[0], value = "skin-of-" + name, signature = "sig-of-" + name;
			GameProfile profile = new GameProfile(null, name);
			profile.getProperties().put("textures", new Property("textures", value, signature));
			players.put(name, new CraftPlayer(name, player.length > 1 ? player[1] : null, profile));
			String hex = String.format("%032x", players.size()), account = "{\"id\":\"" + hex + "\",\"name\":\"" + name + "\"";
			answers.put("/users/profiles/minecraft/" + name, account + "}");
			answers.put("/session/minecraft/profile/" + hex, account
					+ ",\"properties\":[{\"name\":\"textures\",\"value\":\"" + value + "\",\"signature\":\"" + signature + "\"}]}");
		}
		HttpServer accounts = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		accounts.createContext("/", exchange -> {
			String answer = answers.getOrDefault(exchange.getRequestURI().getPath(), "");
			exchange.sendResponseHeaders(answer.isEmpty() ? 404 : 200, 0);
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		accounts.start();
		System.setProperty("lantalio.api", "http://localhost:" + accounts.getAddress().getPort());
		System.setProperty("lantalio.sessionserver", System.getProperty("lantalio.api"));

		new File("plugins").mkdir();
		JavaPlugin plugin = JavaPlugin.load();
		try {
			plugin.onEnable();
			for (Scanner input = new Scanner(System.in); input.hasNextLine(); scheduler.runAll()) {
				String[] words = input.nextLine().split(" ");
				plugin.getCommand(words[1].substring(1)).execute(players.get(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			}
			plugin.onDisable();
		} finally {
			accounts.stop(0);
		}
	}

	/** Stand-in for the Bukkit API's scheduler: each task waits for its tick. */
	public static class Scheduler {

		private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
		private long tick;

		public void runTaskLater(Object plugin, Runnable task, long delay) {
			tasks.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task);
		}

		void runAll() {
			// Runs every queued task right after each input line and moves tick to each task's due
			// key, instead of waiting for real server ticks.
			for (Map.Entry<Long, List<Runnable>> due; (due = tasks.pollFirstEntry()) != null; due.getValue().forEach(Runnable::run)) tick = due.getKey();
		}
	}
}
