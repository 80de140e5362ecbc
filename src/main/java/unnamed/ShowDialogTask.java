/*
 * Shows a progress popup, then either sends a profile update to a URL (mode 0) or queues an
 * AccountModifyRequest carrying the background-SMS option (mode 1). In mode 0, this task is passed
 * to sendProfileUpdate as its listener. In mode 1, the reply goes first to onResult, which stores
 * the new flag on error code 1, and then to onResponse. onResponse removes the popup and then
 * either shows an error dialog or queues a NavigationTask for the MAIN source.
 */
package unnamed;

import impl.LocalizedStrings;

public final class ShowDialogTask extends RunnableTask implements ResponseListener2, ResultListener3 {
    private String url;
    private boolean flag;
    private int mode;
    private String text;
    private int index = -1;

    /**
     * Mode 1: flag is the background-SMS value to request.
     */
    public ShowDialogTask(boolean flag) {
        super(false);
        this.flag = flag;
        this.mode = 1;
    }

    /**
     * Mode 0: a non-null text becomes the gateway URL, and an index of 0 or more becomes the retry
     * count, before the update is sent to url.
     */
    public ShowDialogTask(String url, String text, int index) {
        super(false);
        this.url = url;
        this.mode = 0;
        this.text = text;
        this.index = index;
    }

    /**
     * text stays null, so run() keeps the stored country code; index -1 skips the retry count.
     */
    public ShowDialogTask(String url) {
        super(false);
        this.url = url;
        this.mode = 0;
    }

    public final void run() {
        final LoginSession session = getLoginSession();
        // The popup is shown before either request, so the returnToPrevious in onResponse has a
        // screen to remove.
        getUiManager().setCurrentScreen(new ProgressPopup(LocalizedStrings.getString(527), null));
        switch (this.mode) {
            case 0:
                if (this.text != null) {
                    session.setGatewayUrl(this.text);
                }
                if (this.index >= 0) {
                    session.setRetryCount(this.index);
                }
                session.sendProfileUpdate(this.url, this);
                return;
            case 1:
                final boolean bgSms = this.flag;
                final ResponseListener2 listener = this;
                final LoginSession session2 = session;
                final AccountModifyRequest request = new AccountModifyRequest();
                boolean sessionMissing = false;
                // With no session id there is nothing to send; the immediate status 37 reply still
                // reaches onResponse, which removes the popup.
                if (request.getSessionId() == null || request.getSessionId().length() < 1) {
                    sessionMissing = true;
                }
                if (sessionMissing) {
                    if (listener != null) {
                        listener.onResponse(new TypedScreen(37, "", SourceType.UNKNOWN));
                    }
                    return;
                }
                request.setExtra(AppSettings.getInstance().getValue(AppSettings.notifyWhenNotRunning));
                request.setBgSms(bgSms);
                // The request goes over the handler bound to SourceType.ISKOOT and reports back to
                // onResult through setListener(this).
                request.setConnection((BaseHandler) SessionManager.connect().findBinding(SourceType.ISKOOT));
                request.setListener(this);
                // run returns once the request is queued; the reply comes through onResult.
                RequestDispatcher.getInstance().enqueue(request);
        }
    }

    /**
     * The reply to the account change of mode 1: on success the new background-SMS value is kept,
     * and the reply then goes to onResponse.
     */
    public final void onResult(BaseRequest request) {
        final ServerResponse response = request.getConnection2();
        // Only error code 1 counts as success; the flag is then saved as "1" or "0".
        if (response.getErrorCode() == 1) {
            AppSettings.getInstance().setValue(AppSettings.bgSms, this.flag ? "1" : "0");
        }
        onResponse(new StatusMessage(response.getErrorCode(), response.getUserMessage(), SourceType.ISKOOT));
    }

    public final void onResponse(StatusMessage message) {
        getUiManager().returnToPrevious();
        // An error dialog appears only for a failure that carries a non-empty message; a failure
        // without text navigates just as a success does.
        if (!message.isSuccess() && message.getMessage() != null && message.getMessage().length() > 0) {
            final ChoiceItem choice = new ChoiceItem(new ActionCommand2(LocalizedStrings.getString(250), new RefreshTask2()), null);
            final PopupDialog alert = new PopupDialog(message.getMessage(), 2, choice);
            getUiManager().setCurrentScreen(alert);
            return;
        }
        ActionQueue.getInstance().enqueue(NavigationTask.createPage(8, SourceType.MAIN, 0));
    }
}
