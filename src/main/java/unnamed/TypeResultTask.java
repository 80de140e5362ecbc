/*
 * Shows a progress popup while a sign-in for one source type is pending. The popup offers a choice
 * that runs a LogoutTask on the handler bound to that type, and the task registers itself as a
 * listener on that handler's session. onEvent then queues navigation to the type's page on
 * success, or shows an error dialog on failure.
 */
package unnamed;

import impl.LocalizedStrings;

public final class TypeResultTask extends RunnableTask implements MessageListener3 {
    private SourceType type;

    public TypeResultTask(SourceType type) {
        super(false);
        this.type = type;
    }

    public final void run() {
        final SessionHandler handler = SessionManager.connect().findBinding(this.type);
        final String s = new StringBuffer(String.valueOf(LocalizedStrings.getString(55))).append(" ").append(this.type.getDisplayName()).toString();
        final ChoiceItem choice = new ChoiceItem(null, new ActionCommand2(LocalizedStrings.getString(262), new LogoutTask(handler)));
        final ProgressPopup progress = new ProgressPopup(s, choice);
        getUiManager().setCurrentScreen(progress);
        // The listener is added only after the popup has become the current screen.
        handler.getSession().addListener(this);
    }

    /**
     * Status 1 is success: MySpace, Facebook and Twitter each open their own page, and any other
     * type gets no navigation.
     */
    public final void onEvent(MessageBody answer) {
        if (answer.getStatus() == 1) {
            if (this.type == SourceType.MYSPACE) {
                ActionQueue.getInstance().enqueue(NavigationTask.createPage(8, this.type, 2));
                return;
            }
            if (this.type == SourceType.FACEBOOK) {
                ActionQueue.getInstance().enqueue(NavigationTask.createPage(202, this.type, 2));
                return;
            }
            if (this.type == SourceType.TWITTER) {
                ActionQueue.getInstance().enqueue(NavigationTask.createPage(102, this.type, 2));
                return;
            }
        } else {
            // A SignInScreen2 underneath is reset before the error dialog covers it.
            final BaseScreen2 screen = getUiManager().getPreviousScreen();
            if (screen instanceof SignInScreen2) {
                ((SignInScreen2) screen).onReset(true);
            }
            String message = answer.getMessage();
            // A null or empty message falls back to a stock localized string. The source's display
            // name is then prefixed, giving "Name:\nmessage".
            if (message == null || message.length() == 0) {
                message = LocalizedStrings.getString(92);
            }
            message = new StringBuffer(String.valueOf(answer.getSource().getDisplayName())).append(":\n").append(message).toString();
            final ActionCommand2 command = new ActionCommand2(LocalizedStrings.getString(250), new RefreshTask2());
            // The dialog's single choice runs a RefreshTask2.
            final PopupDialog alert = new PopupDialog(message, 2, new ChoiceItem(command, null));
            getUiManager().setCurrentScreen(alert);
        }
    }
}
