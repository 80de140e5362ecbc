package unnamed;

import java.util.Vector;

/**
 * String helpers missing from CLDC. Every method accepts null strings.
 */
public final class StringUtil
{
	private StringUtil()
	{
	}

	/**
	 * True for null and for "".
	 */
	public static boolean isEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s)
	{
		return !isEmpty(s);
	}

	/**
	 * Equal strings, or both null.
	 */
	public static boolean areEqual(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Like equalsIgnoreCase, and two nulls are equal.
	 */
	public static boolean equalsIgnoreCaseSafe(String a, String b)
	{
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}

	/**
	 * Compares ignoring case; null sorts before any string.
	 */
	public static int compareIgnoreCase(String a, String b)
	{
		if (a == null || b == null)
		{
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		return a.toLowerCase().compareTo(b.toLowerCase());
	}

	/**
	 * Index of part in s, or -1 (also when either is null).
	 */
	public static int indexOf(String s, String part)
	{
		return (s == null || part == null) ? -1 : s.indexOf(part);
	}

	public static int indexOfIgnoreCase(String s, String part)
	{
		return (s == null || part == null) ? -1 : s.toLowerCase().indexOf(part.toLowerCase());
	}

	/**
	 * Splits at every separator: "a,,b" gives "a", "" and "b". Null or "" gives an empty Vector.
	 */
	public static Vector split(String s, String separator)
	{
		Vector parts = new Vector();
		if (isEmpty(s))
		{
			return parts;
		}
		int start = 0;
		int end;
		while ((end = s.indexOf(separator, start)) != -1)
		{
			parts.addElement(s.substring(start, end));
			start = end + separator.length();
		}
		parts.addElement(s.substring(start));
		return parts;
	}

	/**
	 * Replaces every occurrence of from; a null s is returned as it is.
	 */
	public static String replaceAll(String s, String from, String to)
	{
		if (s == null || isEmpty(from))
		{
			return s;
		}
		StringBuffer result = new StringBuffer();
		int start = 0;
		int end;
		while ((end = s.indexOf(from, start)) != -1)
		{
			result.append(s.substring(start, end)).append(to);
			start = end + from.length();
		}
		return result.append(s.substring(start)).toString();
	}
}
