package unnamed;

/**
 * Tab of the service tab bar that the notification list selects when it is reached by a swipe from
 * the right: the last tab of the service (see ServiceTabFactory.getTabs).
 */
public final class ServiceTabs {

    public static final int FACEBOOK = 2;
    public static final int MYSPACE = 3;

    private ServiceTabs() {
    }
}
