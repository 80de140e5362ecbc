package impl;

/**
 * One-method hook implemented by SonyNotifier and LgDeviceHandler.
 */
public interface Notifier {
	void notifyDevice();
}
