package unnamed;

/**
 * Opens an application page, built by the registered "ScreenFactory" service.
 */
public final class ScreenFactoryTask extends NavigationTask {

	public ScreenFactoryTask(int pageId, Object data, int index) {
		super(pageId, data, index);
	}

	public final void run() {
		ScreenFactory factory = (ScreenFactory) ServiceRegistry.getService("ScreenFactory");
		this.nextScreen = factory.createScreen(this.pageId, this.payload);
		super.run();
	}
}
