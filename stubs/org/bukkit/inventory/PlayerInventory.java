// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.inventory;

public interface PlayerInventory
{
	public void clear();
}
