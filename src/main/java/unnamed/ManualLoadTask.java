package unnamed;

/**
 *
 * Task that requests a manual refresh from the core session
 *
 */
public final class ManualLoadTask extends RunnableTask {
	
	// Constructor
	public ManualLoadTask()
	{	
		// Passes false to the RunnableTask constructor, as every other task here does.
		super( false );
	}

	/**
	 * Runs the Task
	 * 
	 * @pre
	 *      none
	 * @post
	 *      refresh requested
	 */
	public final void run() {
		// Navigator state is reset before the refresh is requested. The CORE binding must be a
		// SessionManager2, or the cast below throws ClassCastException.
		getUiManager().reloadMenu();
		
		// get reference to the session manager
		SessionManager sm = SessionManager.connect();
		
		// get reference to the core session manager
		SessionManager2 ssm = (SessionManager2) sm.findBinding( SourceType.CORE );
		
		// requests refresh
		ssm.requestUpdate( "manual", false,null );
	}
		
} // end final class ManualLoadTask
