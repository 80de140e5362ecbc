package unnamed;

public abstract class BaseRequest extends BaseScreen {

    
    protected String url = "";
    private ServerResponse connection2 = null;
    private ResultListener3 listener = null;
    private Object attachment = null;
    private String tag = "";
    protected String lastError = "";
    protected boolean active = true;
    private boolean cancelled = false;
    private int retryCount = 3;
    private int timeoutMs = 2000;
    private long startTime = 0L;
    private boolean finished = false;

    protected abstract ServerResponse createConnection();

    public void raiseEvent() {
        
        if (listener != null) {
            try {
                listener.onResult(this);
            } catch (Exception ex) {
                Log.error("IskRequest.raiseEvent: " + listener.getClass().getName() + ".onCommResponse()", ex, ex.toString());
            }
        }
    }

    public BaseRequest() {
        
            String _rc = AppSettings.getInstance().getValue(AppSettings.retryCount);
            String _rs = AppSettings.getInstance().getValue(AppSettings.retrySleep);
        
            if (_rc.length() <= 0) {
                retryCount = 3;
            } else {
                retryCount = Integer.parseInt(_rc);
            }

            if (_rs.length() <= 0) {
                timeoutMs = 2000;     
            } else {
                timeoutMs = Integer.parseInt(_rs);
            }
        
    }

    //<editor-fold defaultstate="collapsed" desc="Getter Setters">
    public final boolean getActive() {
       
        return active;
    }
    
    public final void setActive(boolean state){
         this.active = state;
    }

    public final String getUrl() {
        
        return url;
    }

    public final void setTag(String tag2) {
        
        this.tag = tag2;
    }

    public final String getTag() {
        return tag;
    }

    public final ServerResponse getConnection2() {
        
        if (connection2 == null) {
            connection2 = createConnection();
        }

        return connection2;
    }

    public final void setAttachment(Object someObject) {
        
        attachment = someObject;
    }

    public final Object getAttachment() {
        return attachment;
    }

    public final void setListener(ResultListener3 listener2) {
        
        listener = listener2;
    }

    /** Builds the URL of the request; HttpDownloader calls it before each send. */
    public final void prepare() {
        handleAction();
    }

    /**
     * Clears what a send leaves behind (URL, response, retry reason, cancel flag) so the request
     * can be filled in and queued again. Subclasses clear their own fields and call this.
     */
    public void reset() {
        url = "";
        connection2 = null;
        lastError = "";
        cancelled = false;
    }

    /** Same as getConnection2(). */
    public final ServerResponse getResponse() {
        return getConnection2();
    }

    /** Same as getAttachment(): the listener that the result listener passes the outcome on to. */
    public Object getListener() {
        return attachment;
    }

    /** Same as getService(). */
    public SourceType getRequestId() {
        return getService();
    }

    public final void cancel() {
        
        cancelled = true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
   
    
    public final void prepareUrl() {
        
        startTime = System.currentTimeMillis();

        if (!StringUtil.isEmpty(lastError)) {
            url += "&initBy=" + UrlCodec.encode(lastError);
        }
        
        
    }

    public boolean shouldRetry(String error) {
        
        Log.info("shouldRetry=" + retryCount);
        lastError = "retry:" + retryCount + ":" + error;
        return isWithinTimeWindow();
    }

    protected final boolean isWithinTimeWindow() {
        
        // no retry once 90 seconds have passed since prepareUrl() or when no retries are left
        long currentTime;
        if (((currentTime = System.currentTimeMillis()) - startTime) > 90000L) {return false;}
        if (retryCount < 1) {return false;}

        return true;
    }

    public final int getTimeoutMs() {
        return timeoutMs;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    //</editor-fold>

}
