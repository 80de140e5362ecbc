/*
 * Picks a platform notifier once in the constructor, by a device-model prefix or an exact model,
 * and forwards notifyDevice to it. Other models get no notifier, so the call only logs. connect
 * returns the ImageLoader passed to the constructor.
 */
package unnamed;

/**
 * This manager provides a common interface for device-specific notification
 * mechanisms.
 */
public final class DeviceNotifier extends ManagerAccess
{
	private impl.Notifier listener;
	private ImageLoader imageLoader;

	public DeviceNotifier(ImageLoader imageLoader)
	{
		listener = null;
		this.imageLoader = null;

		if (impl.DeviceConfig.deviceModel.startsWith("SE"))
		{
			listener = impl.SonyNotifier.connect();
		}
		else if (impl.DeviceConfig.deviceModel.equals("LG/U990"))
		{
			listener = impl.LgDeviceHandler.connect();
		}
		this.imageLoader = imageLoader;
	}

	public final void notifyDevice()
	{
		if (listener != null)
		{
			listener.notifyDevice();
		}
		else
		{
			log("notifyDevice: listener is null");
		}
	}

	public final ImageLoader connect()
	{
		return imageLoader;
	}
}
