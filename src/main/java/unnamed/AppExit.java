/*
 * Holds the static exit paths. exitApp destroys the MIDlet, first stopping updates of the ISKOOT
 * binding on two device models. requestPlatformExit hands a URL to the platform while updates are
 * paused, then exits or stays. connect either sends the app to the background or exits.
 */
package unnamed;

import impl.MainMIDlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class AppExit extends ManagerAccess
{
	public static void exitApp()
	{
		if (impl.DeviceConfig.deviceModel.equals("LG/CU720") ||
				impl.DeviceConfig.deviceModel.equals("LG/CU920"))
		{
			SessionManager2 sm = (SessionManager2) SessionManager.connect()
					.findBinding(SourceType.ISKOOT);
			sm.stopUpdates();
		}

		MainMIDlet.instance.destroyApp(true);
		((MIDlet) impl.MainMIDlet.instance).notifyDestroyed();
	}

	/**
	 * If any step inside the try throws, the method returns false at once, so startUpdates and all
	 * exit steps are skipped. When exit is false and the device is not suspendable,
	 * notifyDestroyed is called without destroyApp.
	 */
	public static boolean requestPlatformExit(String url, boolean exit)
	{
		SessionManager2 sm;
		try
		{
			sm = (SessionManager2) SessionManager.connect().findBinding(
					SourceType.ISKOOT);
			sm.stopUpdates();

			Log.info((new StringBuffer("PLATFORM REQUEST: ")).append(
					url).toString());
			((MIDlet) impl.MainMIDlet.instance).platformRequest(url);

			sm.startUpdates();
		}
		catch (Exception error)
		{
			return false;
		}

		if (exit)
		{
			// On this one device model there is a one-second wait before exiting.
			if (impl.DeviceConfig.deviceModel.equals("HUA/U7519"))
			{
				try
				{
					Thread.sleep(1000L);
				}
				catch (InterruptedException error)
				{
					Log.error("BackgroundManager", error, error.toString());
				}
			}

			exitApp();
		}
		else if (!impl.DeviceConfig.suspendable)
		{
			((MIDlet) MainMIDlet.instance).notifyDestroyed();
		}
		return true;
	}

	public static boolean connect()
	{
		// On minimizable devices the menu is reloaded and setCurrent(null) is called, which MIDP
		// treats as a request to go to the background; other devices exit.
		if (impl.DeviceConfig.minimizable)
		{
			GameCanvas uiManager = (GameCanvas) ServiceRegistry.getService(
					"UiManager");
			uiManager.reloadMenu();

			Display display = Display.getDisplay(MainMIDlet.instance);
			display.setCurrent(null);
		}
		else
		{
			AppExit.exitApp();
		}
		return true;
	}
}
