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

    
    public final void start(Vector vector, MessageListener3 callback) {
	SessionManager2 mx1;
	// While the primary session is not signed in, a missing or empty user name or password
	// reports code 78 and starts nothing. With a null callback the batch goes ahead anyway.
	if((mx1 = (SessionManager2) SessionManager.connect().findBinding(SourceType.PRIMARY)) .getSession().getLoginState() != Kind.LOGGED_IN) {
	    String  s = mx1.getSession().getConnection().getSubject();
	    String s1 = mx1.getSession().getConnection().getSender();
	    if((s == null)||(s .length() < 1)||(s1 == null)||(s1 .length() < 1)) {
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
	for(int i = 0; i < vector.size(); i++) {
	    BaseHandler bn1;
	    // Services with the INTERNAL screen id are never queued.
	    if((bn1 = (BaseHandler) vector.elementAt( i)).getScreenId() != SourceType.INTERNAL) {
	        BaseHandler bn2 = (BaseHandler) vector.elementAt( i);
		ServiceBatchRunner or1 = this;
		synchronized(pendingServices) {
		    or1.pendingServices.addElement(bn2);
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
	    SessionManager2 mx1 = (SessionManager2)SessionManager.connect() .findBinding( SourceType.PRIMARY);
	    SessionManager.connect();
	    LoginSession.flushPendingOutbox();
	    ResponseListener2 mf1 = null;

	    String  s = "firstLogin";
	    SessionManager2 mx2 = mx1;
	    mx1.requestUpdate( s, false, mf1);
	    MessageBody mq1 = new MessageBody( 1, "", SourceType.GLOBAL);
	    for(int i = 0; i < queuedResults.size() ; i++) {
	        mq1 .merge(((MessageBody)queuedResults.elementAt( i)));
	    }
	    if(serviceListener != null) serviceListener.onEvent( mq1);
	    finished = true;
	    return;
	}
	BaseHandler bn1;
	// The primary service's URL picks the group while that service is pending and not signed in.
	// Otherwise the first pending service's URL picks it.
	if( (bn1 = findService( SourceType.PRIMARY)) != null && bn1.getSession().getLoginState() != Kind.LOGGED_IN) {
	    Vector vector = buildGroup(((BaseHandler)bn1).getName2());
	    ((LoginSession) (SessionManager.connect() .notifyDevice())) .runGroup( vector, this);
	    return;
	}
	Vector vector = buildGroup(((BaseHandler)pendingServices .firstElement()) .getName2());
	((LoginSession) (SessionManager.connect() .notifyDevice())) .runGroup( vector, this);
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
	        ((LoginSession) (SessionManager.connect() .notifyDevice())).endBatch( 
(ResponseListener2) null);
	    }
	    return;
	}
        BaseHandler bn1;
	if((bn1 = (BaseHandler) pendingServices .firstElement()) == null) {
	    return;
	}
	switch(pendingOperation) {
            case 1:
                bn1.getSession().getConnection().loadWithListener( (String) null, (ResponseListener2) this);
                return;
	    case 2:
		bn1.getSession().getConnection().setStatus( (PresenceStatus) null, (ResponseListener2) this);
		break;
	    case 3:
	        if(bn1.getSession().getLoginState() != 
Kind.LOGGED_IN) {
		    removeService( bn1.getScreenId());
		    runPendingOperation();
		    return;
		}
		bn1.getSession().loginWithListener((ResponseListener2) this);
		return;
	}
    }
    
    /**
     * While the primary session is not signed in, the result is passed on at once with its code
     * forced to 2. Otherwise it is queued and the next group is started.
     */
    public final void onEvent(MessageBody  mq1) {
        SessionManager2 mx1;
	if((mx1 = (SessionManager2) SessionManager.connect().findBinding( SourceType.PRIMARY)) .getSession().getLoginState() != Kind.LOGGED_IN) {
	    if(serviceListener != null) {
	        mq1 .setCode( 2);
		serviceListener .onEvent( mq1);
	    }
	} else {
	    queuedResults.addElement( mq1);
	    notifyDevice();
	}
    }

    /**
     * Drops the service whose screen id matches the event type. Any code other than 1 sets
     * hadFailure.
     */
    public final void onResponse( StatusMessage  ih1) {
	SourceType ie1 = ih1.getType();
	BaseHandler bn1;
	if((bn1 = findService( ie1)) != null) {
	    removeService( ie1);
	    new StringBuffer( String.valueOf( ie1.getName())).append(" completed").toString();
	}
	if(ih1.getCode() != 1) {
	    hadFailure = true;
	}
	runPendingOperation();
    }

    private BaseHandler findService(SourceType ie1) {
        synchronized( pendingServices) {
	    for(int i = 0; i < pendingServices.size(); i++) {
	        BaseHandler bn1;
		if((bn1 = (BaseHandler) pendingServices.elementAt( i)) .getScreenId() == ie1) {
		    return bn1;
		}
	    }
	    return null;
	}
    }

    /**
     * Removes only the first match.
     */
    private void removeService(SourceType ie1) {
        synchronized (pendingServices) {
	    for(int i = 0; i < pendingServices.size(); i++) {
	        BaseHandler bn1;
		if((bn1 = (BaseHandler) pendingServices.elementAt( i)) .getScreenId() == ie1) {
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
     * C:x] with s=x gives group [C, A] and leaves [B].
     */
    private Vector buildGroup(String  s) {
	log(new StringBuffer("building group: ").append( s).toString());
	Vector vector = new Vector(0);
	for(int i = pendingServices.size() - 1; i > -1; i--) {
	    BaseHandler bn1 = (BaseHandler) pendingServices.elementAt( i);
	    log(new StringBuffer("currService=").append(bn1.getScreenId() .getName()).append(" url=").append(((BaseHandler)bn1) .getName2()).toString());
	    if(bn1 != null && bn1.getScreenId() != SourceType.INTERNAL && bn1.getSession().getLoginState() != Kind.LOGGED_IN) {
		if(!(bn1 instanceof ImService) && ! ( bn1 instanceof ServiceSession) || ((BaseHandler) bn1) .isEnabled()) {
		    String  s1;
		    if((s1 = ((BaseHandler) bn1) .getName2()) == null || s1 .length() <  1) {
		        log(new StringBuffer("Error occured not adding :").append(bn1.getScreenId() .getName()).toString());
			pendingServices.removeElementAt( i);
		    } else if(StringUtil.equalsIgnoreCaseSafe( s1, s)) {
		        vector.addElement( bn1);
			log(new StringBuffer("adding to group: ").append(bn1.getScreenId() .getName()).toString());
			pendingServices.removeElementAt( i);
		    }
		} else {
		    log(new StringBuffer("IM or ISn not lastActive :").append(bn1.getScreenId() .getName()).toString());
		    pendingServices.removeElementAt( i);
		}
	    } else {
		pendingServices.removeElementAt( i);
	    }
	}
	return vector;
    }
}
