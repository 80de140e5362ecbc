/*
 * Runs a command chosen by its kind number and, for some kinds, makes a popup menu the current
 * screen. Kinds 2, 4, 70 and 81 get their popup from connect(). Kinds 5 and 21 build a three-entry
 * menu for the FeedItem payload: two page-navigation entries and a SignInTask entry tied to the
 * session bound to the default source type. Any other kind shows nothing.
 */
package unnamed;

import impl.LocalizedStrings;

public final class CommandTask extends ActionCommand {
    private int kind;
    private Object payload;
    private static final SourceType defaultType = SourceType.TWITTER;

    private CommandTask(int kind) {
        super(kind, defaultType);
        this.kind = kind;
    }

    public CommandTask(int kind, Object payload) {
        this(kind);
        this.payload = payload;
    }

    public final void run() {
        HorizontalPanel popup = null;
        // The session is looked up for every kind, but only the kind 5 and 21 menus pass it on, to
        // their sign-in entry.
        ServiceSession sns = (ServiceSession) SessionManager.connect().findBinding(defaultType);
        switch (this.kind) {
            case 2:
            case 4:
            case 70:
            case 81:
                popup = connect();
                break;
            case 5:
                final FeedItem selected = (FeedItem) this.payload;
                // Kind 5 leaves popup null when the payload is null; kind 21 builds its menu
                // without that check.
                if (selected != null) {
                    popup = new HorizontalPanel(new ImageMenuItem[]{new ImageMenuItem(NavigationTask.createPageTyped(206, selected, 2, defaultType, 1), LocalizedStrings.getString(411)), new ImageMenuItem(NavigationTask.createPageTyped(206, selected, 3, defaultType, 1), LocalizedStrings.getString(412)), new ImageMenuItem(new SignInTask(true, sns, selected), LocalizedStrings.getString(414))}, true);
                    break;
                }
                break;
            case 21:
                FeedItem feedItem = (FeedItem) this.payload;
                popup = new HorizontalPanel(new ImageMenuItem[]{new ImageMenuItem(NavigationTask.createPageTyped(206, feedItem, 2, defaultType, 1), LocalizedStrings.getString(411)), new ImageMenuItem(NavigationTask.createPageTyped(206, feedItem, 3, defaultType, 1), LocalizedStrings.getString(412)), new ImageMenuItem(new SignInTask(true, sns, feedItem), LocalizedStrings.getString(414))}, true);
                break;
            default:
                break;
        }
        // popup is still null for unmatched kinds and for kind 5 with no payload, so the current
        // screen is left unchanged.
        if (popup != null) {
            getUiManager().setCurrentScreen(popup);
        }
    }

    static {
        new ImageMenuItem(NavigationTask.createPage(3, defaultType, 1), LocalizedStrings.getString(295));
        new ImageMenuItem(new ServiceSwitchCommand(false, defaultType), new StringBuffer(String.valueOf(LocalizedStrings.getString(294))).append(" ").append(defaultType.getDisplayName()).toString());
    }
}
