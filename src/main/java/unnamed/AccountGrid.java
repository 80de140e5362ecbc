package unnamed;

/**
 * The article page of a news channel. The page built last is the current one; it is told when
 * the full text of its article has been fetched.
 */
public abstract class AccountGrid extends BaseScreen2 {
	private static AccountGrid current;

	protected AccountGrid() {
		current = this;
	}

	public static AccountGrid current() {
		return current;
	}

	/**
	 * Returns the article shown, an RssEvent.
	 */
	public abstract Object getSelected();

	/**
	 * With true, the page lays out its article again on the next paint.
	 */
	public abstract void setRefreshNeeded(boolean refresh);
}
