// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.entity;

import net.kyori.adventure.text.Component;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Paper's Player declares many more methods than these.
 */
public interface Player extends CommandSender
{
	public Component displayName();
	
	public void setHealth(double health);
	
	public AttributeInstance getAttribute(Attribute attribute);
	
	public void setFoodLevel(int level);
	
	public void setSaturation(float saturation);
	
	public PlayerInventory getInventory();
}
