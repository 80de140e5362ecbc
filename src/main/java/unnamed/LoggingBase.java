/*
 * Base class that gives subclasses logging and localization through services fetched from
 * ServiceRegistry by name. Every log call prefixes the message with the class's simple name, and
 * when the Logging service is missing or a call throws, the message is dropped. The refresh
 * methods do nothing here, so subclasses override only the ones they need.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.PlaceholderHolder;

public class LoggingBase implements Refreshable, Refreshable2
{
	private String	cachedName;

	protected LoggingBase()
	{
	}

	protected static Object lookup(String service)
	{
		return ServiceRegistry.getRegistry().get(service);
	}

	public void refresh()
	{

	}

	public void refresh2()
	{

	}

	/**
	 * Computes the simple class name once and caches it. Example: "unnamed.AppBootstrap" becomes
	 * "AppBootstrap". The name is cut only when at least two characters follow the last dot, so
	 * "a.bc" becomes "bc" but "a.b" is kept whole.
	 */
	private String connect()
	{
		if (cachedName == null)
		{
			String name = getClass().getName();
			int lastDot = name.lastIndexOf('.');
			if (lastDot >= 0 && lastDot < name.length() - 2)
			{
				cachedName = name.substring(lastDot + 1);
			}
			else
			{
				cachedName = name;
			}
		}

		return cachedName;
	}

	protected final AppLogger getLogger()
	{
		return (AppLogger) lookup("Logging");
	}

	/**
	 * Messages are written only when the logger reports isErrorLevel. Any exception, including a
	 * null event, is swallowed.
	 */
	protected final void logDebug(Object event)
	{
		try
		{
			AppLogger logger = getLogger();
			if (logger == null)
				return;
			if (!getLogger().isErrorLevel())
				return;
			logger.log(joinStrings(new String[] { connect(), ": ", event.toString() }));
			return;
		}
		catch (Exception exception)
		{
			return;
		}
	}

	protected final void logAt(Object event, LevelType level)
	{
		try
		{
			AppLogger logger = getLogger();
			if (logger == null)
				return;
			if (!logger.isEnabledFor(level))
				return;
			logger.logAt(joinStrings(new String[] { connect(), ": ", event.toString() }), level);
			return;
		}
		catch (Exception exception)
		{
			return;
		}
	}

	/** Same as logDebug. */
	protected final void log(String event)
	{
		logDebug(event);
	}

	/** Same as logAt. */
	protected final void log(String event, LevelType level)
	{
		logAt(event, level);
	}

	/**
	 * Without a logger, the stack trace is printed instead. Every Throwable raised while logging
	 * is caught, so this never throws.
	 */
	protected final void logError(String message, Throwable throwable, Object context)
	{
		try
		{
			AppLogger logger = getLogger();
			if (logger == null)
			{
				throwable.printStackTrace();
				return;
			}

			if (!getLogger().isEnabledFor(LevelType.ERROR))
				return;
			logger.logException(message, throwable, joinStrings(new String[] { connect(), ": ", context.toString() }));
			return;
		}
		catch (Throwable ignored)
		{
			return;
		}
	}

	/**
	 * Sizes the buffer to the exact total length before appending. A null part throws, which the
	 * logging methods that call this catch.
	 */
	private static String joinStrings(String[] parts)
	{
		int total = 0;
		for (int i = 0; i < parts.length; i++)
		{
			total += parts[i].length();
		}

		StringBuffer buffer = new StringBuffer(total);
		for (int i = 0; i < parts.length; i++)
		{
			buffer.append(parts[i]);
		}

		String result = buffer.toString();
		buffer.setLength(0);
		return result;
	}

	private PlaceholderHolder notifyDevice()
	{
		return (PlaceholderHolder) lookup("Localization");
	}

	protected final boolean hasLocalization()
	{
		PlaceholderHolder localizationService = this.notifyDevice();
		if (localizationService != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Without a Localization service, the id itself is returned as text, so 582 gives "582".
	 */
	protected final String localize(int stringId)
	{
		PlaceholderHolder lookup = this.notifyDevice();
		if (lookup == null)
		{
			return String.valueOf(stringId);
		}
		else
		{
			return LocalizedStrings.getString(stringId);
		}
	}
}
