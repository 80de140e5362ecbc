package unnamed;

/**
 * This class represents a runnable task for use with
 * application navigation.
 */
public abstract class NavigationTask extends RunnableTask
{
    // Stores the target page id, and the object passed to it, if necessary.
    protected int pageId;

    /**
     * Handed to the destination page, and may be null.
     */
    protected Object payload;

    protected SourceType screenType;

    // Stores the screen to show when the task runs.
    protected ScreenBase nextScreen = null;

    // Index passed when showing a list screen.
    private int pageIndex;

    // Gets the application instance.
    private static Gateway navigator = SessionManager.connect();

    /**
     * Factory method to create a task for navigating to a generic screen.
     * @param page     The destination page identifier.
     * @param type     The context service type.
     * @param index    The source page index.
     */
    public static NavigationTask createPage(int page, SourceType type, int index) {
        return NavigationTask.createPageWithData(page, null, type, index);
    }

    /**
     * Factory method to create a task for navigating to a generic screen.
     * @param page     The destination page identifier.
     * @param data     The data for the destination page, if any.
     * @param type     The context service type.
     * @param index    The source page index.
     */
    public static NavigationTask createPageWithData(int page, Object data, SourceType type, int index) {
        // NATIVE always gets a ScreenFactoryTask, without consulting its binding.
        if (type == SourceType.NATIVE) {
            return new ScreenFactoryTask(page, data, index);
        }

        // Pick the task type from the session bound to the service.
        if (navigator.findBinding(type) instanceof ServiceSession) {
            return new ScreenLoadTask(page, data, type, index);
        }
        // Checked after ServiceSession, so a binding that is both yields a ScreenLoadTask.
        if (navigator.findBinding(type) instanceof SimpleSession) {
            return new ScreenLoader(page, data, index);
        }

        // Otherwise, use a simple creation task.
        return new ScreenFactoryTask(page, data, index);
    }

    /**
     * Factory method to create a task for navigating to a generic screen.
     * @param page     The destination page identifier.
     * @param data     The data for the destination page, if any.
     * @param index    The value passed on to the created task.
     * @param type     The context service type.
     */
    public static NavigationTask createPageTyped(int page, Object data, int index, SourceType type, int _type) {
        // Pick the task type from the session bound to the service.
        if (navigator.findBinding(type) instanceof ServiceSession) {
            // Unlike createPageWithData, NATIVE has no special case here and is resolved through
            // its binding.
            return new ScreenLoadTask(page, data, index, type, 1);
        }
        if (navigator.findBinding(type) instanceof SimpleSession) {
            return new ScreenLoader(page, data, index, 1);
        }

        // Otherwise, use a simple creation task.
        return new ScreenFactoryTask(page, data, 1);
    }

    /**
     * Creates a navigation task using the supplied destination and parameters.
     */
    public NavigationTask(int page, Object data, int index) {
        super(false);
        pageId = page;
        payload = data;
        pageIndex = index;
    }

    /**
     * Creates a navigation task using the supplied destination and parameters.
     */
    public NavigationTask(int page, int index) {
        this(page, null, index);
    }

    // Shows the prepared screen, if any.
    public void run() {
        // Does nothing until a subclass sets nextScreen. Only BaseScreen2 screens receive
        // pageIndex.
        if (nextScreen != null) {
            if (nextScreen instanceof BaseScreen2) {
                getUiManager().navigate((BaseScreen2)nextScreen, pageIndex);
            } else {
                getUiManager().setCurrentScreen(nextScreen);
            }
        }
    }
}
