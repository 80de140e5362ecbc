/*
 * Holds the client-side state of one social-network account: a login controller, five feed lists
 * sorted by item type, a feed-entry list and a contact list. Outgoing actions (messages, status
 * posts, comments, likes, mood requests) first check the session. Some then add placeholder
 * entries with id "-1" to the local lists. Every action that passes the check enqueues a request
 * on the RequestDispatcher, and the replies come back through onResult. Profile and feed updates
 * arrive in onResponse, which files each event into its list through routeRequest and addToQueue,
 * then trims the lists to the configured page size. Changes reach the connection as ServiceMessage
 * events carrying RefreshFlags, and most getters return snapshot copies taken under each list's
 * own lock.
 */
package unnamed;

import java.util.Vector;

/**
 * Acts as listener, result receiver and callback for its own requests, so every request it builds
 * sets itself as connection or listener.
 */
public final class ServiceSession extends BaseHandler
    implements ServiceListener, ResultListener3, ServiceCallback
{

    /**
     * Builds the empty lists, binds a TimelineItemScreen controller to the given source type and,
     * when prefs is non-null, registers this session with it under that type.
     */
    public ServiceSession(SourceType screenId, SessionManager2 prefs)
    {
        controller = null;
        requestQueue = new Vector(50);
        sendQueue = new Vector(50);
        inboxQueue = new Vector(50);
        notificationQueue = new Vector(50);
        // The feed-entry list is smaller than the others and is guarded by feedLock instead of by
        // the vector itself.
        feedEntries = new Vector(20);
        otherQueue = new Vector(50);
        listener = null;
        contactList = new Vector(0);
        type = screenId;
        setChatId(type.getName());
        // The controller is created after the chat id is set and receives this session, so
        // controller.getService() later returns the same type stored in the type field.
        controller = new TimelineItemScreen(this, type);
        controller.setService(type);
        listener = prefs;
        // With a null prefs argument the session is never registered, and the listener field stays
        // null.
        if(listener != null)
            listener.addListener(type, this);
    }

    public final LoginManager getSession()
    {
        return controller;
    }

    public final Vector getRequests()
    {
        // Each getter below returns a shallow snapshot, so callers can iterate without holding the
        // list lock, but the items themselves are shared.
        return copyVector(requestQueue);
    }

    public final Vector getSendQueue()
    {
        return copyVector(sendQueue);
    }

    public final Vector getInbox()
    {
        return copyVector(inboxQueue);
    }

    public final Vector getNotifications()
    {
        return copyVector(notificationQueue);
    }

    public final Vector getOtherQueue()
    {
        return copyVector(otherQueue);
    }

    /**
     * Unlike the other getters, this returns null instead of an empty vector when there are no
     * feed entries, so callers must check for null.
     */
    public final Vector getFeedEntries()
    {
        Vector result = null;
        synchronized(feedLock)
        {
            // The lock is feedLock, not the vector, because setFeedEntries swaps the vector object
            // itself.
            if(feedEntries != null && feedEntries.size() > 0)
            {
                result = new Vector(feedEntries.size());
                for(int i = 0; i < feedEntries.size(); i++)
                    result.addElement((SessionRecord)feedEntries.elementAt(i));

            }
        }
        return result;
    }

    /**
     * Copies under the source vector's monitor so a concurrent addToQueue or clear cannot change
     * the size mid-copy.
     */
    private static Vector copyVector(Vector input)
    {
        synchronized(input)
        {
            Vector result = new Vector(input.size());
            for(int i = 0; i < input.size(); i++)
                result.addElement(input.elementAt(i));

            return result;
        }
    }

    /**
     * Sorts the list in place with a NumericComparator (sort mode 1), then drops the tail beyond
     * the page size. It returns the same vector object, so the reassignments in refreshQueues keep
     * the field identities.
     */
    private static Vector trimToLimit(Vector vector) {

        synchronized(vector)
        {
            InsertionSorter sorter = new InsertionSorter(new NumericComparator());
            sorter.insertionSort(vector, 1);
            // The page-size limit is read from the global LoginSession on every trim, so a changed
            // setting applies at the next trim.
            LoginSession config = (LoginSession) SessionManager.connect().notifyDevice();
            int limit = config.getPageSize();
            if(vector.size() > limit)
            {
                // Removes from the end down to index limit. For example, 25 items with a page size
                // of 20 remove indexes 24 to 20, keeping the first 20 after sorting.
                for(int i = vector.size() - 1; i >= limit; i--)
                    vector.removeElementAt(i);

            }
        }
        return vector;
    }

    /**
     * Returns the controller's service, which is the type passed to the constructor.
     */
    public final SourceType getScreenId()
    {
        return controller.getService();
    }

    public final void setListener(Mode sl)
    {
    }

    /**
     * This clears the client state and empties the contacts, stream, wall, inbox, reply and
     * feed-entry lists. The status list is left as it is; refresh8 empties that one too.
     */
    public final void connect()
    {
        ((SettingsStore)controller.getConnection()).clear();
        ((SettingsStore)controller.getConnection()).setAccount("");
        // Each list is cleared under its own lock, one at a time, so readers may briefly see some
        // lists emptied and others not.
        if(contactList != null)
            synchronized(contactList)
            {
                contactList.removeAllElements();
            }
        if(sendQueue != null)
            synchronized(sendQueue)
            {
                sendQueue.removeAllElements();
            }
        if(inboxQueue != null)
            synchronized(inboxQueue)
            {
                inboxQueue.removeAllElements();
            }
        if(notificationQueue != null)
            synchronized(notificationQueue)
            {
                notificationQueue.removeAllElements();
            }
        if(otherQueue != null)
            synchronized(otherQueue)
            {
                otherQueue.removeAllElements();
            }
        if(feedEntries != null)
            synchronized(feedLock)
            {
                feedEntries.removeAllElements();
            }
    }

    /**
     * Reply-to-all variant: the recipients become the sender plus every comment id on the message.
     */
    public final void sendRequest(FeedItem message, String title, String text, ResponseListener2 listener)
    {
        dispatchRequest(true, message, "", title, text, listener);
    }

    /**
     * Replies only to the message's sender id.
     */
    public final void sendAction(FeedItem message, String title, String text, ResponseListener2 listener)
    {
        dispatchRequest(false, message, "", title, text, listener);
    }

    /**
     * Sends a new message addressed to view, with no FeedItem attached.
     */
    public final void sendRaw(String view, String subtitle, String content, ResponseListener2 handler)
    {
        dispatchRequest(false, null, view, subtitle, content, handler);
    }

    /**
     * Shared path for the three send methods. It validates the session, fills an EmailSendRequest,
     * optionally updates a Facebook inbox thread locally, and finally queues the request.
     */
    private void dispatchRequest(boolean replyAll, FeedItem message, String view, String subtitle, String content, ResponseListener2 handler)
    {
        // The session id is read from the freshly created request, so the check depends on
        // whatever session state that constructor picks up.
        EmailSendRequest request = new EmailSendRequest();
        boolean sessionExpired = false;
        if(request.getSessionId() == null || request.getSessionId().length() < 1)
            sessionExpired = true;
        else
        if(controller.getService().getName() == null || controller.getService().getName().length() < 1)
            sessionExpired = true;
        // When the check fails, the handler alone hears about it, through status code 37, and
        // nothing is queued or changed locally.
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new StatusMessage(37, "", controller.getService()));
            return;
        }
        // Reset happens only after the validity check, so a rejected request is never reset.
        request.reset();
        if(message != null)
        {
            request.setEventId(message.getTitle());
            request.setTag(message);
            String to = message.getAccountInfo().getId();
            // Each comment entry is cast to CachedImageSource, so the comment list of a message
            // used with replyAll must hold only such objects.
            if(replyAll)
            {
                request.setReplyAll(true);
                for(int i = 0; i < message.getComments().size(); i++)
                {
                    CachedImageSource comment = (CachedImageSource)message.getComments().elementAt(i);
                    // With replyAll, the recipients are the sender id followed by the id of every
                    // recipient of the message, joined by commas. For example, sender "a" with
                    // recipients "u1" and "u2" gives "a,u1,u2".
                    String temp = to + ",";
                    to = temp + comment.getId();
                }

            }
            // Without replyAll, to is just the sender id from the message's account info.
            request.setTo(to);
        } else
        {
            // Without a FeedItem, this is a new message addressed to view, and no event id or tag is
            // set.
            request.setNewMessage(true);
            request.setTo(view);
        }
        request.setSubject(subtitle);
        request.setBody(content);
        // The session is both connection and listener, so the reply is delivered to onResult.
        request.setConnection(this);
        request.setListener(this);
        request.setAttachment(handler);
        // For Facebook inbox replies, the message gets a pending entry with id "-1" straight away,
        // before the request is queued, so the server cannot answer first. onResult removes a
        // comment from the message again if the send fails.
        if(message != null && message.getState().equals(FeedType.INBOX) && controller.getService() == SourceType.FACEBOOK)
        {
            // The pending entry is built from the logged-in account's id, label and picture, and
            // it carries the message text as its body.
            SettingsStore state = (SettingsStore)controller.getConnection();
            PendingRequest temp = new PendingRequest(state.loadAccount(), state.getLabel(), "-1", System.currentTimeMillis(), content, state.getImageUrl());
            message.addFirstComment(temp);
            // The thread screen is rebuilt only for the thread named as payload.
            ServiceMessage update = new ServiceMessage(50, RefreshFlags.REFRESH_EVENTS, "", "", controller.getService());
            // The payload lets the receiver of this code-50 event know which thread changed.
            update.setPayload(message);
            if(connection != null)
                connection.onEvent(update, false);
        }
        // The local thread update above has already happened when the request is queued. On
        // failure, onResult removes the first comment again, for Facebook inbox threads only.
        RequestDispatcher.getInstance().enqueue(request);
    }

    /**
     * Queues a ServiceMoodSetRequest carrying the message title as id, isFriend as flag and empty
     * mood and result fields. Only the session id is validated, and no local list changes.
     */
    public final void removeFriend(FeedItem message, boolean isFriend, ResponseListener2 handler)
    {
        ServiceMoodSetRequest request = new ServiceMoodSetRequest();
        boolean sessionExpired = false;
        if(request.getSessionId() == null || request.getSessionId().length() < 1)
            sessionExpired = true;
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new StatusMessage(37, "", type));
            return;
        }
        request.reset();
        request.setMessageId(message.getTitle());
        request.setMood("");
        request.setFlag(isFriend);
        request.setResult("");
        request.setServiceName(type.getName());
        // The connection is looked up from the global SessionManager by type, not taken as this,
        // though the result still comes to this session as listener.
        request.setConnection((BaseHandler)SessionManager.connect().findBinding(type));
        request.setListener(this);
        request.setAttachment(handler);
        RequestDispatcher.getInstance().enqueue(request);
    }

    /**
     * Publishes a status text: it adds local "-1" entries first, then queues the mood request. A
     * null message or an empty status is rejected with code 37 just like a missing session.
     */
    public final void postStatus(FeedItem message, String status, ResponseListener2 handler)
    {
        ServiceMoodSetRequest request = new ServiceMoodSetRequest();
        boolean sessionExpired = false;
        if(request.getSessionId() == null || request.getSessionId().length() < 1)
            sessionExpired = true;
        if(message == null || status == null || status.length() < 1)
            sessionExpired = true;
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new StatusMessage(37, "", type));
            return;
        }
        request.reset();
        String newStatus = status;
        // For MySpace or Twitter this already adds a STATUS "-1" item. The routeRequest below then
        // finds it by id and state in the status list, removes it and files the new one in its
        // place, so only one remains.
        refreshLists(newStatus, null);
        // For Facebook the STATUS item is added here, next to the STREAM and WALL items that
        // refreshLists created.
        FeedItem feed = new FeedItem(this, FeedType.STATUS, "-1", newStatus, ((SettingsStore)controller.getConnection()).loadAccount(), controller.getConnection().getLabel(), ((ServiceAccount)controller.getConnection()).getImageUrl(), "", null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, null);
        // bulkMode false makes routeRequest trim the affected list right away, and the returned
        // flags are ignored because refreshLists has already notified.
        routeRequest(feed, false);
        // The status update reuses ServiceMoodSetRequest, with the mood field carrying the new status text.
        request.setResult(controller.getConnection().getBody());
        // The flag is true only while the controller reports LOGGED_IN.
        request.setFlag(controller.getLoginState() == Kind.LOGGED_IN);
        ((ServiceAccount)controller.getConnection()).setLastTitle(newStatus);
        ((ServiceAccount)controller.getConnection()).setLastTime(System.currentTimeMillis());
        request.setMood(newStatus);
        // The message id sent is the placeholder "-1" from the local item, and
        // confirmPendingStatus later swaps in the real id.
        request.setMessageId(feed.getTitle());
        request.setServiceName(type.getName());
        request.setConnection((BaseHandler)SessionManager.connect().findBinding(type));
        request.setListener(this);
        request.setAttachment(handler);
        RequestDispatcher.getInstance().enqueue(request);
    }

    /**
     * Queues a comment or like action for a feed message or a SessionRecord entry. When a message
     * is given, the action is then applied locally as well.
     */
    public final void sendUpdate(ActionType state, FeedItem message, SessionRecord entry, String function, ResponseListener2 handler, boolean isStatus)
    {
        CommentSendRequest request = new CommentSendRequest();
        boolean sessionExpired = false;
        if(request.getSessionId() == null || request.getSessionId().length() < 1)
            sessionExpired = true;
        // A null action type, or having neither a message nor an entry, fails the same way as a
        // missing session, with code 37 to the handler.
        if(state == null)
            sessionExpired = true;
        else
        if(message == null && entry == null)
            sessionExpired = true;
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new StatusMessage(37, "", type));
            return;
        }
        request.reset();
        request.setActionType(state.toString());
        // The message takes precedence when both a message and an entry are given, and the entry
        // then supplies nothing.
        if(message != null)
        {
            request.setFriendId(message.getAccountInfo().getId());
            // The event id is omitted only for non-Facebook status items.
            if(type == SourceType.FACEBOOK || !isStatus)
                request.setEventId(message.getTitle());
        } else
        if(entry != null)
            request.setFriendId(entry.getDetails().getId());
        request.setMessage(function);
        request.setService(type.getName());
        request.setConnection((BaseHandler)SessionManager.connect().findBinding(type));
        request.setListener(this);
        request.setAttachment(handler);
        RequestDispatcher.getInstance().enqueue(request);
        // Comments and likes are applied to the local FeedItem right after queuing, without waiting
        // for the reply. The comment gets id "-1".
        if(message != null)
            if(state == ActionType.COMMENT)
            {
                ((FeedItem)message).prependItem(new SessionRecord("-1", System.currentTimeMillis(), function, ((SettingsStore)controller.getConnection()).loadAccount(), ((SettingsStore)controller.getConnection()).getLabel(), ((SettingsStore)controller.getConnection()).getImageUrl()));
                // Only COMMENT and LIKE change the local item, and any other action type is sent
                // without a local change or notification.
                notifyUpdate(RefreshFlags.REFRESH_EVENTS);
            } else
            if(state == ActionType.LIKE)
            {
                ((FeedItem)message).addReply(((SettingsStore)controller.getConnection()).getLabel());
                // A like is recorded locally as the account label added to the item's replies.
                notifyUpdate(RefreshFlags.REFRESH_EVENTS);
            }
    }

    /**
     * Adds the local "-1" entries for a status that has not yet been confirmed, in the lists each
     * service shows it in, and then notifies once with the combined flags.
     */
    public final void refreshLists(String status, NotificationItem id)
    {
        RefreshFlags types = RefreshFlags.NONE;
        // Facebook shows the status in both the stream and the wall, so two items are created and
        // their refresh flags are combined.
        if(type == SourceType.FACEBOOK)
        {
            FeedItem stream = new FeedItem(this, FeedType.STREAM, "-1", status, ((SettingsStore)controller.getConnection()).loadAccount(), controller.getConnection().getLabel(), ((ServiceAccount)controller.getConnection()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, null);
            FeedItem statusMsg = new FeedItem(this, FeedType.WALL, "-1", status, ((SettingsStore)controller.getConnection()).loadAccount(), controller.getConnection().getLabel(), ((ServiceAccount)controller.getConnection()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, null);
            RefreshFlags streamTypes = routeRequest(stream, false);
            RefreshFlags wallTypes = routeRequest(statusMsg, false);
            types = new RefreshFlags(streamTypes.union(wallTypes));
        } else
        if(type == SourceType.MYSPACE)
        {
            // The MySpace item takes its sender id from getLabel, whereas the Twitter and Facebook
            // items use loadAccount.
            FeedItem statusMsg = new FeedItem(this, FeedType.STATUS, "-1", status, ((SettingsStore)controller.getConnection()).getLabel(), controller.getConnection().getLabel(), ((ServiceAccount)controller.getConnection()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, id);
            // MySpace and Twitter also request a profile refresh, since the status appears in the
            // profile.
            types = new RefreshFlags(routeRequest(statusMsg, false).union(RefreshFlags.REFRESH_PROFILE));
        } else
        if(type == SourceType.TWITTER)
        {
            FeedItem statusMsg = new FeedItem(this, FeedType.STATUS, "-1", status, ((SettingsStore)controller.getConnection()).loadAccount(), controller.getConnection().getLabel(), ((ServiceAccount)controller.getConnection()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, id);
            types = new RefreshFlags(routeRequest(statusMsg, false).union(RefreshFlags.REFRESH_PROFILE));
        }
        // For any other source type no entry is created, but a NONE update is still sent.
        notifyUpdate(types);
    }

    // Drops the locally added, not yet confirmed status entries (id "-1")
    public final void removePendingStatus()
    {
        // Removes at most one "-1" item per list, from the same lists that refreshLists writes to
        // for the service. For other services it just notifies NONE.
        RefreshFlags types = RefreshFlags.NONE;
        if(type == SourceType.FACEBOOK)
        {
            // The loops run without holding the list locks, and the break right after each removal
            // keeps the index valid.
            for(int i = 0; i < sendQueue.size(); i++)
            {
                FeedItem message = (FeedItem)sendQueue.elementAt(i);
                if(StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    sendQueue.removeElementAt(i);
                    break;
                }
            }

            for(int i = 0; i < inboxQueue.size(); i++)
            {
                FeedItem message = (FeedItem)inboxQueue.elementAt(i);
                if(StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    inboxQueue.removeElementAt(i);
                    break;
                }
            }

            // The flags match the two lists touched, stream and wall.
            types = new RefreshFlags(RefreshFlags.REFRESH_STREAM.union(RefreshFlags.REFRESH_WALL));
        } else
        if(type == SourceType.MYSPACE || type == SourceType.TWITTER)
        {
            for(int i = 0; i < requestQueue.size(); i++)
            {
                FeedItem message = (FeedItem)requestQueue.elementAt(i);
                if(StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    requestQueue.removeElementAt(i);
                    break;
                }
            }

            types = RefreshFlags.REFRESH_STATUS;
        }
        notifyUpdate(types);
    }

    // Gives the locally added status entries (id "-1") their real id
    public final void confirmPendingStatus(String id)
    {
        // Renames only the first "-1" item in each list, so if two status posts are pending at
        // once, the older local entry gets the first confirmed id. No refresh is sent.
        if(type == SourceType.FACEBOOK)
        {
            for(int i = 0; i < sendQueue.size(); i++)
            {
                FeedItem message = (FeedItem)sendQueue.elementAt(i);
                if(message != null && StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    message.setTitle(id);
                    break;
                }
            }

            // For Facebook both the stream and the wall entry are renamed, and the method returns
            // after the wall entry or once both loops finish.
            for(int i = 0; i < inboxQueue.size(); i++)
            {
                FeedItem message = (FeedItem)inboxQueue.elementAt(i);
                if(message != null && StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    message.setTitle(id);
                    return;
                }
            }

            return;
        }
        // Other source types leave every list unchanged.
        if(type == SourceType.MYSPACE || type == SourceType.TWITTER)
        {
            for(int i = 0; i < requestQueue.size(); i++)
            {
                FeedItem message = (FeedItem)requestQueue.elementAt(i);
                if(message != null && StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    message.setTitle(id);
                    return;
                }
            }

        }
    }

    /**
     * Applies a profile or feed update. It records the connection state and, on logout or failure,
     * clears the session. It stores new credentials, updates the account fields, files the events
     * into the lists and finally sends one combined protocol update.
     */
    public final void onResponse(ServerResponse data, boolean cacheOnly)
    {
        // Responses that are not UserProfile are ignored without any notification.
        if(data == null || !(data instanceof UserProfile))
            return;
        // While the session is disabled, the data is used only for its status message, and without
        // one the controller is simply set OFFLINE.
        if(!isEnabled())
        {
            String userMessage = ((UserProfile)data).getStatusMessage();
            if(!StringUtil.isEmpty(userMessage))
            {
                sendProtocolUpdate(RefreshFlags.NONE, ((UserProfile)data).getStatus(), ((UserProfile)data).getStatusMessage(), cacheOnly);
                return;
            } else
            {
                controller.setStatus(ConnectionState.OFFLINE);
                return;
            }
        }
        // The raw status string is stored as the account mode even when it maps to UNKNOWN, which
        // leaves the controller status unchanged.
        String status = ((UserProfile)data).getStatus();
        ((ServiceAccount)controller.getConnection()).setMode(status);
        ConnectionState state;
        if((state = ConnectionState.fromString(status)) != ConnectionState.UNKNOWN)
            controller.setStatus(state);
        // connect() clears the account fields, including the id, before oldId is read below.
        if(state == ConnectionState.OFFLINE || state == ConnectionState.LOGIN_FAIL || state == ConnectionState.LOGGED_OUT)
        {
            controller.getConnection().setDisplayName("");
            controller.setActive(false);
            // connect() clears the session and most lists, and refresh8() also empties the status
            // list and resets the profile state. Both run before the credentials below are stored.
            connect();
            // Runs after connect(), so the status list and the account profile are also emptied
            // and the session is left fully reset.
            refresh8();
            if(state == ConnectionState.LOGIN_FAIL)
                ((SettingsStore)controller.getConnection()).clearAddress();
        }
        String newId = ((UserProfile)data).getUserId();
        String newKey = ((UserProfile)data).getKey();
        String newSid = ((UserProfile)data).getSecondaryKey();
        String oldId = ((SettingsStore)controller.getConnection()).loadAccount();
        boolean sidUpdated = false;
        // Credentials are replaced when either the id or the key is non-empty, so a non-empty key
        // with an empty id still overwrites the stored id.
        if(newId != null && newId.length() > 0 || newKey != null && newKey.length() > 0)
        {
            ((SettingsStore)controller.getConnection()).setAccount(newId);
            ((SettingsStore)controller.getConnection()).setSecret(newKey);
            ((SettingsStore)controller.getConnection()).findItem(newSid);
            // A case-insensitive change of user id marks the data as belonging to another account,
            // and for MySpace this triggers the info request below.
            sidUpdated = StringUtil.equalsIgnoreCaseSafe(oldId, newId) ? false : true;
        }
        // Only ONLINE re-enables the session and the controller, and every other state leaves them
        // as the steps above left them.
        if(state == ConnectionState.ONLINE)
        {
            ((SettingsStore)controller.getConnection()).setDisplayName(((UserProfile)data).getUsername());
            controller.setActive(true);
            controller.updateSyncState();
            setEnabled(true);
            // The MySpace info request runs on an account change or when no contacts are loaded
            // yet, and the display message is sent in either case.
            if(type == SourceType.MYSPACE && (sidUpdated || contactList.size() < 1))
            {
                Object msg = null;
                String requestType = "feeling";
                ServiceInfoRequest request = new ServiceInfoRequest();
                boolean changeName = true;
                if(request.getSessionId() != null && request.getSessionId().length() >= 1)
                {
                    ServiceSession service = this;
                    if(service.getScreenId().getName() == null || service.getScreenId().getName().length() < 1)
                        changeName = false;
                } else
                {
                    changeName = false;
                }
                if(changeName)
                {
                    request.reset();
                    request.setService(this.getScreenId().getName());
                    request.setType(requestType);
                    request.setConnection(this);
                    request.setListener(this);
                    request.setAttachment(msg);
                    RequestDispatcher.getInstance().enqueue(request);
                }
                sendMessage("display", "", null);
            }
        }
        String newOrder = ((UserProfile)data).getMood();
        // The mood time arrives in seconds and is turned into milliseconds, for example 1,700
        // becomes 1,700,000. A zero or negative time leaves the last title and time unchanged.
        long utd = ((UserProfile)data).getMoodTime() * 1000L;
        if(utd > 0L)
        {
            ((ServiceAccount)controller.getConnection()).setLastTitle(newOrder);
            ((ServiceAccount)controller.getConnection()).setLastTime(utd);
        }
        ContactName action;
        if((action = ((UserProfile)data).getFeelingData()) != null)
        {
            NotificationItem status1 = new NotificationItem(action.id, action.name, action.url);
            ((ServiceAccount)controller.getConnection()).setLastItem(status1);
        }
        String newUrl;
        // The image URL is replaced only by a non-empty URL that differs ignoring case, so an
        // empty value never erases the stored one.
        if((newUrl = ((UserProfile)data).getPhotoUrl()) != null && newUrl.length() > 0 && StringUtil.compareIgnoreCase(newUrl, ((ServiceAccount)controller.getConnection()).getImageUrl()) != 0)
            ((ServiceAccount)controller.getConnection()).setImageUrl(newUrl);
        RefreshFlags refresh = RefreshFlags.NONE;
        Vector events = ((UserProfile)data).getEvents();
        if(events.size() != 0)
        {
            for(int i = 0; i < events.size(); i++)
            {
                FeedEvent item = (FeedEvent)events.elementAt(i);
                Vector pictures = wrapContacts(item.pictures);
                Vector links = wrapContacts(item.links);
                ContactEmailEntry attachment = null;
                if(item.attachment != null)
                    attachment = new ContactEmailEntry(this, item.attachment.iconUrl, item.attachment.linkUrl, item.attachment.header, item.attachment.caption, item.attachment.description);
                NotificationItem feeling = null;
                if(item.feeling != null)
                    feeling = new NotificationItem(item.feeling.id, item.feeling.name, item.feeling.url);
                // Event timestamps are seconds and become milliseconds here, as with the mood
                // time.
                FeedItem event = new FeedItem(this, item.getCategory(), item.eventId, item.title, item.senderId, item.senderName, item.senderPic, item.eventIcon, item.recipients, item.body, item.actions, item.timestamp * 1000L, pictures, links, item.commentCount, item.likeCount, attachment, feeling);
                // bulkMode true files each event without trimming, and the flags of all events are
                // collected so each list is trimmed once afterwards.
                refresh = new RefreshFlags(refresh.union(routeRequest(event, true)));
            }

            // Trims only the lists whose flags were collected, and duplicates that containsMatch
            // replaced were already trimmed during routing.
            refreshQueues(refresh);
        }
        RefreshFlags refresh2 = RefreshFlags.NONE;
        Vector notices = ((UserProfile)data).getNotifications();
        if(notices.size() != 0)
        {
            for(int i = 0; i < notices.size(); i++)
                notices.elementAt(i);

            // Any notification at all results in a profile refresh, but the entries themselves are
            // not stored.
            refresh2 = RefreshFlags.REFRESH_PROFILE;
        }
        RefreshFlags refresh3 = RefreshFlags.NONE;
        if(refresh != RefreshFlags.NONE)
            refresh3 = new RefreshFlags(refresh3.union(refresh));
        if(refresh2 != RefreshFlags.NONE)
            refresh3 = new RefreshFlags(refresh3.union(refresh2));
        if(((UserProfile)data).isInfoLoaded())
            refresh3 = new RefreshFlags(refresh3.union(RefreshFlags.REFRESH_PROFILE));
        // A single event carries every collected flag together with the status and its message,
        // and the cacheOnly value is passed through unchanged.
        sendProtocolUpdate(refresh3, status, ((UserProfile)data).getStatusMessage(), cacheOnly);
    }

    public final void onResult(BaseRequest data)
    {
        // The base class handles the result first, and this method then dispatches on the
        // request's class.
        super.onResult(data);
        if(data instanceof EmailSendRequest)
        {
            EmailSendRequest request = (EmailSendRequest)data;
            // The handler receives the server's error code and user message unchanged.
            ServerResponse data3 = (PlaceholderScreenAlt)request.getResponse();
            // Any error code other than 1 counts as failure here. For a Facebook inbox message,
            // the first comment of the tagged FeedItem is then removed.
            if(data3.getErrorCode() != 1 && controller.getService() == SourceType.FACEBOOK)
            {
                FeedItem data2;
                if((data2 = (FeedItem)request.getTag2()) != null && data2.getState().equals(FeedType.INBOX))
                    data2.removeFirstComment();
            }
            // The attachment is the ResponseListener2 handler that the send method stored, and it
            // may be null.
            if(request.getAttachment() != null)
            {
                StatusMessage rc = new StatusMessage(data3.getErrorCode(), data3.getUserMessage(), request.getService());
                ((ResponseListener2)request.getAttachment()).onResponse(rc);
            }
        } else
        if(data instanceof ServiceMoodSetRequest)
        {
            // Mood and status results are handed entirely to the account, and no handler is called
            // for them here.
            ServiceMoodSetRequest request = (ServiceMoodSetRequest)data;
            ((ServiceAccount)controller.getConnection()).handleMoodResult(request);
        } else
        if(data instanceof CommentSendRequest)
        {
            CommentSendRequest request = (CommentSendRequest)data;
            ServerResponse data3 = (ServiceHandler)request.getResponse();
            if(request.getAttachment() != null)
            {
                StatusMessage rc = new StatusMessage(data3.getErrorCode(), data3.getUserMessage(), request.getService());
                ((ResponseListener2)request.getAttachment()).onResponse(rc);
            }
        } else
        if(data instanceof CommentGetRequest)
        {
            // The request's listener slot carries the FeedItem that the comments or likes belong
            // to, or null.
            CommentGetRequest request = (CommentGetRequest)data;
            ServiceDetails data1 = (ServiceDetails)request.getResponse();
            if(this instanceof ServiceSession)
            {
                FeedItem item = (FeedItem)request.getListener();
                // A comment reply without a FeedItem tag replaces the feed entries of the service
                // named in the response. With a tag, the payload is added as a reply to that FeedItem.
                if(request.getActionType() == ActionType.COMMENT)
                {
                    // Without a FeedItem, the comment list goes to whichever session is bound to
                    // the service named in the response, which may be a different session.
                    if(item == null)
                    {
                        BaseHandler s = (BaseHandler) SessionManager.connect().findBinding(data1.getService());
                        if(s instanceof ServiceSession)
                            ((ServiceSession)s).setFeedEntries(data1.getComments());
                    } else
                    {
                        item.syncItems(data1.getComments(), data1.getErrorCode());
                    }
                } else
                if(request.getActionType() == ActionType.LIKE)
                    item.updateReplies(data1.getFriends(), data1.getErrorCode());
            }
            // A handler, when present, receives the result. Otherwise a code-50 REFRESH_EVENTS
            // event is sent through getConnection() when one exists.
            if(request.getAttachment() != null)
            {
                StatusMessage rc = new StatusMessage(data1.getErrorCode(), data1.getUserMessage(), request.getService());
                ((ResponseListener2)request.getAttachment()).onResponse(rc);
            } else
            if(getConnection() != null)
            {
                ServiceMessage je = new ServiceMessage(50, RefreshFlags.REFRESH_EVENTS, "", data1.getUserMessage(), controller.getService());
                getConnection().onEvent(je, false);
            }
        } else
        {
            // Any other request type is only logged as an error, and the buffer is cleared
            // afterwards.
            StringBuffer message = new StringBuffer();
            message.append("SocialNetwork onCommResponse get an IskRequest that was unknown : ");
            message.append(data.getUrl());
            logAt(message.toString(), LevelType.ERROR);
            message.setLength(0);
        }
    }

    /**
     * Empties every list, including the status list that connect() keeps, and resets the account.
     * Unlike connect(), it leaves the settings store as it is.
     */
    public final void refresh8()
    {
        synchronized(sendQueue)
        {
            sendQueue.removeAllElements();
        }
        synchronized(requestQueue)
        {
            requestQueue.removeAllElements();
        }
        synchronized(inboxQueue)
        {
            inboxQueue.removeAllElements();
        }
        synchronized(notificationQueue)
        {
            notificationQueue.removeAllElements();
        }
        synchronized(feedLock)
        {
            feedEntries.removeAllElements();
        }
        if(otherQueue != null)
            synchronized(otherQueue)
            {
                otherQueue.removeAllElements();
            }
        if(contactList != null)
            synchronized(contactList)
            {
                contactList.removeAllElements();
            }
        ((ServiceAccount)controller.getConnection()).reset();
    }

    /**
     * Creates the SessionKeys on the first call from notifyDevice() and returns that same object
     * on every later call.
     */
    public final PrefKeys getPrefs()
    {
        if(this.prefs == null)
            this.prefs = new SessionKeys(notifyDevice());
        return this.prefs;
    }

    /**
     * Only marks the controller inactive.
     */
    public final void start()
    {
        controller.setActive(false);
    }

    /**
     * Activates the controller and sets it CONNECTING only when stored credentials exist, and
     * otherwise it does nothing.
     */
    public final void stop()
    {
        if(((SettingsStore)controller.getConnection()).hasCredentials())
        {
            controller.setActive(true);
            controller.setStatus(ConnectionState.CONNECTING);
        }
    }

    /**
     * Files one item into the list for its type unless an item with the same id and type already
     * exists. In that case containsMatch has already swapped in the new item, and flags with
     * nothing beyond NONE are returned.
     */
    private RefreshFlags routeRequest(FeedItem message, boolean bulkMode)
    {
        RefreshFlags refresh = RefreshFlags.NONE;
        boolean duplicate = false;
        // The checks short-circuit, so the first list that matches stops the search.
        if(containsMatch(sendQueue, message) || containsMatch(requestQueue, message) || containsMatch(inboxQueue, message) || containsMatch(notificationQueue, message))
            duplicate = true;
        else
        if(containsMatch(otherQueue, message))
            duplicate = true;
        if(duplicate)
            return new RefreshFlags(refresh.union(RefreshFlags.NONE));
        refresh = addToQueue(message);
        // In bulk mode the caller must call refreshQueues with the collected flags itself.
        if(!bulkMode)
            refreshQueues(refresh);
        return refresh;
    }

    /**
     * Type-to-list mapping: STATUS goes to requestQueue, STREAM to sendQueue, WALL to inboxQueue,
     * INBOX to notificationQueue and REPLY to otherQueue. Any other type is not stored, and NONE
     * is returned.
     */
    private RefreshFlags addToQueue(FeedItem message)
    {
        RefreshFlags refresh = RefreshFlags.NONE;
        if(message.getState() == FeedType.STATUS)
        {
            synchronized(requestQueue)
            {
                requestQueue.addElement(message);
            }
            refresh = new RefreshFlags(refresh.union(RefreshFlags.REFRESH_STATUS));
        } else
        if(message.getState() == FeedType.STREAM)
        {
            synchronized(sendQueue)
            {
                sendQueue.addElement(message);
            }
            refresh = new RefreshFlags(refresh.union(RefreshFlags.REFRESH_STREAM));
        } else
        if(message.getState() == FeedType.WALL)
        {
            synchronized(inboxQueue)
            {
                inboxQueue.addElement(message);
            }
            refresh = new RefreshFlags(refresh.union(RefreshFlags.REFRESH_WALL));
        } else
        if(message.getState() == FeedType.INBOX)
        {
            synchronized(notificationQueue)
            {
                notificationQueue.addElement(message);
            }
            refresh = new RefreshFlags(refresh.union(RefreshFlags.REFRESH_INBOX));
        } else
        if(message.getState() == FeedType.REPLY)
        {
            synchronized(otherQueue)
            {
                otherQueue.addElement(message);
            }
            refresh = new RefreshFlags(refresh.union(RefreshFlags.REFRESH_REPLY));
        }
        return refresh;
    }

    /**
     * The flags select which lists are sorted and cut down to the page size, and lists without a
     * matching flag are left unsorted.
     */
    private void refreshQueues(RefreshFlags t)
    {
        if(RefreshFlags.REFRESH_STREAM.contains(t))
            sendQueue = trimToLimit(sendQueue);
        if(RefreshFlags.REFRESH_STATUS.contains(t))
            requestQueue = trimToLimit(requestQueue);
        if(RefreshFlags.REFRESH_WALL.contains(t))
            inboxQueue = trimToLimit(inboxQueue);
        if(RefreshFlags.REFRESH_INBOX.contains(t))
            notificationQueue = trimToLimit(notificationQueue);
        if(RefreshFlags.REFRESH_REPLY.contains(t))
            otherQueue = trimToLimit(otherQueue);
    }

    // Replaces an existing entry with the same id and type by the new one
    private boolean containsMatch(Vector v, FeedItem message)
    {
        // Matches on case-insensitive title equality together with identical feed type. Only the
        // first match is handled before returning.
        synchronized(v)
        {
            for(int i = 0; i < v.size(); i++)
            {
                FeedItem testMsg = (FeedItem)v.elementAt(i);
                if(StringUtil.compareIgnoreCase(testMsg.getTitle(), message.getTitle()) == 0 && testMsg.getState() == message.getState())
                {
                    v.removeElement(testMsg);
                    // The recursive routeRequest runs while this list's monitor is held. The Java
                    // lock is reentrant, so adding back into the same list does not block, and the
                    // item is added and trimmed immediately even in bulk mode.
                    routeRequest(message, false);
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Returns an empty vector for null input. Otherwise each BannerInfo becomes an Item with the
     * same link, caption and URL, in the same order.
     */
    private Vector wrapContacts(Vector input)
    {
        Vector output = new Vector();
        if(input != null)
        {
            output = new Vector(input.size());
            for(int i = 0; i < input.size(); i++)
            {
                BannerInfo oldItem = (BannerInfo)input.elementAt(i);
                Item wrapper = new Item(this, oldItem.getLink(), oldItem.getCaption(), oldItem.getUrl());
                output.addElement(wrapper);
            }

        }
        return output;
    }

    /**
     * Returns the live list, not a copy, so the caller sees later changes, and the lock covers
     * only the return itself.
     */
    public final Vector getContacts()
    {
        synchronized(contactList)
        {
            return contactList;
        }
    }

    /**
     * Sends the refresh flags with an UNKNOWN status, an empty message and cacheOnly false.
     */
    public final void notifyUpdate(RefreshFlags t)
    {
        sendProtocolUpdate(t, ConnectionState.UNKNOWN.toString(), "", false);
    }

    /**
     * Does nothing when no connection is attached. Otherwise it logs the flags and sends one
     * code-50 ServiceMessage for this service.
     */
    private void sendProtocolUpdate(RefreshFlags t, String status, String message, boolean cacheOnly)
    {
        if(connection != null)
        {
            StringBuffer sb = new StringBuffer();
            sb.append("SnService::protocolUpdated refreshType = ");
            sb.append(t.toString());
            logAt(sb.toString(), LevelType.ALL);
            sb.setLength(0);
            ServiceMessage je = null;
            ServiceMessage je2 = new ServiceMessage(50, t, status, message, controller.getService());
            connection.onEvent(je2, cacheOnly);
        }
    }

    /**
     * This replaces the list object with udf, after emptying the old one. Each entry's details are
     * bound to this account, so udf must hold SessionRecord items whose details are CachedImageSource
     * objects.
     */
    private void setFeedEntries(Vector udf)
    {
        synchronized(feedLock)
        {
            // The old vector is emptied before the swap, so any holder of the old list sees it
            // empty, and the caller's vector becomes the stored list itself.
            feedEntries.removeAllElements();
            feedEntries = udf;
            int i = 0;
            do
            {
                if(i >= feedEntries.size())
                    break;
                SessionRecord item = (SessionRecord)feedEntries.elementAt(i);
                // Each entry's details are re-bound to this session so later actions on them refer
                // to it.
                item.getDetails().setAccount(this);
                i++;
            } while(true);
        }
    }

    /**
     * Replaces the contacts with one ContactItem per ContentItem, after filling in the
     * placeholders in each URL, and then sorts the list. Everything runs under the contact list
     * lock.
     */
    public final void loadContacts(Vector data)
    {
        synchronized(contactList)
        {
            contactList.removeAllElements();
            for(int i = 0; i < data.size(); i++)
            {
                ContentItem b = (ContentItem)data.elementAt(i);
                // Contacts start as not selected, and each keeps the order value of its source
                // item for the final sort.
                ContactItem r = new ContactItem(b.getKind(), b.getCaption(), b.getUrl(), b.getImageUrl(), false, b.getOrder(), this);
                String out = r.getUrl();
                String newOut = "";
                // Gathers the placeholders found in this URL, sorted by their position.
                Vector sortedPos = new Vector(0);
                String extractList[] = {
                    "=SID", "=BASEURL", "=FBID", "=ID", "=USERID", "=KEY"
                };
                for(int i2 = 0; i2 < extractList.length; i2++)
                {
                    // Only the first occurrence of each placeholder is found, and the search is
                    // case-sensitive, while the checks below ignore case.
                    int pos = out.indexOf(extractList[i2]);
                    String text = extractList[i2];
                    // The URL-encoded form is tried only when the plain form is absent, so one of
                    // the two forms is handled for each name.
                    if(pos < 0)
                    {
                        text = UrlCodec.encode(extractList[i2]);
                        pos = out.indexOf(text);
                    }
                    if(pos > -1)
                    {
                        ListEntry pp = new ListEntry(this, pos, text);
                        sortedPos = insertSorted(pp, sortedPos);
                    }
                }

                // Substitute from the last placeholder backwards so earlier positions stay valid
                for(int i3 = sortedPos.size() - 1; i3 > -1; i3--)
                {
                    // An encoded =FBID, =ID, =KEY or =USERID matches no branch below, so it is
                    // replaced by an empty string. Plain =FBID and =ID become just "=".
                    ListEntry pp = (ListEntry)sortedPos.elementAt(i3);
                    String adj = pp.getText();
                    int pos = pp.getCode();
                    String newVal = "";
                    String temp1;
                    if(StringUtil.compareIgnoreCase(adj, "=SID") == 0)
                        newVal = "=" + AppSettings.getInstance().getValue(AppSettings.sid);
                    else
                    if(StringUtil.compareIgnoreCase(adj, UrlCodec.encode("=SID")) == 0)
                        newVal = UrlCodec.encode("=") + AppSettings.getInstance().getValue(AppSettings.sid);
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=BASEURL") == 0)
                        newVal = "=" + UrlCodec.encode(getPrefs().getValue(AppSettings.baseUrl));
                    else
                    if(StringUtil.compareIgnoreCase(adj, UrlCodec.encode("=BASEURL")) == 0)
                        newVal = UrlCodec.encode("=" + getPrefs().getValue(AppSettings.baseUrl));
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=FBID") == 0)
                        newVal = "=" + newVal;
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=ID") == 0)
                        newVal = "=" + newVal;
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=KEY") == 0)
                        newVal = "=" + UrlCodec.encode(((SettingsStore)controller.getConnection()).loadSecret());
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=USERID") == 0)
                        newVal = "=" + UrlCodec.encode(((SettingsStore)controller.getConnection()).loadAccount());
                    int len = adj.length();
                    int test = -1;
                    // The search starts at the recorded position. For example, in
                    // "a?u=USERID&k=KEY" the =KEY is handled first, and its longer replacement
                    // leaves the position of =USERID unchanged.
                    if((test = out.indexOf(adj, pos)) != -1)
                    {
                        // newOut is always empty here, so the text before the placeholder is
                        // copied unchanged.
                        temp1 = newOut + out.substring(0, test);
                        String s1 = temp1 + newVal;
                        test += len;
                        String temp2 = s1 + out.substring(test, out.length());
                        out = temp2;
                    }
                }

                // The rewritten URL is stored on the contact before it is added.
                r.setUrl(out);
                contactList.addElement(r);
            }

            // The full list is sorted once after all contacts are added, using the same numeric
            // sorter as the feed lists.
            InsertionSorter sort = new InsertionSorter(new NumericComparator());
            sort.insertionSort(contactList, 1);
        }
    }

    /**
     * Inserts pp before the first entry with a larger code, so equal codes keep their insertion
     * order. For example, codes 5 and 20 plus 12 give 5, 12, 20. The same vector is returned.
     */
    private static Vector insertSorted(ListEntry pp, Vector v)
    {
        boolean added = false;
        for(int i = 0; i < v.size() && !added; i++)
        {
            ListEntry check = (ListEntry)v.elementAt(i);
            if(pp.getCode() < check.getCode())
            {
                v.insertElementAt(pp, i);
                added = true;
            }
        }

        if(!added)
            v.addElement(pp);
        return v;
    }

    /**
     * Login and account controller created in the constructor. Every account field and connection
     * state is read through it.
     */
    private LoginManager controller;
    /**
     * Holds STATUS items.
     */
    private Vector requestQueue;
    /**
     * Holds STREAM items.
     */
    private Vector sendQueue;
    /**
     * Holds WALL items.
     */
    private Vector inboxQueue;
    /**
     * Holds INBOX items.
     */
    private Vector notificationQueue;
    /**
     * Holds SessionRecord entries. It is replaced wholesale by setFeedEntries, so access goes
     * through feedLock.
     */
    private Vector feedEntries;
    private final Object feedLock = new Object();
    /**
     * Holds REPLY items.
     */
    private Vector otherQueue;
    /**
     * The registry this session added itself to in the constructor, or null.
     */
    private SessionManager2 listener;
    /**
     * Holds ContactItem objects built by loadContacts.
     */
    private Vector contactList;
}
