package unnamed;

/**
 * SessionManager binds these per SourceType. Startup looks one up for CORE.
 */
public interface SessionHandler
{
	public LoginManager getSession();

	public void setListener(Mode listener);

	public void connect();

	public String notifyDevice();

	public SourceType getScreenId();

	public void setCallback(ListenerManager sessionObserver);
}
