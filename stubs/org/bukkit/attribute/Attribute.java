// Stand-in for the Paper API (no Paper artifact is served here).
package org.bukkit.attribute;

public enum Attribute
{
	GENERIC_MAX_HEALTH
}
