package unnamed;

/**
 * AppRegistry binds these per ConnectionMode. Startup looks one up for CORE.
 */
public interface SessionHandler
{
	public LoginManager getSession();

	public void setListener(Event listener);

	public void connect();

	public String notifyDevice();

	public ConnectionMode getScreenId();

	public void setCallback(Sink sessionObserver);
}
