package FPC;

/**
 * A range of whole numbers, both ends included.
 */
public class Range
{
	private int min;
	private int max;
	
	private Range(int min, int max)
	{
		this.min = min;
		this.max = max;
	}
	
	public static Range one(int value)
	{
		return new Range(value, value);
	}
	
	public Range add(int offset)
	{
		return new Range(min + offset, max + offset);
	}
	
	/**
	 * 0 inside the range, above 0 over it and below 0 under it.
	 */
	public int compare(int value)
	{
		return (value < min) ? value - min : (value > max) ? value - max : 0;
	}
}
