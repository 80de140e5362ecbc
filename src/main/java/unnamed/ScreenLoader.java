/*
 * Navigation task that maps a page id to its screen instance, passes that screen the payload and
 * flags through onAction, and then runs the parent navigation. Page 401 picks a screen by theme,
 * and pages 403, 407 and 408 share the account grid for the current theme. Any other id throws
 * IllegalArgumentException.
 */
package unnamed;

import impl.StyleManager;

public final class ScreenLoader extends NavigationTask {
	private Object payload2;
	private int flags;

	protected ScreenLoader(int pageId, Object payload, int flags, int mode) {
		super(pageId, payload, mode);
		this.payload2 = payload;
		this.flags = flags;
	}

	/**
	 * flags stays 0 with this constructor.
	 */
	public ScreenLoader(int pageId, Object payload, int mode) {
		super(pageId, payload, mode);
		this.payload2 = payload;
	}

	/**
	 * Ignores its arguments and always targets page 400 with mode 1, leaving the payload null and
	 * flags 0.
	 */
	public ScreenLoader(int pageId, int mode) {
		super(400, 1);
	}

	public final void run() {
		ScreenFactory factory = (ScreenFactory) ServiceRegistry.getService("ScreenFactory");
		BaseScreen2 screen;
		switch (this.pageId) {
			case 400:
				screen = RssCategoryScreen.getInstance();
				break;
			case 401:
				if ("DeFrog".equalsIgnoreCase(StyleManager.themeName)) {
					screen = MenuScreen.getInstance();
					break;
				}

				screen = ItemSelectScreen.getInstance();
				break;
			case 402:
				screen = ArticlesScreen.getInstance();
				break;
			case 404:
				screen = RssEventsListScreen.getInstance();
				break;
			case 405:
				screen = ArticleScreen.getInstance();
				break;
			case 403:
			case 407:
			case 408:
				screen = Layouts.getAccountGrid(StyleManager.themeName);
				break;
			default:
				throw new IllegalArgumentException("Cannot create screen for - " + this.pageId);
		}

		this.nextScreen = screen;
		// A null screen skips both onAction and the parent run.
		if (this.nextScreen != null) {
			this.nextScreen.onAction(this.pageId, this.payload2, this.flags);
			super.run();
		}
	}
}
