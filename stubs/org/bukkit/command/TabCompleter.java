// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.command;

import java.util.List;

public interface TabCompleter
{
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
