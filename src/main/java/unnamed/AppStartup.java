package unnamed;

/**
 * Made once by AppBootstrap, the "NotifierDataModel" service, which does not keep it. Nothing
 * calls it after construction.
 */
public final class AppStartup
{
	public AppStartup()
	{
	}
}
