package unnamed;

/**
 * Base of the managers, widgets and tasks: it reaches the services that ServiceBootstrap
 * registers in ServiceRegistry, and logs through LoggingBase.
 */
public abstract class ManagerAccess extends LoggingBase
{
	/**
	 * The canvas registered as "UiManager"; it holds the screens and the popups.
	 */
	public final GameCanvas getUiManager()
	{
		return (GameCanvas) ServiceRegistry.getService("UiManager");
	}

	/**
	 * The service icons registered as "CarousselManager".
	 */
	public final ServiceIcons getCarousselManager()
	{
		return (ServiceIcons) ServiceRegistry.getService("CarousselManager");
	}

	/**
	 * The account and configuration of the session manager.
	 */
	public final LoginSession getLoginSession()
	{
		return SessionManager.connect().notifyDevice();
	}
}
