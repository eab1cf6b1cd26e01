package org.bukkit.command;

/** Stand-in for the Bukkit API's plugin command. */
public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/**
	 * Skips Bukkit's permission and usage checks.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if (executor != null) executor.onCommand(sender, this, label, args);
	}
}
