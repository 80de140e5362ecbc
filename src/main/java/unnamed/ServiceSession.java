package unnamed;

import java.util.Vector;

public final class ServiceSession extends BaseComm
    implements ServiceListener, ResponseHandler, ServiceCallback
{

    public ServiceSession(ConnectionMode screenId, Preferences prefs)
    {
        controller = null;
        requestQueue = new Vector(50);
        sendQueue = new Vector(50);
        inboxQueue = new Vector(50);
        notificationQueue = new Vector(50);
        feedEntries = new Vector(20);
        otherQueue = new Vector(50);
        listener = null;
        contactList = new Vector(0);
        type = screenId;
        setChatId(type.getName());
        controller = new ServiceManager(this, type);
        controller.setService(type);
        listener = prefs;
        // The listener is registered last, once controller exists, because callbacks reach the
        // controller.
        if(listener != null)
            listener.addListener(type, this);
    }

    public final ServiceController getSession()
    {
        return controller;
    }

    public final Vector getRequests()
    {
        // This returns a snapshot taken under the list's lock, so callers can iterate without
        // holding it. The elements themselves are shared, not copied.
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
     * This returns null, not an empty Vector, when there are no feed entries. Callers must handle
     * that case.
     */
    public final Vector getFeedEntries()
    {
        Vector result = null;
        synchronized(feedEntries)
        {
            if(feedEntries != null && feedEntries.size() > 0)
            {
                result = new Vector(feedEntries.size());
                for(int i = 0; i < feedEntries.size(); i++)
                    result.addElement((FeedEntry)feedEntries.elementAt(i));

            }
        }
        return result;
    }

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

    private static Vector trimToLimit(Vector vector) {

        synchronized(vector)
        {
            ListSorter sorter = new ListSorter(new DefaultComparator());
            sorter.insertionSort(vector, 1);
            Config config = (Config) AppRegistry.getInstance().getConfig();
            int limit = config.getPageSize();
            // This keeps only the first limit entries after sorting and removes from the end. With
            // a page size of 20 and 25 entries, indices 24 down to 20 are removed. The same Vector
            // object is returned, so the assignments in refreshQueues keep the original reference.
            if(vector.size() > limit)
            {
                for(int i = vector.size() - 1; i >= limit; i--)
                    vector.removeElementAt(i);

            }
        }
        return vector;
    }

    public final ConnectionMode getScreenId()
    {
        return controller.getService();
    }

    public final void setListener(Event sl)
    {
    }

    /**
     * This clears the client state and empties the contacts, stream, wall, inbox, reply and
     * feed-entry lists. The status list is left as it is; clearAll empties that one too.
     */
    public final void connect()
    {
        ((ClientState)controller.getState()).clear();
        ((ClientState)controller.getState()).clearSession();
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
            synchronized(feedEntries)
            {
                feedEntries.removeAllElements();
            }
    }

    public final void sendRequest(Feed message, String title, String text, ResponseListener listener)
    {
        dispatchRequest(true, message, "", title, text, listener);
    }

    public final void sendAction(Feed message, String title, String text, ResponseListener listener)
    {
        dispatchRequest(false, message, "", title, text, listener);
    }

    public final void sendRaw(String view, String subtitle, String content, ResponseListener handler)
    {
        dispatchRequest(false, null, view, subtitle, content, handler);
    }

    /**
     * Error code 37 with an empty message is reported when the account or service name is empty.
     * In that case nothing is queued.
     */
    private void dispatchRequest(boolean replyAll, Feed message, String view, String subtitle, String content, ResponseListener handler)
    {
        SendTask request = new SendTask();
        boolean sessionExpired = false;
        if(request.getAccountName() == null || request.getAccountName().length() < 1)
            sessionExpired = true;
        else
        if(controller.getService().getName() == null || controller.getService().getName().length() < 1)
            sessionExpired = true;
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new ErrorEvent(37, "", controller.getService()));
            return;
        }
        // reset() runs only after the account check, so the check reads the task's state before it
        // is cleared.
        request.reset();
        if(message != null)
        {
            request.setEventId(message.getTitle());
            request.setTag(message);
            String to = message.getAccountInfo().getLabel();
            if(replyAll)
            {
                request.setReplyAll(true);
                for(int i = 0; i < message.getComments().size(); i++)
                {
                    Identifier comment = (Identifier)message.getComments().elementAt(i);
                    // With replyAll, the recipients are the sender label followed by every comment
                    // URL, joined by commas. For example, sender "a" with comment URLs "u1" and
                    // "u2" gives "a,u1,u2".
                    String temp = to + ",";
                    to = temp + comment.getUrl();
                }

            }
            request.setTo(to);
        } else
        {
            // Without a Feed, this is a new message addressed to view, and no event id or tag is
            // set.
            request.setNewMessage(true);
            request.setTo(view);
        }
        request.setSubject(subtitle);
        request.setBody(content);
        request.setHandler(this);
        request.setListener(this);
        request.setAttachment(handler);
        RequestQueue.getInstance().enqueue(request);
        // For Facebook inbox replies, the message gets a pending entry with id "-1" straight away,
        // before the server answers. onResult removes a comment from the message again if the send
        // fails.
        if(message != null && message.getState().equals(RequestType.INBOX) && controller.getService() == ConnectionMode.FACEBOOK)
        {
            ClientState state = (ClientState)controller.getState();
            PendingRequest temp = new PendingRequest(state.loadAccount(), state.getSessionId(), "-1", System.currentTimeMillis() * 1000L, content, state.getDeviceId());
            message.addPendingRequest(temp);
            notifyUpdate(ErrorKind.REFRESH_EVENTS);
        }
    }

    public final void removeFriend(Feed message, boolean isFriend, ResponseListener handler)
    {
        RemoveTask request = new RemoveTask();
        boolean sessionExpired = false;
        if(request.getAccountName() == null || request.getAccountName().length() < 1)
            sessionExpired = true;
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new ErrorEvent(37, "", type));
            return;
        }
        request.reset();
        request.setMessageId(message.getTitle());
        request.setMood("");
        request.setFlag(isFriend);
        request.setResult("");
        request.setServiceName(type.getName());
        request.setHandler((BaseComm)AppRegistry.getInstance().findService(type));
        request.setListener(this);
        request.setAttachment(handler);
        RequestQueue.getInstance().enqueue(request);
    }

    public final void postStatus(Feed message, String status, ResponseListener handler)
    {
        RemoveTask request = new RemoveTask();
        boolean sessionExpired = false;
        if(request.getAccountName() == null || request.getAccountName().length() < 1)
            sessionExpired = true;
        if(message == null || status == null || status.length() < 1)
            sessionExpired = true;
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new ErrorEvent(37, "", type));
            return;
        }
        request.reset();
        String newStatus = status;
        // Local entries with id "-1" are added before the request is queued, so the new status
        // shows at once. confirmPendingStatus later gives them the server id, or
        // removePendingStatus drops them.
        refreshLists(newStatus, null);
        Feed feed = new Feed(this, RequestType.STATUS, "-1", newStatus, ((ClientState)controller.getState()).loadAccount(), controller.getState().getSessionId(), ((ProfileState)controller.getState()).getImageUrl(), "", null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, null);
        routeRequest(feed, false);
        // The status update reuses RemoveTask, with the mood field carrying the new status text.
        request.setResult(controller.getState().getUserId());
        request.setFlag(controller.getState().isLoggedIn());
        ((ProfileState)controller.getState()).setLastTitle(newStatus);
        ((ProfileState)controller.getState()).setLastTime(System.currentTimeMillis());
        request.setMood(newStatus);
        request.setMessageId(feed.getTitle());
        request.setServiceName(type.getName());
        request.setHandler((BaseComm)AppRegistry.getInstance().findService(type));
        request.setListener(this);
        request.setAttachment(handler);
        RequestQueue.getInstance().enqueue(request);
    }

    public final void sendUpdate(ActionType state, Feed message, FeedEntry entry, String function, ResponseListener handler, boolean isStatus)
    {
        PostTask request = new PostTask();
        boolean sessionExpired = false;
        if(request.getAccountName() == null || request.getAccountName().length() < 1)
            sessionExpired = true;
        if(state == null)
            sessionExpired = true;
        else
        if(message == null && entry == null)
            sessionExpired = true;
        if(sessionExpired)
        {
            if(handler != null)
                handler.onResponse(new ErrorEvent(37, "", type));
            return;
        }
        request.reset();
        request.setActionType(state.toString());
        if(message != null)
        {
            request.setFriendId(message.getAccountInfo().getLabel());
            // The event id is set for every Facebook action, and on other networks only when the
            // action is not about a status.
            if(type == ConnectionMode.FACEBOOK || !isStatus)
                request.setEventId(message.getTitle());
        } else
        if(entry != null)
            request.setFriendId(entry.getDetails().getLabel());
        request.setMessage(function);
        request.setService(type.getName());
        request.setHandler((BaseComm)AppRegistry.getInstance().findService(type));
        request.setListener(this);
        request.setAttachment(handler);
        RequestQueue.getInstance().enqueue(request);
        // Comments and likes are applied to the local Feed right after queuing, without waiting
        // for the reply. The comment gets id "-1".
        if(message != null)
            if(state == ActionType.COMMENT)
            {
                ((Feed)message).addComment(new FeedEntry("-1", System.currentTimeMillis() * 1000L, function, ((ClientState)controller.getState()).loadAccount(), ((ClientState)controller.getState()).getSessionId(), ((ClientState)controller.getState()).getDeviceId()));
                notifyUpdate(ErrorKind.REFRESH_EVENTS);
            } else
            if(state == ActionType.LIKE)
            {
                ((Feed)message).addLiker(((ClientState)controller.getState()).getSessionId());
                notifyUpdate(ErrorKind.REFRESH_EVENTS);
            }
    }

    public final void refreshLists(String status, ContactInfo id)
    {
        ErrorKind types = ErrorKind.NONE;
        // Facebook shows a new status in both the stream and the wall. MySpace and Twitter put it
        // in the status list and also ask for a profile refresh. Any other network gets a NONE
        // notification.
        if(type == ConnectionMode.FACEBOOK)
        {
            Feed stream = new Feed(this, RequestType.STREAM, "-1", status, ((ClientState)controller.getState()).loadAccount(), controller.getState().getSessionId(), ((ProfileState)controller.getState()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, null);
            Feed statusMsg = new Feed(this, RequestType.WALL, "-1", status, ((ClientState)controller.getState()).loadAccount(), controller.getState().getSessionId(), ((ProfileState)controller.getState()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, null);
            ErrorKind streamTypes = routeRequest(stream, false);
            ErrorKind wallTypes = routeRequest(statusMsg, false);
            types = new ErrorKind(streamTypes.union(wallTypes));
        } else
        if(type == ConnectionMode.MYSPACE)
        {
            // MySpace entries carry the display name as sender, while the other networks use the
            // stored account.
            Feed statusMsg = new Feed(this, RequestType.STATUS, "-1", status, ((ClientState)controller.getState()).getDisplayName(), controller.getState().getSessionId(), ((ProfileState)controller.getState()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, id);
            types = new ErrorKind(routeRequest(statusMsg, false).union(ErrorKind.REFRESH_PROFILE));
        } else
        if(type == ConnectionMode.TWITTER)
        {
            Feed statusMsg = new Feed(this, RequestType.STATUS, "-1", status, ((ClientState)controller.getState()).loadAccount(), controller.getState().getSessionId(), ((ProfileState)controller.getState()).getImageUrl(), null, null, "", null, System.currentTimeMillis(), null, null, 0, 0, null, id);
            types = new ErrorKind(routeRequest(statusMsg, false).union(ErrorKind.REFRESH_PROFILE));
        }
        notifyUpdate(types);
    }

    // Drops the locally added, not yet confirmed status entries (id "-1")
    public final void removePendingStatus()
    {
        ErrorKind types = ErrorKind.NONE;
        if(type == ConnectionMode.FACEBOOK)
        {
            // Only the first "-1" entry in each list is removed. The break also avoids skipping an
            // element after removeElementAt shifts the rest.
            for(int i = 0; i < sendQueue.size(); i++)
            {
                Feed message = (Feed)sendQueue.elementAt(i);
                if(StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    sendQueue.removeElementAt(i);
                    break;
                }
            }

            for(int i = 0; i < inboxQueue.size(); i++)
            {
                Feed message = (Feed)inboxQueue.elementAt(i);
                if(StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    inboxQueue.removeElementAt(i);
                    break;
                }
            }

            types = new ErrorKind(ErrorKind.REFRESH_STREAM.union(ErrorKind.REFRESH_WALL));
        } else
        if(type == ConnectionMode.MYSPACE || type == ConnectionMode.TWITTER)
        {
            for(int i = 0; i < requestQueue.size(); i++)
            {
                Feed message = (Feed)requestQueue.elementAt(i);
                if(StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    requestQueue.removeElementAt(i);
                    break;
                }
            }

            types = ErrorKind.REFRESH_STATUS;
        }
        notifyUpdate(types);
    }

    // Gives the locally added status entries (id "-1") their real id
    public final void confirmPendingStatus(String id)
    {
        // On Facebook, the first "-1" entry in the stream list and the first in the wall list both
        // get the id. On MySpace and Twitter, only the status list is searched.
        if(type == ConnectionMode.FACEBOOK)
        {
            for(int i = 0; i < sendQueue.size(); i++)
            {
                Feed message = (Feed)sendQueue.elementAt(i);
                if(message != null && StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    message.setTitle(id);
                    break;
                }
            }

            for(int i = 0; i < inboxQueue.size(); i++)
            {
                Feed message = (Feed)inboxQueue.elementAt(i);
                if(message != null && StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    message.setTitle(id);
                    return;
                }
            }

            return;
        }
        if(type == ConnectionMode.MYSPACE || type == ConnectionMode.TWITTER)
        {
            for(int i = 0; i < requestQueue.size(); i++)
            {
                Feed message = (Feed)requestQueue.elementAt(i);
                if(message != null && StringUtil.equalsIgnoreCaseSafe(message.getTitle(), "-1"))
                {
                    message.setTitle(id);
                    return;
                }
            }

        }
    }

    public final void onResponse(Response data, boolean cacheOnly)
    {
        // Responses that are not ResponseData are ignored without any notification.
        if(data == null || !(data instanceof ResponseData))
            return;
        // While disabled, a response only passes on its status message. If there is no message,
        // the service is set OFFLINE and nothing else in the response is applied.
        if(!isEnabled())
        {
            String userMessage = ((ResponseData)data).getStatusMessage();
            if(!StringUtil.isEmpty(userMessage))
            {
                sendProtocolUpdate(ErrorKind.NONE, ((ResponseData)data).getStatus(), ((ResponseData)data).getStatusMessage(), cacheOnly);
                return;
            } else
            {
                controller.setStatus(ServiceState.OFFLINE);
                return;
            }
        }
        String status = ((ResponseData)data).getStatus();
        ((ProfileState)controller.getState()).setMode(status);
        ServiceState state;
        // An unrecognised status leaves the controller status unchanged. state stays UNKNOWN, so
        // none of the ONLINE or offline branches below run.
        if((state = ServiceState.fromString(status)) != ServiceState.UNKNOWN)
            controller.setStatus(state);
        if(state == ServiceState.OFFLINE || state == ServiceState.LOGIN_FAIL || state == ServiceState.LOGGED_OUT)
        {
            controller.getState().setStatusText("");
            controller.setActive(false);
            // connect() clears the session and most lists, and clearAll() also empties the status
            // list and resets the profile state. Both run before the credentials below are stored.
            connect();
            clearAll();
            if(state == ServiceState.LOGIN_FAIL)
                ((ClientState)controller.getState()).resetLogin();
        }
        String newId = ((ResponseData)data).getUserId();
        String newKey = ((ResponseData)data).getKey();
        String newSid = ((ResponseData)data).getSecondaryKey();
        String oldId = ((ClientState)controller.getState()).loadAccount();
        boolean sidUpdated = false;
        // Credentials are replaced when either the id or the key is non-empty. Then the id, the
        // key and the secondary value are all overwritten, even if some of them are empty.
        if(newId != null && newId.length() > 0 || newKey != null && newKey.length() > 0)
        {
            ((ClientState)controller.getState()).setAccount(newId);
            ((ClientState)controller.getState()).setSecret(newKey);
            ((ClientState)controller.getState()).findItem(newSid);
            // The id counts as changed only when it differs ignoring case. A null old id with a
            // non-null new id counts as a change.
            sidUpdated = StringUtil.equalsIgnoreCaseSafe(oldId, newId) ? false : true;
        }
        if(state == ServiceState.ONLINE)
        {
            ((ClientState)controller.getState()).setSessionKey(((ResponseData)data).getUsername());
            controller.setActive(true);
            controller.updateSyncState();
            setEnabled(true);
            // For MySpace, feelings and the display are requested again only when the account
            // changed or no contacts are loaded yet.
            if(type == ConnectionMode.MYSPACE && (sidUpdated || contactList.size() < 1))
            {
                Object msg = null;
                String requestType = "feeling";
                FeelingTask request = new FeelingTask();
                boolean changeName = true;
                if(request.getAccountName() != null && request.getAccountName().length() >= 1)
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
                    request.setHandler(this);
                    request.setListener(this);
                    request.setAttachment(msg);
                    RequestQueue.getInstance().enqueue(request);
                }
                sendMessage("display", "", null);
            }
        }
        String newOrder = ((ResponseData)data).getMood();
        long utd = ((ResponseData)data).getMoodTime() * 1000L;
        // A mood time of zero or less means there is no mood, and the last stored title and time
        // are kept.
        if(utd > 0L)
        {
            ((ProfileState)controller.getState()).setLastTitle(newOrder);
            ((ProfileState)controller.getState()).setLastTime(utd);
        }
        ContactName action;
        if((action = ((ResponseData)data).getFeelingData()) != null)
        {
            ContactInfo status1 = new ContactInfo(action.id, action.name, action.url);
            ((ProfileState)controller.getState()).setLastItem(status1);
        }
        String newUrl;
        if((newUrl = ((ResponseData)data).getPhotoUrl()) != null && newUrl.length() > 0 && StringUtil.compareIgnoreCase(newUrl, ((ProfileState)controller.getState()).getImageUrl()) != 0)
            ((ProfileState)controller.getState()).setImageUrl(newUrl);
        ErrorKind refresh = ErrorKind.NONE;
        Vector events = ((ResponseData)data).getEvents();
        // getEvents and getNotifications are expected to return non-null lists. size() is called
        // on them without a check.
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
                ContactInfo feeling = null;
                if(item.feeling != null)
                    feeling = new ContactInfo(item.feeling.id, item.feeling.name, item.feeling.url);
                Feed event = new Feed(this, item.getType(), item.id, item.title, item.senderId, item.senderName, item.senderPic, item.eventIcon, item.recipients, item.body, item.actions, item.timestamp * 1000L, pictures, links, item.commentCount, item.likeCount, attachment, feeling);
                // Events are routed in bulk mode, so each list is trimmed only once, after the
                // loop, by refreshQueues.
                refresh = new ErrorKind(refresh.union(routeRequest(event, true)));
            }

            refreshQueues(refresh);
        }
        ErrorKind refresh2 = ErrorKind.NONE;
        Vector notices = ((ResponseData)data).getNotifications();
        // Only the presence of notices matters here. Any non-empty list asks for a profile
        // refresh.
        if(notices.size() != 0)
        {
            for(int i = 0; i < notices.size(); i++)
                notices.elementAt(i);

            refresh2 = ErrorKind.REFRESH_PROFILE;
        }
        ErrorKind refresh3 = ErrorKind.NONE;
        if(refresh != ErrorKind.NONE)
            refresh3 = new ErrorKind(refresh3.union(refresh));
        if(refresh2 != ErrorKind.NONE)
            refresh3 = new ErrorKind(refresh3.union(refresh2));
        if(((ResponseData)data).isInfoLoaded())
            refresh3 = new ErrorKind(refresh3.union(ErrorKind.REFRESH_PROFILE));
        sendProtocolUpdate(refresh3, status, ((ResponseData)data).getStatusMessage(), cacheOnly);
    }

    public final void onResult(BaseRequest data)
    {
        super.onResult(data);
        if(data instanceof SendTask)
        {
            SendTask request = (SendTask)data;
            Response data3 = (SendResponse)request.getResponse();
            // Any error code other than 1 counts as failure here. For a Facebook inbox message,
            // the first comment of the tagged Feed is then removed.
            if(data3.getErrorCode() != 1 && controller.getService() == ConnectionMode.FACEBOOK)
            {
                Feed data2;
                if((data2 = (Feed)request.getTag()) != null && data2.getState().equals(RequestType.INBOX))
                    data2.removeFirstComment();
            }
            if(request.getAttachment() != null)
            {
                ErrorEvent rc = new ErrorEvent(data3.getErrorCode(), data3.getUserMessage(), request.getContext());
                ((ResponseListener)request.getAttachment()).onResponse(rc);
            }
        } else
        if(data instanceof RemoveTask)
        {
            RemoveTask request = (RemoveTask)data;
            ((ProfileState)controller.getState()).handleRemove(request);
        } else
        if(data instanceof PostTask)
        {
            PostTask request = (PostTask)data;
            Response data3 = (PostResponse)request.getResponse();
            if(request.getAttachment() != null)
            {
                ErrorEvent rc = new ErrorEvent(data3.getErrorCode(), data3.getUserMessage(), request.getContext());
                ((ResponseListener)request.getAttachment()).onResponse(rc);
            }
        } else
        if(data instanceof ResponseTask)
        {
            ResponseTask request = (ResponseTask)data;
            ActionResponse data1 = (ActionResponse)request.getResponse();
            if(this instanceof ServiceSession)
            {
                Feed item = (Feed)request.getTag();
                // A comment reply without a Feed tag replaces the feed entries of the service
                // named in the response. With a tag, the payload is added as a reply to that Feed.
                if(request.getActionType() == ActionType.COMMENT)
                {
                    if(item == null)
                    {
                        Service s = AppRegistry.getInstance().findService(data1.getServiceName());
                        if(s instanceof ServiceSession)
                            ((ServiceSession)s).setFeedEntries(data1.getPayload());
                    } else
                    {
                        item.addReply(data1.getPayload(), data1.getErrorCode());
                    }
                } else
                if(request.getActionType() == ActionType.LIKE)
                    item.addLike(data1.getText(), data1.getErrorCode());
            }
            if(request.getAttachment() != null)
            {
                ErrorEvent rc = new ErrorEvent(data1.getErrorCode(), data1.getUserMessage(), request.getContext());
                ((ResponseListener)request.getAttachment()).onResponse(rc);
            } else
            if(getConnection() != null)
            {
                UpdateEvent je = new UpdateEvent(50, ErrorKind.REFRESH_EVENTS, "", data1.getUserMessage(), controller.getService());
                getConnection().onEvent(je, false);
            }
        } else
        {
            StringBuffer message = new StringBuffer();
            message.append("SocialNetwork onCommResponse get an IskRequest that was unknown : ");
            message.append(data.getUrl());
            logAt(message.toString(), LogLevel.ERROR);
            message.setLength(0);
        }
    }

    public final void clearAll()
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
        synchronized(feedEntries)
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
        ((ProfileState)controller.getState()).reset();
    }

    /**
     * This is created lazily on first use and then reused.
     */
    public final Permissions getPrefs()
    {
        if(this.prefs == null)
            this.prefs = new PermissionsImpl(notifyDevice());
        return this.prefs;
    }

    public final void start()
    {
        controller.setActive(false);
    }

    /**
     * This marks the controller active and CONNECTING only when credentials are stored. Otherwise
     * the state is left untouched.
     */
    public final void stop()
    {
        if(((ClientState)controller.getState()).hasCredentials())
        {
            controller.setActive(true);
            controller.setStatus(ServiceState.CONNECTING);
        }
    }

    /**
     * When bulkMode is true, trimming is left to the caller, who can do it once for a batch of
     * messages.
     */
    private ErrorKind routeRequest(Feed message, boolean bulkMode)
    {
        ErrorKind refresh = ErrorKind.NONE;
        boolean duplicate = false;
        if(containsMatch(sendQueue, message) || containsMatch(requestQueue, message) || containsMatch(inboxQueue, message) || containsMatch(notificationQueue, message))
            duplicate = true;
        else
        if(containsMatch(otherQueue, message))
            duplicate = true;
        // A match means containsMatch has already swapped in the new entry, so the caller gets
        // NONE here and does not add it a second time.
        if(duplicate)
            return new ErrorKind(refresh.union(ErrorKind.NONE));
        refresh = addToQueue(message);
        if(!bulkMode)
            refreshQueues(refresh);
        return refresh;
    }

    /**
     * The message type decides the list: STATUS goes to requestQueue, STREAM to sendQueue, WALL to
     * inboxQueue, INBOX to notificationQueue, and REPLY to otherQueue. Other types are not stored
     * and give NONE.
     */
    private ErrorKind addToQueue(Feed message)
    {
        ErrorKind refresh = ErrorKind.NONE;
        if(message.getState() == RequestType.STATUS)
        {
            synchronized(requestQueue)
            {
                requestQueue.addElement(message);
            }
            refresh = new ErrorKind(refresh.union(ErrorKind.REFRESH_STATUS));
        } else
        if(message.getState() == RequestType.STREAM)
        {
            synchronized(sendQueue)
            {
                sendQueue.addElement(message);
            }
            refresh = new ErrorKind(refresh.union(ErrorKind.REFRESH_STREAM));
        } else
        if(message.getState() == RequestType.WALL)
        {
            synchronized(inboxQueue)
            {
                inboxQueue.addElement(message);
            }
            refresh = new ErrorKind(refresh.union(ErrorKind.REFRESH_WALL));
        } else
        if(message.getState() == RequestType.INBOX)
        {
            synchronized(notificationQueue)
            {
                notificationQueue.addElement(message);
            }
            refresh = new ErrorKind(refresh.union(ErrorKind.REFRESH_INBOX));
        } else
        if(message.getState() == RequestType.REPLY)
        {
            synchronized(otherQueue)
            {
                otherQueue.addElement(message);
            }
            refresh = new ErrorKind(refresh.union(ErrorKind.REFRESH_REPLY));
        }
        return refresh;
    }

    private void refreshQueues(ErrorKind t)
    {
        if(ErrorKind.REFRESH_STREAM.contains(t))
            sendQueue = trimToLimit(sendQueue);
        if(ErrorKind.REFRESH_STATUS.contains(t))
            requestQueue = trimToLimit(requestQueue);
        if(ErrorKind.REFRESH_WALL.contains(t))
            inboxQueue = trimToLimit(inboxQueue);
        if(ErrorKind.REFRESH_INBOX.contains(t))
            notificationQueue = trimToLimit(notificationQueue);
        if(ErrorKind.REFRESH_REPLY.contains(t))
            otherQueue = trimToLimit(otherQueue);
    }

    // Replaces an existing entry with the same id and type by the new one
    private boolean containsMatch(Vector v, Feed message)
    {
        synchronized(v)
        {
            for(int i = 0; i < v.size(); i++)
            {
                Feed testMsg = (Feed)v.elementAt(i);
                if(StringUtil.compareIgnoreCase(testMsg.getTitle(), message.getTitle()) == 0 && testMsg.getState() == message.getState())
                {
                    // Removing the old entry before the nested routeRequest call means that call
                    // finds no match and goes on to add the new entry. With bulkMode false, that
                    // call also trims the list itself.
                    v.removeElement(testMsg);
                    routeRequest(message, false);
                    return true;
                }
            }

            return false;
        }
    }

    private Vector wrapContacts(Vector input)
    {
        Vector output = new Vector();
        if(input != null)
        {
            output = new Vector(input.size());
            for(int i = 0; i < input.size(); i++)
            {
                RawContact oldItem = (RawContact)input.elementAt(i);
                ContactWrapper wrapper = new ContactWrapper(this, oldItem.getLink(), oldItem.getCaption(), oldItem.getUrl());
                output.addElement(wrapper);
            }

        }
        return output;
    }

    /**
     * Unlike the other getters, this hands out the live list. Callers that iterate it should
     * synchronize on it, as loadContacts does while rebuilding it.
     */
    public final Vector getContacts()
    {
        synchronized(contactList)
        {
            return contactList;
        }
    }

    public final void notifyUpdate(ErrorKind t)
    {
        sendProtocolUpdate(t, ServiceState.UNKNOWN.toString(), "", false);
    }

    /**
     * Nothing is sent or logged while no connection is set.
     */
    private void sendProtocolUpdate(ErrorKind t, String status, String message, boolean cacheOnly)
    {
        if(connection != null)
        {
            StringBuffer sb = new StringBuffer();
            sb.append("SnService::protocolUpdated refreshType = ");
            sb.append(t.toString());
            logAt(sb.toString(), LogLevel.ALL);
            sb.setLength(0);
            UpdateEvent je = null;
            UpdateEvent je2 = new UpdateEvent(50, t, status, message, controller.getService());
            connection.onEvent(je2, cacheOnly);
        }
    }

    /**
     * This replaces the list object with udf, after emptying the old one. Each entry's details are
     * bound to this account, so udf must hold FeedEntry items whose details are Identifier
     * objects.
     */
    private void setFeedEntries(Vector udf)
    {
        synchronized(feedEntries)
        {
            feedEntries.removeAllElements();
            feedEntries = udf;
            int i = 0;
            do
            {
                if(i >= feedEntries.size())
                    break;
                FeedEntry item = (FeedEntry)feedEntries.elementAt(i);
                Identifier id;
                (id = (Identifier)item.getDetails()).setAccount(this);
                i++;
            } while(true);
        }
    }

    /**
     * Each contact URL has its placeholders filled from options, preferences and stored
     * credentials. The list is then sorted once, after all contacts are added.
     */
    public final void loadContacts(Vector data)
    {
        synchronized(contactList)
        {
            contactList.removeAllElements();
            for(int i = 0; i < data.size(); i++)
            {
                RawContactItem b = (RawContactItem)data.elementAt(i);
                ContactItem r = new ContactItem(b.getKind(), b.getCaption(), b.getUrl(), b.getImageUrl(), false, b.getOrder(), this);
                String out = r.getUrl();
                String newOut = "";
                Vector sortedPos = new Vector(0);
                // Placeholders are only matched when the "=" is included. A bare "SID" in the URL
                // is left as is.
                String extractList[] = {
                    "=SID", "=BASEURL", "=FBID", "=ID", "=USERID", "=KEY"
                };
                for(int i2 = 0; i2 < extractList.length; i2++)
                {
                    // Each placeholder is looked up as written first, then in URL-encoded form.
                    // Only the first occurrence of each is found, so a placeholder that appears
                    // twice keeps its second copy.
                    int pos = out.indexOf(extractList[i2]);
                    String text = extractList[i2];
                    if(pos < 0)
                    {
                        text = UrlUtil.encode(extractList[i2]);
                        pos = out.indexOf(text);
                    }
                    if(pos > -1)
                    {
                        ParamPosition pp = new ParamPosition(this, pos, text);
                        sortedPos = insertSorted(pp, sortedPos);
                    }
                }

                // Substitute from the last placeholder backwards so earlier positions stay valid
                for(int i3 = sortedPos.size() - 1; i3 > -1; i3--)
                {
                    ParamPosition pp = (ParamPosition)sortedPos.elementAt(i3);
                    String adj = pp.getText();
                    int pos = pp.getCode();
                    String newVal = "";
                    String temp1;
                    if(StringUtil.compareIgnoreCase(adj, "=SID") == 0)
                        newVal = "=" + Options.getInstance().getValue(Options.sid);
                    else
                    if(StringUtil.compareIgnoreCase(adj, UrlUtil.encode("=SID")) == 0)
                        newVal = UrlUtil.encode("=") + Options.getInstance().getValue(Options.sid);
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=BASEURL") == 0)
                        newVal = "=" + UrlUtil.encode(getPrefs().getValue(Options.baseUrl));
                    else
                    if(StringUtil.compareIgnoreCase(adj, UrlUtil.encode("=BASEURL")) == 0)
                        newVal = UrlUtil.encode("=" + getPrefs().getValue(Options.baseUrl));
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=FBID") == 0)
                        newVal = "=" + newVal;
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=ID") == 0)
                        newVal = "=" + newVal;
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=KEY") == 0)
                        newVal = "=" + UrlUtil.encode(((ClientState)controller.getState()).loadSecret());
                    else
                    if(StringUtil.compareIgnoreCase(adj, "=USERID") == 0)
                        newVal = "=" + UrlUtil.encode(((ClientState)controller.getState()).loadAccount());
                    int len = adj.length();
                    int test = -1;
                    // The search starts at the recorded position, so the occurrence that gets
                    // replaced is the one that was found earlier. For example, in "a=SID&b=KEY"
                    // the key at 7 is replaced before the sid at 1, so offset 1 stays correct.
                    if((test = out.indexOf(adj, pos)) != -1)
                    {
                        temp1 = newOut + out.substring(0, test);
                        String s1 = temp1 + newVal;
                        test += len;
                        String temp2 = s1 + out.substring(test, out.length());
                        out = temp2;
                    }
                }

                r.setUrl(out);
                contactList.addElement(r);
            }

            ListSorter sort = new ListSorter(new DefaultComparator());
            sort.insertionSort(contactList, 1);
        }
    }

    /**
     * This keeps v ascending by position. A position equal to an existing one goes after it. For
     * example, inserting 5 into [1, 7] gives [1, 5, 7], and inserting 9 appends to give [1, 7, 9].
     */
    private static Vector insertSorted(ParamPosition pp, Vector v)
    {
        boolean added = false;
        for(int i = 0; i < v.size() && !added; i++)
        {
            ParamPosition check = (ParamPosition)v.elementAt(i);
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

    private ServiceManager controller;
    private Vector requestQueue;
    private Vector sendQueue;
    private Vector inboxQueue;
    private Vector notificationQueue;
    private Vector feedEntries;
    private Vector otherQueue;
    private Preferences listener;
    private Vector contactList;
}
