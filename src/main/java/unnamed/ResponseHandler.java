/*
 * One shared instance handles finished network requests: connect shows the session progress
 * indicator, and handleResponse hides it, removes the request from RequestDispatcher and branches
 * on the result's runtime type. Byte arrays go to the request's ServerResponse through onData.
 * Strings are logged, sometimes stored in the session repository, parsed by handleInput and
 * checked for error codes. Exceptions may lead to a retry. Every path except the retry ends by
 * passing the request to RequestQueue.
 */
package unnamed;

public class ResponseHandler extends BaseAction {
    
    
        private static ResponseHandler instance = null;
    private static Class classRef;    

    public static synchronized ResponseHandler getInstance() {
        if(classRef == null) {
            
            try {
            
                 classRef = Class.forName("unnamed.ResponseHandler");
            
            } catch (ClassNotFoundException ex) {
            
                throw new NoClassDefFoundError(ex.getMessage());
            
            }
            
        }
        
        if(instance == null) {
            
                   if(classRef == null) {
            
                try {
            
                 classRef = Class.forName("unnamed.ResponseHandler");
            
                } catch (ClassNotFoundException ex) {
            
                throw new NoClassDefFoundError(ex.getMessage());
            
                }
            
            }
            
            
            instance = new ResponseHandler();
            
                        if(classRef == null) {
            
                try {
            
                 classRef = Class.forName("unnamed.ResponseHandler");
            
                } catch (ClassNotFoundException ex) {
            
                throw new NoClassDefFoundError(ex.getMessage());
            
                }
            
            }
            
        }
        
        return instance;
    }
    
    private ResponseHandler() {
    }
    
    public final void connect() {
        SessionManager sm = SessionManager.connect();
        if (sm != null) {
            sm.showProgress();
        }
    }

    public final void handleResponse(final BaseRequest request, final Object obj) {
        final SessionManager sm = SessionManager.connect();
        if (sm != null) {
            sm.hideProgress();
        }
        RequestDispatcher.getInstance().remove(request);
        final ServerResponse handler = request.getConnection2();
        if (obj instanceof byte[]) {
            handler.onData((byte[])obj);
        }
        else if (obj instanceof Exception) {
            // Session-creation requests are never retried; for other requests, shouldRetry decides
            // from the exception message. A retry blocks this thread for the request's timeout,
            // puts the request back at the head of the dispatcher, lowers its retry count by one
            // and returns before the final RequestQueue step.
            if (!(request instanceof SessionCreateRequest) && request.shouldRetry(((Exception)obj).getMessage())) {
                try {
                    Thread.sleep(request.getTimeoutMs());
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
                RequestDispatcher.getInstance().enqueueFirst(request);
                request.setRetryCount(request.getRetryCount() - 1);
                logDebug("Retry request again");
                return;
            }
            // Do not retry
        }
        else if (obj instanceof String) {
            final String response = (String)obj;
            // The == test matches only this same string instance, such as the interned literal; a
            // match requeues the request on RequestQueue and skips parsing.
            if ("PERMISSION_DENIED" == response) {
                RequestQueue.getInstance().enqueue(request);
                return;
            }
            if ("OUT_OF_COVARAGE" == response) {
                RequestQueue.getInstance().enqueue(request);
                return;
            }
            final AppLogger logger = getLogger();
            if (logger != null && logger.isEnabledFor(LevelType.CUSTOM)) {
                final StringBuffer b = new StringBuffer("GET: ".length() + response.length());
                b.append("GET: ");
                b.append(response);
                log(b.toString(), LevelType.CUSTOM);
            }
            // indexOf(...) > 0 requires the marker after the first character, so a reply that
            // starts with it is not stored; matching replies are written as record 0 before
            // parsing.
            if (request instanceof ServiceUrlBuilder && response.indexOf("rssfeeds") > 0 && SessionManager.connect().getRepository() != null) {
                SessionManager.connect().getRepository().writeRecord(response, 0);
            }
            handler.handleInput(response);
            // Written only after parsing, only for session updates that carry update_data, and
            // only when the text has no cache":0 marker.
            if (request instanceof SessionUpdateRequest && response.indexOf("update_data") > 0 && response.indexOf("cache\":0") == -1 && SessionManager.connect().getRepository() != null) {
                SessionManager.connect().getRepository().write(response);
            }
            // Error 31, except on profile and session-end requests, starts a relogin when
            // credentials are missing and saves account states in either case.
            if (handler.getErrorCode() == 31 && !(request instanceof ProfileRequest) && !(request instanceof SessionEndRequest)) {
                if (!SessionManager.connect().hasCredentials()) {
                    log("101 when !isSignInAllComplete. Solved that bug", LevelType.ERROR);
                    SessionManager.connect().relogin();
                }
                SessionManager.connect().saveAccountStates();
            }
            // Error 79 clears the saved session info and re-adds the request to the dispatcher; it
            // still also goes to RequestQueue below.
            if (handler.getErrorCode() == 79 && !(request instanceof ProfileRequest) && !(request instanceof SessionEndRequest)) {
                LoginSession.clearSessionInfo();
                RequestDispatcher.getInstance().enqueue(request);
            }
        }
        RequestQueue.getInstance().enqueue(request);
    }
}
