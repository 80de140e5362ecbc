package unnamed;

/**
 * Static face of the "Logging" service (AppLogger) for classes outside the LoggingBase tree. As
 * in LoggingBase, a missing service or a failure while logging is swallowed.
 */
public final class Log
{
	private Log()
	{
	}

	private static AppLogger logger()
	{
		return (AppLogger) ServiceRegistry.getService("Logging");
	}

	/**
	 * Logs at ALL, the most verbose level.
	 */
	public static void info(String message)
	{
		try
		{
			AppLogger logger = logger();
			if (logger != null)
			{
				logger.log(message);
			}
		}
		catch (Exception ignored)
		{
		}
	}

	public static void log(String message, LevelType level)
	{
		try
		{
			AppLogger logger = logger();
			if (logger != null)
			{
				logger.logAt(message, level);
			}
		}
		catch (Exception ignored)
		{
		}
	}

	/**
	 * Logs where, the throwable and message at ERROR. With no service the stack trace still goes
	 * to standard error.
	 */
	public static void error(String where, Throwable throwable, String message)
	{
		try
		{
			AppLogger logger = logger();
			if (logger == null)
			{
				if (throwable != null)
				{
					throwable.printStackTrace();
				}
				return;
			}
			if (logger.isEnabledFor(LevelType.ERROR))
			{
				logger.logException(where, throwable, message);
			}
		}
		catch (Throwable ignored)
		{
		}
	}

	public static LevelType getLevel()
	{
		AppLogger logger = logger();
		return logger != null ? logger.getLevel() : null;
	}
}
