// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.command;

import net.kyori.adventure.text.Component;

public interface CommandSender
{
	public void sendMessage(Component message);
	
	public String getName();
}
