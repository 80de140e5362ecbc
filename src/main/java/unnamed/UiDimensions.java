package unnamed;

/**
 * Icon sizes for the screen width. They are written for the 240 base, the class-load defaults of
 * StyleManager, and scaled like the sizes of impl.ScalableTable: 176 by 0.75 (at least 1), 360 by
 * 1.5 and 480 by 2.
 */
public final class UiDimensions
{
	private static final int SMALL = 32;
	private static final int MEDIUM = 48;
	private static final int LARGE = 200;
	private static final int TINY = 24;
	private static final int MICRO = 16;

	private static int smallIconSize = SMALL;
	private static int mediumIconSize = MEDIUM;
	private static int largeIconSize = LARGE;

	/** List item icon. */
	public static int tinyIconSize = TINY;
	public static int tinyIconSizeAlt = TINY;

	/** Smallest icon. */
	public static int microIconSize = MICRO;

	private UiDimensions()
	{
	}

	/**
	 * Sets every size for screenWidth (176, 240, 360 or 480; any other width keeps the base).
	 */
	public static void scaleForScreenWidth(int screenWidth)
	{
		smallIconSize = scale(SMALL, screenWidth);
		mediumIconSize = scale(MEDIUM, screenWidth);
		largeIconSize = scale(LARGE, screenWidth);
		tinyIconSize = scale(TINY, screenWidth);
		tinyIconSizeAlt = tinyIconSize;
		microIconSize = scale(MICRO, screenWidth);
	}

	private static int scale(int size, int screenWidth)
	{
		switch (screenWidth)
		{
			case 176:
				return Math.max(1, size * 3 / 4);
			case 360:
				return size * 3 / 2;
			case 480:
				return size * 2;
			default:
				return size;
		}
	}

	/**
	 * Width of the "SMALL" (thumbnail), "MEDIUM" (details view) or "LARGE" (image view) icon; any
	 * other name gives the large size.
	 */
	public static int getIconSize(String name)
	{
		if ("SMALL".equals(name))
		{
			return smallIconSize;
		}
		if ("MEDIUM".equals(name))
		{
			return mediumIconSize;
		}
		return largeIconSize;
	}

	/**
	 * Height of the named icon. The icons are square, so this equals getIconSize.
	 */
	public static int getIconSizeAlt(String name)
	{
		return getIconSize(name);
	}
}
