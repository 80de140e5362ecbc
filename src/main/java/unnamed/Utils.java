package unnamed;

/**
 * Small helpers of the list widgets.
 */
public final class Utils
{
	private Utils()
	{
	}

	/**
	 * The text a list row carries to find its item again: an entry's id, "" for null, else
	 * toString().
	 */
	public static String describe(Object item)
	{
		if (item == null)
		{
			return "";
		}
		if (item instanceof EntryKey)
		{
			return ((EntryKey) item).getId();
		}
		return item.toString();
	}

	/**
	 * a / b rounded to the nearest integer.
	 */
	public static int divideFixed(int a, int b)
	{
		return (a + b / 2) / b;
	}

	/**
	 * value limited to min..max; min wins when max is below min (a list shorter than its view
	 * scrolls to 0).
	 */
	public static int clamp(int value, int min, int max)
	{
		return Math.max(Math.min(value, max), min);
	}

	/**
	 * index brought into 0..count-1, so -1 gives count-1.
	 */
	public static int wrapIndex(int index, int count)
	{
		return ((index % count) + count) % count;
	}
}
