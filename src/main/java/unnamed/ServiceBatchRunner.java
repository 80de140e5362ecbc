package unnamed;

import java.util.Vector;

/**
 * Runs a batch of services one group at a time. Each group shares one URL and goes to runGroup
 * with this as callback. When no services remain, all queued results are merged into one result
 * for the caller.
 */
public final class ServiceBatchRunner extends BaseAction implements ResponseListener2, MessageListener3 {
    private MessageListener3 serviceListener = null;
    private ResponseListener2 chatListener = null;
    private boolean hadFailure = false;
    private Object unusedToken = null;
    private int pendingOperation = -1;
    private boolean finished = true;
    private Vector pendingServices = new Vector(20);
    private Vector queuedResults = new Vector(20);

    
    public final void start(Vector services, MessageListener3 callback) {
	SessionManager2 primary;
	// While the primary session is not signed in, a missing or empty user name or password
	// reports code 78 and starts nothing. With a null callback the batch goes ahead anyway.
	if((primary = (SessionManager2) SessionManager.connect().findBinding(SourceType.PRIMARY)) .getSession().getLoginState() != Kind.LOGGED_IN) {
	    String  userName = primary.getSession().getConnection().getSubject();
	    String password = primary.getSession().getConnection().getSender();
	    if((userName == null)||(userName .length() < 1)||(password == null)||(password .length() < 1)) {
		if(callback != null) {
		    callback.onEvent( new MessageBody( 78, "", SourceType.GLOBAL));
		    return;
		}
	    }
	}
	// Stays false until notifyDevice finds the pending list empty; connect() reports this flag.
	finished = false;
	// Clearing both lists here means a new start drops the services and results of an earlier
	// batch.
	pendingServices .removeAllElements();
	queuedResults .removeAllElements();
	for(int i = 0; i < services.size(); i++) {
	    BaseHandler service;
	    // Services with the INTERNAL screen id are never queued.
	    if((service = (BaseHandler) services.elementAt( i)).getScreenId() != SourceType.INTERNAL) {
		synchronized(pendingServices) {
		    pendingServices.addElement(service);
		}
	    }
	}
	this.serviceListener = callback;
	notifyDevice();
    }

    private void notifyDevice() {
        if(pendingServices == null) {
	    return;
	}
	// An empty list ends the batch: the outbox is flushed, a "firstLogin" update is requested, and
	// queued results are merged into a result that starts at code 1.
	if(pendingServices.size() == 0) {
	    SessionManager2 primary = (SessionManager2)SessionManager.connect() .findBinding( SourceType.PRIMARY);
	    SessionManager.connect();
	    LoginSession.flushPendingOutbox();

	    primary.requestUpdate( "firstLogin", false, null);
	    MessageBody result = new MessageBody( 1, "", SourceType.GLOBAL);
	    for(int i = 0; i < queuedResults.size() ; i++) {
	        result .merge(((MessageBody)queuedResults.elementAt( i)));
	    }
	    if(serviceListener != null) serviceListener.onEvent( result);
	    finished = true;
	    return;
	}
	BaseHandler primaryService;
	// The primary service's URL picks the group while that service is pending and not signed in.
	// Otherwise the first pending service's URL picks it.
	if( (primaryService = findService( SourceType.PRIMARY)) != null && primaryService.getSession().getLoginState() != Kind.LOGGED_IN) {
	    Vector group = buildGroup(primaryService.getName2());
	    SessionManager.connect() .notifyDevice() .runGroup( group, this);
	    return;
	}
	Vector group = buildGroup(((BaseHandler)pendingServices .firstElement()) .getName2());
	SessionManager.connect() .notifyDevice() .runGroup( group, this);
    }

    
    public final boolean connect() {
        return finished;
    }

    /**
     * Nothing runs unless pendingOperation has been set; it starts at -1. In case 3, services that
     * are not signed in are dropped and skipped, and endBatch runs once the list is empty.
     */
    private void runPendingOperation() {
        if(pendingServices == null) {
	    return;
	}
	if(pendingServices.size() == 0) {
	    if(pendingOperation == 3) {
	        SessionManager.connect() .notifyDevice().endBatch( null);
	    }
	    return;
	}
        BaseHandler service;
	if((service = (BaseHandler) pendingServices .firstElement()) == null) {
	    return;
	}
	switch(pendingOperation) {
            case 1:
                service.getSession().getConnection().loadWithListener( null, this);
                return;
	    case 2:
		service.getSession().getConnection().setStatus( null, this);
		break;
	    case 3:
	        if(service.getSession().getLoginState() != 
Kind.LOGGED_IN) {
		    removeService( service.getScreenId());
		    runPendingOperation();
		    return;
		}
		service.getSession().loginWithListener(this);
		return;
	}
    }
    
    /**
     * While the primary session is not signed in, the result is passed on at once with its code
     * forced to 2. Otherwise it is queued and the next group is started.
     */
    public final void onEvent(MessageBody  result) {
	if(SessionManager.connect().findBinding( SourceType.PRIMARY) .getSession().getLoginState() != Kind.LOGGED_IN) {
	    if(serviceListener != null) {
	        result .setCode( 2);
		serviceListener .onEvent( result);
	    }
	} else {
	    queuedResults.addElement( result);
	    notifyDevice();
	}
    }

    /**
     * Drops the service whose screen id matches the event type. Any code other than 1 sets
     * hadFailure.
     */
    public final void onResponse( StatusMessage  message) {
	SourceType type = message.getType();
	if(findService( type) != null) {
	    removeService( type);
	    new StringBuffer( String.valueOf( type.getName())).append(" completed").toString();
	}
	if(message.getCode() != 1) {
	    hadFailure = true;
	}
	runPendingOperation();
    }

    private BaseHandler findService(SourceType type) {
        synchronized( pendingServices) {
	    for(int i = 0; i < pendingServices.size(); i++) {
	        BaseHandler service;
		if((service = (BaseHandler) pendingServices.elementAt( i)) .getScreenId() == type) {
		    return service;
		}
	    }
	    return null;
	}
    }

    /**
     * Removes only the first match.
     */
    private void removeService(SourceType type) {
        synchronized (pendingServices) {
	    for(int i = 0; i < pendingServices.size(); i++) {
		if(((BaseHandler) pendingServices.elementAt( i)) .getScreenId() == type) {
		    pendingServices.removeElementAt( i);
		    return;
		}
	    }
	}
    }

    /**
     * Walks backwards so that removeElementAt(i) never shifts entries not yet visited. It removes
     * services whose URL matches (ignoring case), services with a null or empty URL, IM or session
     * services that are not enabled, and services already signed in. Example: pending [A:x, B:y,
     * C:x] with url=x gives group [C, A] and leaves [B].
     */
    private Vector buildGroup(String  url) {
	log(new StringBuffer("building group: ").append( url).toString());
	Vector group = new Vector(0);
	for(int i = pendingServices.size() - 1; i > -1; i--) {
	    BaseHandler service = (BaseHandler) pendingServices.elementAt( i);
	    log(new StringBuffer("currService=").append(service.getScreenId() .getName()).append(" url=").append(service .getName2()).toString());
	    if(service != null && service.getScreenId() != SourceType.INTERNAL && service.getSession().getLoginState() != Kind.LOGGED_IN) {
		if(!(service instanceof ImService) && ! ( service instanceof ServiceSession) || service .isEnabled()) {
		    String  serviceUrl;
		    if((serviceUrl = service .getName2()) == null || serviceUrl .length() <  1) {
		        log(new StringBuffer("Error occured not adding :").append(service.getScreenId() .getName()).toString());
			pendingServices.removeElementAt( i);
		    } else if(StringUtil.equalsIgnoreCaseSafe( serviceUrl, url)) {
		        group.addElement( service);
			log(new StringBuffer("adding to group: ").append(service.getScreenId() .getName()).toString());
			pendingServices.removeElementAt( i);
		    }
		} else {
		    log(new StringBuffer("IM or ISn not lastActive :").append(service.getScreenId() .getName()).toString());
		    pendingServices.removeElementAt( i);
		}
	    } else {
		pendingServices.removeElementAt( i);
	    }
	}
	return group;
    }
}
