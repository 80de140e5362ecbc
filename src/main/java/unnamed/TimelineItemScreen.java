/*
 * LoginManager whose connection is a SettingsStore made from the service type and the handler's
 * preferences cast to SessionKeys.
 */
package unnamed;

public final class TimelineItemScreen extends LoginManager {

    public TimelineItemScreen(BaseHandler gsmobile, SourceType gscontext) {
        super(gsmobile, gscontext);
        connection = new SettingsStore(gscontext, (SessionKeys)gsmobile.getPrefs());
    }
}
