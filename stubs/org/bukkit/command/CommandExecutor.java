// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.command;

public interface CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
