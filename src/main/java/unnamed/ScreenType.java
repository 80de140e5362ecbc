package unnamed;

/**
 * The kind of page a service link leads to, as named by the key of a service_url_get "urls"
 * entry. Kinds are compared by name; an empty name gives UNKNOWN.
 */
public final class ScreenType
{
	public static final ScreenType UNKNOWN = new ScreenType("");

	private final String name;

	private ScreenType(String name)
	{
		this.name = name;
	}

	public static ScreenType parse(String name)
	{
		if (name == null || name.length() == 0)
		{
			return UNKNOWN;
		}
		return new ScreenType(name.toLowerCase());
	}

	public final boolean equals(Object other)
	{
		return other instanceof ScreenType && ((ScreenType) other).name.equals(this.name);
	}

	public final int hashCode()
	{
		return this.name.hashCode();
	}

	public final String toString()
	{
		return this.name;
	}
}
