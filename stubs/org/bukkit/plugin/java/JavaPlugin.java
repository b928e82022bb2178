// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.plugin.java;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	public void onEnable()
	{
	}
	
	// Reads config.yml from the plug-in's own class path
	public FileConfiguration getConfig()
	{
		return new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
	}
}
