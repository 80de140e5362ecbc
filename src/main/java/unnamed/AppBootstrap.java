/*
 * Runs the logging base constructor, then starts the application by creating an AppStartup.
 */
package unnamed;

public final class AppBootstrap extends LoggingBase
{
	public AppBootstrap()
	{
		super();
		new AppStartup();
	}
}
