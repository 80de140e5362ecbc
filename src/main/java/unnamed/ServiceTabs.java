package unnamed;

/**
 * Tab of the service tab bar that the inbox (OptionsScreen2) marks when it is reached by a swipe
 * from the right: its index in ServiceTabFactory.getTabs (Facebook Stream/Inbox/Wall, MySpace
 * Profile/Stream/Status/Inbox).
 */
public final class ServiceTabs {

    public static final int FACEBOOK = 1;
    public static final int MYSPACE = 3;

    private ServiceTabs() {
    }
}
