package unnamed;

import java.util.Vector;

/**
 * Base for a service: holds its listener, display name, status and type, and a preference store
 * that is created on first use and keyed by the chat id.
 */
public abstract class BaseHandler extends BaseAction implements SessionHandler, ResultListener3
{
    // Listener notified of service events
	protected ListenerManager connection = null;

	// A friendly name for the stores
	protected String displayName = "";

	// Status of the connection
    protected Mode status = Mode.THIRD;

	// Type of service
    protected SourceType type = SourceType.UNKNOWN;

	// Id used as the key of the preference store
    protected String chatId = "";

	// Preference storage keyed by the chat id
	protected PrefKeys prefs = null;

	public abstract void start();

	public abstract void stop();

	public abstract void refresh8();

	// Returns the preference store, creating it on first use
	public PrefKeys getPrefs()
    {
		if (prefs == null) {
			// The store is keyed by whatever notifyDevice() returns at this moment, so the chat id
			// must be set before the first call.
			prefs = new PrefKeys(notifyDevice());
        }

		return prefs;
	}

	public abstract LoginManager getSession();

	// Sets the callback object we use to notify the app of status updates
	public final void setCallback(ListenerManager callback) {
		connection = callback;
	}

	// Sets the status of the connection
	public void setListener(Mode status) {
	    this.status = status;
    }

	// Returns the callback object
	public final ListenerManager getConnection() {
		return connection;
	}

	// Returns the friendly name of the store
	public final String getName2()
    {
		if (displayName == null || displayName.length() < 1) {
        	// The stored value is cached in displayName. If it is also empty, the lookup runs
        	// again on the next call.
        	displayName = getPrefs().getValue(PrefKeys.BASE_URL_KEY);
        }

		return displayName;
	}

	protected void setName(String name)
    {
	    displayName = name;
        // The name is also saved under BASE_URL_KEY, so an empty displayName can be recovered from
        // the store later.
        getPrefs().setValue(PrefKeys.BASE_URL_KEY, displayName);
    }

    // Returns the type of the connection
    public SourceType getScreenId() {
        return type;
    }

    // Sets the feed id of the store
    public void setChatId(String id)
    {
        this.chatId = id;
        // Dropping the store makes the next getPrefs() reopen it under the new id.
        prefs       = null;
    }

    // Returns the feed id of the store
    public String notifyDevice()
    {
        // Fall back to the name of the service type
        if (chatId == null || chatId.length() < 1) {
            // The fallback is written into chatId, so a later change of type does not change the
            // key.
            chatId = type.getName();
        }

        return chatId;
    }

    // Returns whether the stored enabled flag is set
    public final boolean isEnabled()
    {
        boolean result  = false;
        String  refresh = getPrefs().getValue(PrefKeys.LAST_ACTIVE_KEY);

        // Only a non-empty value other than "0" counts as enabled. "1", as written by setEnabled,
        // and any other text both qualify.
        if (!StringUtil.isEmpty(refresh) && !refresh.equals("0")) {
            result = true;
        }

        return result;
    }

    // Stores the enabled flag
    public final void setEnabled(boolean value) {
        getPrefs().setValue(PrefKeys.LAST_ACTIVE_KEY, value ? "1" : "0");
    }

	// Queues a service URL request for this service (only when a session id and a service name exist)
	public final void sendMessage(String url, String endpoint, ResponseListener2 listener)
    {
        // A missing session id or service name is reported to the listener, if any, before returning.
        int             status  = 0;
        ServiceUrlBuilder request = new ServiceUrlBuilder();

        if (request.getSessionId() == null || request.getSessionId().length() < 1) {
            status = 1;
        }
        else
        {
            if (getScreenId().getName() == null || getScreenId().getName().length() < 1) {
                status = 1;
            }
        }

		if (status != 0) {
			if (listener != null) {
				listener.onResponse(new StatusMessage(37, "", getScreenId()));
			}
			return;
		}

        request.reset();
        request.setService(getScreenId().getName());
		request.setConnection(this);
		request.setListener(this);
		// The listener travels with the request. When it is null, onResult reports the outcome to
		// the service listener instead.
		request.setAttachment(listener);

        if (!StringUtil.isEmpty(url)) {
        	request.setPackageName(url);
        }

        if (!StringUtil.isEmpty(endpoint)) {
			request.setImageSize(endpoint);
		}

		RequestDispatcher.getInstance().enqueue(request);
	}

	// Sends a request to the store
	public final void sendRequest(ActionType actionType, FeedItem feedObj, String eventId, ResponseListener2 listener)
    {
        int                 status  = 0;
        CommentGetRequest   request = new CommentGetRequest();

        if (request.getSessionId() == null || request.getSessionId().length() < 1) {
            status = 1;
        }

		// As in sendMessage, a missing session id is reported to the listener with code 37 and
		// empty text before returning.
		if (status != 0)
		{
			if (listener != null)
            {
				StatusMessage message = new StatusMessage(37, "", getScreenId());
				listener.onResponse(message);
			}

			return;
		}

		request.reset();
		request.setActionType(actionType);

        // Without a feed item the given id is used directly
		if (feedObj == null) {
			request.setFriendId(eventId);
        }
        else
        {
			request.setListener((EntryKey)feedObj);
            request.setFriendId(feedObj.getAccountInfo().getId());

            // Stream items of the one service type checked here get no event id. All other items
            // send their title as the event id.
            if (type != SourceType.MYSPACE || feedObj.getState() != FeedType.STREAM) {
                request.setEventId(feedObj.getTitle());
            }
        }

		request.setService(getScreenId().getName());
        // The handler is the binding registered for this type, which may be another object than
        // this. Responses still come back here.
        request.setConnection((BaseHandler)(SessionManager.connect().findBinding(getScreenId())));
		request.setListener(this);
		// The listener travels with the request and is handed back through getAttachment() in
		// onResult.
		request.setAttachment(listener);

		RequestDispatcher.getInstance().enqueue(request);
	}

	// Handles a completed request
	public void onResult(BaseRequest requestObj)
    {
        // Dispatches on the concrete request type. Each branch casts getConnection2() to the
        // response class it expects.
        if (requestObj instanceof ServiceUrlBuilder)
        {
            BaseHandler         self     = this;
            ServiceUrlBuilder   caller   = (ServiceUrlBuilder)(requestObj);
            FeedSourceRequest   response = (FeedSourceRequest)(caller.getConnection2());
            SessionHandler      target;

            // Only error code 1 loads contacts and feed entries. Other codes go straight to
            // notification.
            if (response.getErrorCode() == 1)
            {
                if (response.getUrlEntries().size() > 0) {
                    // The target is looked up by the service named in the response, not by this
                    // handler's type.
                    target = (SessionHandler)(SessionManager.connect().findBinding(response.getServiceInfo()));

                    if (target instanceof ServiceSession && response.isDisplayUrls()) {
                        ((ServiceSession)(target)).loadContacts(response.getUrlEntries());
                    }
                }

                handleResult(response);
            }

            // Without an attached listener the service listener is notified instead
            if (caller.getAttachment() == null)
            {
                if (self.connection != null && response.isDisplayUrls())
                {
                    // A code of 1 is reported as 50. Any other code is passed through unchanged.
                    int status = 50;

                    if (response.getErrorCode() != 1) {
                        status = response.getErrorCode();
                    }

                    self.connection.onEvent(new ServiceMessage(status, RefreshFlags.REFRESH_LINK_IMAGE, "", response.getUserMessage(), self.getScreenId()), false);
                }
            }
            else
            {
                // With an attached listener, it receives the raw code and message, and the service
                // listener is not notified.
                StatusMessage outcome     = new StatusMessage(response.getErrorCode(), response.getUserMessage(), caller.getService());
                ((ResponseListener2)caller.getAttachment()).onResponse(outcome);
            }
        }
        else if (requestObj instanceof ServiceInfoRequest)
        {
            ServiceInfoRequest  caller      = (ServiceInfoRequest)(requestObj);
            TimelineResponse    connection  = (TimelineResponse)(caller.getConnection2());
            SessionHandler      holder      = null;

            // Hand the received items to the login of the target service
            if (connection.getErrorCode() == 1 && this instanceof ServiceSession && connection.getFeelingData().size() > 0)
            {
                // The binding for the target is cast to ServiceSession, so it must be one.
                holder = (SessionHandler)(SessionManager.connect().findBinding(connection.getTarget()));
                ((ServiceAccount)((ServiceSession)(holder)).getSession().getConnection()).setItems(connection.getFeelingData());
            }

            // Notify the attached listener, if any
            if (caller.getAttachment() != null)
            {
                StatusMessage message = new StatusMessage(connection.getErrorCode(), connection.getUserMessage(), caller.getService());
                ((ResponseListener2)caller.getAttachment()).onResponse(message);
            }
        }
        else if (requestObj instanceof ImageUploadRequest)
        {
            ImageUploadRequest      caller      = (ImageUploadRequest)(requestObj);
            ChatEntriesResponse     response    = (ChatEntriesResponse)(caller.getConnection2());

            if (response.getErrorCode() == 1)
            {
                Vector              messages = response.getEntries();
                ItemDescriptor      entry;

                StatusMessageList   results = new StatusMessageList();

                for (int i = 0; i < messages.size(); i++)
                {
                    entry = (ItemDescriptor)(messages.elementAt(i));

                    results.addElement(new StatusMessage(entry.getLevel(), entry.getTitle(), entry.getType()));
                }
            }
        }
    }

    /**
     * Appends each feed entry to the RSS service, then notifies its listener. A null or empty list
     * does nothing and sends no event.
     */
    public static void handleResult(FeedSourceRequest message)
    {
        Vector      feeds = message.getFeedEntries();

        if (feeds != null && feeds.size() > 0)
        {
            int             i;
            ServiceMessage  event;
            RssService      object  = (RssService)(SessionManager.connect().findBinding(SourceType.RSS));
            RawFeedEntry    entry;

            for (i = 0; i < feeds.size(); i++)
            {
                entry = (RawFeedEntry)(feeds.elementAt(i));
                object.addEntry(entry.getTitle(), entry .getLink(), entry.getDescription(), entry.getTimestamp());
            }

            // Categories are rebuilt once, after all entries have been added.
            object.buildCategories();

            if (object.connection != null)
            {
                event = new ServiceMessage(message.getErrorCode(), RefreshFlags.REFRESH_NEWS_CHANNELS, "", "", SourceType.RSS);

                object.connection.onEvent(event, false);
            }
        }
    }

    // Connects the service
    public abstract void connect();
}
