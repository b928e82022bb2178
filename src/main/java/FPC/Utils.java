/*
 * Static helpers that restore a player: healing to the max-health attribute value, setting food
 * and saturation to 20, and clearing the inventory, with reset applying all three in that order.
 */
package FPC;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public class Utils
{
	public static void heal(Player player)
	{
		player.setHealth(player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
	}
	
	public static void feed(Player player)
	{
		player.setFoodLevel(20);
		player.setSaturation(20f);
	}
	
	public static void clear(Player player)
	{
		player.getInventory().clear();
	}
	
	public static void reset(Player player)
	{
		heal(player);
		feed(player);
		clear(player);
	}
}
