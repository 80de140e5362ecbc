package unnamed;

/**
 * Shows the screen under the popups again, without them; the "OK" of a message popup carries it.
 */
public final class EmptyScreen extends RunnableTask {

	public EmptyScreen() {
		super(false);
	}

	public final void run() {
		getUiManager().returnToPrevious();
	}
}
