package unnamed;

/**
 * Closes the popup on top and shows what lies under it; the "OK" of a message popup carries it.
 */
public final class EmptyScreen extends RunnableTask {

	public EmptyScreen() {
		super(false);
	}

	public final void run() {
		getUiManager().navigateBack();
	}
}
