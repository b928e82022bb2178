// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.command;

public abstract class Command
{
	String usage;
	
	public String getUsage()
	{
		return usage;
	}
}
