package unnamed;

/**
 * Goes back: closes the current page and its popups and shows the page it was opened from, or the
 * home page when it has none. "Back", "Done" and "Cancel" commands carry it.
 */
public final class RefreshCommand extends RunnableTask {

	public RefreshCommand() {
		super(false);
	}

	public final void run() {
		getUiManager().showDefaultScreen();
	}
}
