/*
 * Keeps one service account's state: name and address read lazily from a PrefKeys store, presence,
 * the last posted mood text and time, a cached profile image, and a list of NotificationItems.
 * setStatus changes presence at once. When a session id exists, both setStatus and loadWithParams
 * enqueue a request on RequestDispatcher, with this account as listener and the caller's listener
 * as attachment; otherwise they answer code 37 immediately. onResult routes each reply: any code
 * other than 1 restores the earlier presence or mood, and the attachment then gets a
 * StatusMessage. Only items is guarded by a lock.
 */
package unnamed;

import java.util.Vector;

public class ServiceAccount implements ResultListener, MailboxAccess {
    protected String name = null;
    protected String address = null;
    private String displayName = "";
    private String alias = "";
    private PresenceStatus presence = PresenceStatus.UNKNOWN;
    // The presence before the last status request; a failed request puts it back.
    private PresenceStatus previousPresence = PresenceStatus.UNKNOWN;
    private Handler handler = null;
    protected PrefKeys store = null;
    protected SourceType network = SourceType.UNKNOWN;
    /**
     * Last mood text and its send time. loadWithParams sets them before any reply arrives, and
     * handleMoodResult can put back the previous pair.
     */
    private String lastTitle = "";
    private long lastTime = 0;
    private Object image = null;
    private String imageKey = "";
    /**
     * Size last passed to getCell and used for the image fetch; 40 by 40 until then.
     */
    private int imageWidth = 40;
    private int imageHeight = 40;
    private NotificationItem lastItem = null;
    /**
     * Guarded by its own monitor in setItems, findItem and getItems.
     */
    private Vector items = new Vector(0);

    /**
     * Calling getSubject and getSender here loads name and address from the store, so both are
     * cached before any other call.
     */
    public ServiceAccount(SourceType type, PrefKeys pr) {
        network = type;
        store = pr;
        handler = new CreditDisplay();
        getSubject();
        getSender();
    }

    public void setName(String type) {
    	name = type;
    }
	
    public final String getSubject() {
        if (name != null) {
            return name;
        }
        name = store.getValue(PrefKeys.USERNAME_KEY);
        return name;
    }
	
    public final void setDisplayName(String type) {
    	displayName = type;
    }
	
	/**
	 * Falls back to name, which may be null, when StringUtil.isEmpty reports displayName empty.
	 */
	public final String getLabel() {
		if (StringUtil.isEmpty(displayName)) {
			return name;
		}
		return displayName;
    }
	
    /**
     * Writes the cached name under USERNAME_KEY; clearName stores an empty string there instead
     * but leaves the cached field as it is.
     */
    public void saveName() {
        store.setValue(PrefKeys.USERNAME_KEY, name);
    }
	
    public void clearName() {
        store.setValue(PrefKeys.USERNAME_KEY, "");
    }

    public void setSender(String type) {
        address = type;
    }
	
    /**
     * Same lazy caching as getSubject, read from PASSWORD_KEY; a non-null cached value is returned
     * without touching the store.
     */
    public final String getSender() {
        if (address != null) {
            return address;
        }
        address = store.getValue(PrefKeys.PASSWORD_KEY);
        return address;
    }
	
    public void saveAddress() {
        store.setValue(PrefKeys.PASSWORD_KEY, address);
    }
	
    public void clearAddress() {
        store.setValue(PrefKeys.PASSWORD_KEY, "");
    }

    public final void setStatus(PresenceStatus type, ResponseListener2 listener) {
        previousPresence = presence;
        presence = type;
        StatusSetRequest request = new StatusSetRequest();
        boolean skip = false;
        // Without a session id, nothing is queued and the listener gets code 37 at once. Presence
        // has already been updated above either way.
        if (request.getSessionId() == null || request.getSessionId().length() < 1) {
            skip = true;
        }
        if (skip) {
            if (listener != null) {
                listener.onResponse(new StatusMessage(37, "", network));
            }
        } else {
            request.reset();
            request.setMessage(presence.toString());
            request.setStatus(type.toString());
            request.setServiceName(network.getName());
            request.setConnection((BaseHandler) SessionManager.connect().findBinding(network));
            request.setListener(this);
            request.setAttachment(listener);
            RequestDispatcher.getInstance().enqueue(request);
        }
    }
	
    public final void loadWithListener(String type, ResponseListener2 listener) {
        loadWithParams(type, null, listener);
    }
	
    /**
     * Posts mood text type, optionally tied to item. The request carries the previous title and
     * time so that a failed reply can restore them. lastTitle, lastTime and lastItem change before
     * the reply arrives. Without a session id nothing changes and the listener gets code 37.
     */
    public final void loadWithParams(String type, NotificationItem item, ResponseListener2 listener) {
        ServiceMoodSetRequest request = new ServiceMoodSetRequest();
        boolean skip = false;
        if (request.getSessionId() == null || request.getSessionId().length() < 1) {
            skip = true;
        }
        if (skip) {
            if (listener != null) {
                listener.onResponse(new StatusMessage(37, "", network));
            }
        } else {
            request.reset();
            request.setResult(lastTitle);
            request.setTimestamp(lastTime);
            BaseHandler binding;
            // Only a ServiceSession binding has its lists refreshed: MYSPACE passes the item and
            // other services pass null.
            if ((binding = (BaseHandler) SessionManager.connect().findBinding(network)) instanceof ServiceSession) {
                if (network == SourceType.MYSPACE) {
                    ((ServiceSession) binding).refreshLists(type, (NotificationItem) item);
                } else
                    ((ServiceSession) binding).refreshLists(type, (NotificationItem) null);
            }
            // With an item, its id is sent as both status and message id; handleMoodResult later
            // searches items by that id.
            if (item != null) {
                request.setStatus(item.getId());
                request.setMessageId(item.getId());
                lastItem = item;
            }
            request.setMood(type);
            lastTitle = type;
            lastTime = System.currentTimeMillis();
            request.setServiceName(network.getName());
            request.setConnection((BaseHandler) SessionManager.connect().findBinding(network));
            request.setListener(this);
            request.setAttachment(listener);
            RequestDispatcher.getInstance().enqueue(request);
        }
    }
	
    public final String getBody() {
        return lastTitle;
    }
	
    public final long getTimestamp() {
        return lastTime;
    }
	
    public final void setLastTime(long type) {
        lastTime = type;
    }
	
    public final void setLastItem(NotificationItem val) {
        lastItem = val;
    }
	
    public final String getImageUrl() {
        return imageKey;
    }
	
    /**
     * A non-empty value drops the cached image so the next getCell fetches for the new key; null
     * or empty only updates imageKey.
     */
    public final void setImageUrl(String type) {
        imageKey = type;
        if (type != null && type.length() >= 1) {
            image = null;
            imageKey = type;
        }
    }
	
    /**
     * Fetches only while no image is cached, recording w and h first; with an empty key nothing is
     * fetched and null is returned. The cache key joins T, name and imageKey with bars. This
     * account is passed as listener, so onEvent can later store whatever data it receives as the
     * image.
     */
    public final Object getCell(int w, int h) {
        if (image == null) {
            imageWidth = w;
            imageHeight = h;
            if (imageKey != null && imageKey.length() > 0) {
                image = ImageCache.getInstance().fetchImage("IMAGES_RMS_DYNAMIC_V1", (imageKey != null ? "T|" + name + "|" + imageKey : ""), this, imageWidth, imageHeight, network);
            }
        }
        return image;
    }
	
    public final void onEvent(String type, Object data) {
        image = data;
    }
	
    /**
     * Sends a ServiceMessage with code 50 and REFRESH_PROFILE to the binding's connection. This
     * happens only for a known network that has a connection and an image already loaded.
     */
    public final void onComplete() {
        BaseHandler binding;
        if (network != SourceType.UNKNOWN && (binding = (BaseHandler) SessionManager.connect().findBinding(network)).getConnection() != null && image != null) {
            ServiceMessage message = new ServiceMessage(50, RefreshFlags.REFRESH_PROFILE, "", "", network);
            binding.getConnection().onEvent(message, false);
        }
    }
	
    public final boolean isReady() {
        return true;
    }
	
    public final NotificationItem getSource() {
        return lastItem;
    }
	
    /**
     * The lock covers only the return. Callers get the live Vector and must synchronize on it
     * while iterating to stay consistent with setItems.
     */
    public final Vector getItems() {
        synchronized (items) {
            return items;
        }
    }
	
    public final void setItems(Vector type) {
        Vector list = type;
        synchronized (items) {
            // Clear and refill happen under one lock, so readers never see a half-built list.
            // Elements of the argument must be ContactName.
            items.removeAllElements();
            for (int i = 0; i < list.size(); i++) {
                ContactName contact = (ContactName) list.elementAt(i);
                NotificationItem item = new NotificationItem(contact.id, contact.name, contact.url);
                items.addElement(item);
            }
        }
    }
	
    /**
     * Returns the first item whose id matches ignoring case, or null when none does or the list is
     * empty.
     */
    private NotificationItem findItem(String itemid) {
        synchronized (items) {
            for (int i = 0; i < items.size(); i++) {
                NotificationItem item = (NotificationItem) items.elementAt(i);
                if (StringUtil.equalsIgnoreCaseSafe(item.getId(), itemid)) {
                    return item;
                }
            }
        }
        return null;
    }
	
    /**
     * Clears mood, image, item and display-name state and sets presence to UNKNOWN; name, address,
     * alias, items and previousPresence are kept.
     */
    public final void reset() {
        lastTitle = "";
        lastTime = 0;
        image = null;
        imageKey = "";
        lastItem = null;
        displayName = "";
        presence = PresenceStatus.UNKNOWN;
    }
	
    public final void setId(String type) {
        alias = type;
    }
	
    public final String getId() {
        return alias;
    }
	
    /**
     * Counts the digits of a number after dropping a leading plus and then a leading 00. It
     * returns 20 for up to 9 digits, 32 for 32 or more, and 1 otherwise. Example: +12 345-678
     * leaves 12345678, eight digits, so 20; 0012345678901 becomes eleven digits, so 1. A null
     * argument throws.
     */
    public final int findIndex(String type) {
        String number = type;
        String out = "";
        if (number.startsWith("+")) {
            number = number.substring(1);
        }
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c)) {
                out += number.substring(i, i + 1);
            }
        }
        if (out.startsWith("00")) {
            out = out.substring(2);
        }
        int rv = 1;
        if (out.length() <= 9) {
            rv = 20;
        }
        if (out.length() >= 32) {
            rv = 32;
        }
        return rv;
    }
	
    public final Handler getState() {
        return handler;
    }
	
    /**
     * Strings that PresenceStatus.fromString maps to UNKNOWN leave presence unchanged.
     */
    public final void setMode(String type) {
        PresenceStatus x;
        if ((x = PresenceStatus.fromString(type)) != PresenceStatus.UNKNOWN) {
            presence = x;
        }
    }
	
    /**
     * Null or empty text is ignored, so this setter never makes lastTitle null or empty.
     */
    public final void setLastTitle(String type) {
        if (type != null && type.length() > 0) {
            lastTitle = type;
        }
    }
    /**
     * Dispatches by request class. The reply object comes from getConnection2 and is cast to the
     * type each branch expects.
     */
    public final void onResult(BaseRequest request) {
        if (request instanceof StatusSetRequest) {
            StatusSetRequest statusRequest = (StatusSetRequest) request;
            ServiceResultScreen response = (ServiceResultScreen) statusRequest.getConnection2();
            // Any code other than 1 puts back the presence from before the request.
            if (response.getErrorCode() != 1) {
                presence = previousPresence;
            }
            // The attachment is the caller's listener from setStatus; it receives the error code
            // and user message whether or not the request succeeded.
            if (statusRequest.getAttachment() != null) {
                StatusMessage sm = new StatusMessage(response.getErrorCode(), response.getUserMessage(), statusRequest.getRequestId());
                ((ResponseListener2) statusRequest.getAttachment()).onResponse(sm);
            }
        } else if (request instanceof ServiceMoodSetRequest) {
            handleMoodResult((ServiceMoodSetRequest) request);
        } else {
            Log.info("Iskoot.onCommResponse coudlnt parse data. It got an unidentified type of IskRequest");
        }
    }
    /**
     * On any code other than 1: if the saved title is non-empty, restores it with its time and
     * drops the pending status; then re-resolves lastItem by the request's status id, which may
     * yield null. On code 1 the pending status is confirmed with the reply's event id. Example:
     * with title a, posting b and getting code 0 sets lastTitle back to a.
     */
    public final void handleMoodResult(ServiceMoodSetRequest request) {
        EventIdHandler response = (EventIdHandler) request.getConnection2();
        BaseHandler binding = (BaseHandler) SessionManager.connect().findBinding(network);
        if (response.getErrorCode() != 1) {
            if (request.getResult().length() > 0) {
                lastTitle = request.getResult();
                lastTime = request.getTimestamp();
                if (binding instanceof ServiceSession) {
                    ((ServiceSession) binding).removePendingStatus();
                }
            }
            if (request.getStatus().length() > 0) {
                lastItem = findItem(request.getStatus());
            }
        } else {
            if (binding instanceof ServiceSession) {
                ((ServiceSession) binding).confirmPendingStatus(response.getEventId());
            }
        }
        if (request.getAttachment() != null) {
            StatusMessage sm = new StatusMessage(response.getErrorCode(), response.getUserMessage(), request.getRequestId());
            ((ResponseListener2) request.getAttachment()).onResponse(sm);
        }
    }
}
