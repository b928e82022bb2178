// Stand-in for the Paper API (no Paper artifact is served here): a command that plugin.yml lists.
package org.bukkit.command;

import java.util.List;

public final class PluginCommand extends Command
{
	private CommandExecutor executor;
	
	public PluginCommand(String usage)
	{
		this.usage = usage;
	}
	
	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}
	
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		return executor.onCommand(sender, this, label, args);
	}
	
	public List<String> tabComplete(CommandSender sender, String alias, String[] args)
	{
		return (executor instanceof TabCompleter) ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : List.of();
	}
}
