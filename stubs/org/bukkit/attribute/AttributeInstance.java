// Stand-in for the Paper API (no Paper artifact is served here): a value with no modifiers.
package org.bukkit.attribute;

public class AttributeInstance
{
	private double value;
	
	public AttributeInstance(double value)
	{
		this.value = value;
	}
	
	public double getValue()
	{
		return value;
	}
	
	public void setBaseValue(double value)
	{
		this.value = value;
	}
}
