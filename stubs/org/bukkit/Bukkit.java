// Stand-in for the Paper API (no Paper artifact is served here): the stand-in server's state.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit
{
	public static Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	public static Map<String, Player>        players  = new LinkedHashMap<String, Player>();
	
	public static PluginCommand getPluginCommand(String name)
	{
		return commands.get(name);
	}
	
	public static Collection<? extends Player> getOnlinePlayers()
	{
		return players.values();
	}
	
	public static Player getPlayerExact(String name)
	{
		return players.get(name);
	}
}
