package unnamed;

import impl.LocalizedStrings;

public final class ConnectTask extends RunnableTask implements ResponseListener2 {

	/** alias of the connection target **/
	private String target;

	/** optional callback data passed along with the request **/
	private NotificationItem callback = null;

	/** source the connection is made for **/
	private SourceType destination;

	/**
	 * Creates connect task.
	 * 
	 * @param _targetAlias
	 *            alias of the connection target
	 * @param _callback
	 *            callback data passed along with the request
	 * @param _state
	 *            source the connection is made for
	 */
	public ConnectTask(String _targetAlias, NotificationItem _callback,
			SourceType _state) {

		super(false);

		// saves link between callback and source state
		this.target = _targetAlias;
		this.destination = _state;
		this.callback = _callback;
	}

	/**
	 * Creates connect task.
	 * 
	 * @param _targetAlias
	 *            alias of the connection target
	 * @param _state
	 *            source the connection is made for
	 */
	public ConnectTask(String _targetAlias, SourceType _state) {

		// This constructor leaves callback null, so run always registers a named listener.
		super(false);

		// saves link between target and source state
		this.target = _targetAlias;
		this.destination = _state;
	}

	/**
	 * Runs the Task
	 * 
	 * @pre none
	 * @post connection requested.
	 */
	public final void run() {
		
		// resets navigator if no target is given and user
		// is connecting to facebook
		if( target.equals( "" ) ) {
			
			// The navigator is reset only when the target is empty and the source is FACEBOOK.
			// target must be non-null, or the equals call throws.
			if( destination == SourceType.FACEBOOK ) {
				
				getUiManager().reloadMenu();
			}
			
		} // if
		
		// fetches service manager
		SessionManager serviceManager = SessionManager.connect();
		
		// gets service manager for given page
		ServiceSession service = (ServiceSession) serviceManager
				.findBinding(destination);

		// is service created
		if (service != null) {
			
			// With no binding for the destination, this task shows no popup and registers no
			// listener.
			String loadingTxt = LocalizedStrings.getString( 527 );
			
			// The alternate loading text applies only to MYSPACE with callback data.
			if( destination == SourceType.MYSPACE && callback != null ) {
					
				loadingTxt = LocalizedStrings.getString( 548 );
			} // if
			
			// The popup is shown before the listener is added. onResponse hides it first.
			getUiManager().setCurrentScreen(
						new ProgressPopup( loadingTxt, null ));
			
			
			// makes the request through the account specific gateway
			if (callback == null) {
				
				// add listener to service response
				service.getSession().getConnection().loadWithListener( target, this);
				
			} else {
				
				// add listener to service response
				service.getSession().getConnection().loadWithParams( target, callback, this);
			}
			
		}
	}

	/**
	 * Method is invoked by a network layer for server respond process
	 * 
	 * @param msg -
	 *            status message
	 */
	public final void onResponse(StatusMessage msg) {

		// hides popup
		getUiManager().returnToPrevious();

		// is not code 15
		if (msg.getCode() != 15) {
			
			// Code 15 skips everything after hiding the popup. A non-fatal result shows a popup
			// only for a non-empty message. A null or empty message shows nothing.
			if (!msg.isSuccess()) {
				
				String message = msg.getMessage();

				if (message != null && message.length() > 0) {
					
					// shows message popup
					getUiManager().setCurrentScreen(new PopupDialog(message, 2, new ChoiceItem( null, new ActionCommand2(
							LocalizedStrings.getString( 250 ), new EmptyScreen()))));
				} // end if
			} // end if
			else {
				
				// schedules landing page refresh
				LandingRefresher.connect().schedule( destination, RefreshFlags.NONE, SourceType.UNKNOWN, 0 , true );
				
				// TWITTER also clears the chat input and refreshes status together with the
				// profile. Other sources refresh the profile alone.
				if( destination == SourceType.TWITTER ) {
					
					// sets refresh update complete
					ChatScreen.getInstance().setUpdatePending( false );
					
					// clears inputed messages
					ChatScreen.getInstance().clearInput();
											
					// The flags passed on hold both REFRESH_PROFILE and REFRESH_STATUS.
					RefreshFlags flags = RefreshFlags.REFRESH_PROFILE;
					
					// combined with refreshing status
					flags = new RefreshFlags(flags.union( RefreshFlags.REFRESH_STATUS ));
					
					SnRefreshManager.connect().setState( flags, destination, false,
							true, null );
					
				} // if
				else {
					
					// routine refresh of profile
					SnRefreshManager.connect().setState( RefreshFlags.REFRESH_PROFILE,
							destination, false, true, null );
					
				}
				
			} // else
		} // end if
	} // end public final method onResponse( StatusMessage msg )
} // end final class ConnectTask
